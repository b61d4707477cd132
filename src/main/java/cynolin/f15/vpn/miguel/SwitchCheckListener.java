/*
 * Stores each switch toggle under Keys.modeBKey with a synchronous commit, then refreshes the
 * owning screen so it reads the new value.
 */
package cynolin.f15.vpn.miguel;

import android.widget.CompoundButton;

class SwitchCheckListener implements CompoundButton.OnCheckedChangeListener {
    final TelaF15 tela;

    SwitchCheckListener(TelaF15 tela) {
        this.tela = tela;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TelaF15.prefs.edit()
                .putBoolean(Keys.modeBKey, isChecked)
                .commit();
        tela.refreshUi();
    }
}
