/*
 * Runs as the OnCheckedChangeListener of a toggle. The MenuClickListener argument is not kept, and
 * toggleButton is read only to decide the second field.
 */
package cynolin.f15.vpn.miguel;

import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ToggleButton;

/**
 * Saves the Keys.payloadModeKey choice, then reloads both fields from the value set that matches it.
 */
class ToggleFieldsListener implements CompoundButton.OnCheckedChangeListener {
    /*
     * Members
     */
    final EditText firstField;
    final EditText secondField;
    final ToggleButton toggleButton;
    ToggleFieldsListener(MenuClickListener menuClickListener, EditText editText, EditText editText1,
                         ToggleButton toggleButton1) {
        this.firstField = editText;
        this.secondField = editText1;
        this.toggleButton = toggleButton1;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // commit writes synchronously, so the reads below already see the new choice. The default
        // of true is never used here.
        TelaF15.prefs.edit().putBoolean(
                Keys.payloadModeKey, isChecked
        ).commit();
        // The first field is filled from Keys.payloadKey when the mode is on, otherwise from
        // Keys.payloadAltKey. Missing values give an empty string.
        firstField.setText(
                (
                        TelaF15.prefs.getBoolean(
                                Keys.payloadModeKey, true
                        )
                ) ? TelaF15.prefs.getString(
                        Keys.payloadKey, ""
                ).toString() : TelaF15.prefs.getString(
                        Keys.payloadAltKey, ""
                ).toString());
        // The second field is empty unless the Keys.modeBKey preference is on and toggleButton is
        // checked.
        secondField.setText((
                TelaF15.prefs.getBoolean(
                        Keys.modeBKey, true
                )
        ) ? (
                toggleButton.isChecked()
        ) ? (
                (
                        TelaF15.prefs.getBoolean(
                                Keys.payloadModeKey, true
                        )
                ) ? TelaF15.prefs.getString(
                        TelaF15.primaryHostKey, ""
                ).toString() : TelaF15.prefs.getString(
                        TelaF15.secondaryHostKey, ""
                ).toString()
        ) : "" : "");
    }
}
