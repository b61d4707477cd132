/*
 * Dialog button handler that disables the given text field on any click. The MenuClickListener
 * argument is not kept.
 */
package cynolin.f15.vpn.miguel;

import android.content.DialogInterface;
import android.widget.EditText;

class DisableInputClickListener implements DialogInterface.OnClickListener {
    /*
     * Members
     */
    final EditText inputField;
    DisableInputClickListener(MenuClickListener menuClickListener, EditText editText) {
        this.inputField = editText;
    }
    @Override
    public void onClick(DialogInterface dialog, int item) {
        inputField.setEnabled(false);
    }
}
