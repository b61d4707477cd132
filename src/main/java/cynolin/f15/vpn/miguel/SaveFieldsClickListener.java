/*
 * The first field is saved under Keys.payloadKey or Keys.payloadAltKey. The second field is saved
 * under TelaF15.primaryHostKey or secondaryHostKey. Both choices read the same preference, and
 * each write commits on its own. The MenuClickListener argument is not kept.
 */
package cynolin.f15.vpn.miguel;

import android.content.DialogInterface;
import android.widget.EditText;

/**
 * Saves both fields into the primary or alternate keys, chosen by the Keys.payloadModeKey preference (default
 * true), then locks both fields against editing.
 */
class SaveFieldsClickListener implements DialogInterface.OnClickListener {
    /*
    Members
     */
    final EditText hostField;
    final EditText portField;
    SaveFieldsClickListener(MenuClickListener menuClickListener, EditText editText, EditText editText1) {
        this.hostField = editText;
        this.portField = editText1;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (
                TelaF15.prefs.getBoolean(
                        Keys.payloadModeKey, true
                )
        ) {
            TelaF15.prefs.edit().putString(
                    Keys.payloadKey, hostField.getText().toString()
            ).commit();
        }
        else {
            TelaF15.prefs.edit().putString(
                    Keys.payloadAltKey, hostField.getText().toString()
            ).commit();
        }
        // Nothing between the two writes changes the mode preference, so the second write goes to
        // the same value set as the first.
        TelaF15.prefs.edit().putString(
                TelaF15.prefs.getBoolean(
                        Keys.payloadModeKey, true
                ) ? TelaF15.primaryHostKey : TelaF15.secondaryHostKey, portField.getText().toString()
        ).commit();
        hostField.setEnabled(false);
        portField.setEnabled(false);
    }
}
