/*
 * Saves six toggle states into TelaF15.prefs when its dialog button is clicked, one boolean per
 * key.
 */
package cynolin.f15.vpn.miguel;

import android.content.DialogInterface;
import android.widget.ToggleButton;

class SettingsSaveListener implements DialogInterface.OnClickListener {
    final ToggleButton musicToggle;
    final ToggleButton timerToggle;
    final ToggleButton hintToggle;
    final ToggleButton vibrateToggle;
    final ToggleButton soundToggle;
    final ToggleButton extraToggle;
    final String prefKey;

    /**
     * Arguments reach the fields out of declaration order: the second toggle is soundToggle, the
     * third vibrateToggle, the fourth hintToggle, the fifth timerToggle, and the string prefKey
     * comes before the sixth, extraToggle. The MenuClickListener argument is not stored.
     */
    SettingsSaveListener(MenuClickListener menuClickListener, ToggleButton toggleButton, ToggleButton toggleButton2, ToggleButton toggleButton3, ToggleButton toggleButton4, ToggleButton toggleButton5, String str, ToggleButton toggleButton6) {
        this.musicToggle = toggleButton;
        this.soundToggle = toggleButton2;
        this.vibrateToggle = toggleButton3;
        this.hintToggle = toggleButton4;
        this.timerToggle = toggleButton5;
        this.prefKey = str;
        this.extraToggle = toggleButton6;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        // Each put opens its own editor and commits synchronously, so six writes happen in turn on
        // the clicking thread; musicToggle goes under speedMeterKey and soundToggle under that key
        // plus 2.
        TelaF15.prefs.edit().putBoolean(Keys.speedMeterKey, this.musicToggle.isChecked()).commit();
        TelaF15.prefs.edit().putBoolean(Keys.speedMeterKey + "2", this.soundToggle.isChecked()).commit();
        TelaF15.prefs.edit().putBoolean(Keys.localDnsKey, this.vibrateToggle.isChecked()).commit();
        TelaF15.prefs.edit().putBoolean(Keys.forwardIpv6Key, this.hintToggle.isChecked()).commit();
        TelaF15.prefs.edit().putBoolean(Keys.wakeLockKey, this.timerToggle.isChecked()).commit();
        TelaF15.prefs.edit().putBoolean(this.prefKey, this.extraToggle.isChecked()).commit();
    }
}
