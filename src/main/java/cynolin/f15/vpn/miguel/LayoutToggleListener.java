package cynolin.f15.vpn.miguel;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * Saves the toggle state. The extra row is visible only when the Keys.modeBKey preference (default true)
 * and the toggle are both on.
 */
class LayoutToggleListener implements CompoundButton.OnCheckedChangeListener {
    /*
     * Members
     */
    final LinearLayout layout;
    final EditText textField;
    LayoutToggleListener(MenuClickListener menuClickListener, LinearLayout linearLayout, EditText editText) {
        this.layout = linearLayout;
        this.textField = editText;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TelaF15.prefs.edit().putBoolean(
                TelaF15.customHostEnabledKey, isChecked
        ).commit();
        layout.setVisibility(TelaF15.prefs.getBoolean(
                Keys.modeBKey, true
        ) && isChecked ? View.VISIBLE : View.GONE);
        // The field is filled from the primary or the alternate value, chosen by the Keys.payloadModeKey
        // preference (default true). Unchecking leaves the text as it is.
        if (
                isChecked
        ) {
            textField.setText(
                    (
                            TelaF15.prefs.getBoolean(
                                    Keys.payloadModeKey, true
                            )
                    ) ? TelaF15.prefs.getString(
                            TelaF15.primaryHostKey, ""
                    ).toString() : TelaF15.prefs.getString(
                            TelaF15.secondaryHostKey, ""
                    ).toString()
            );
        }
    }
}
