/*
 * Casts each incoming event to State and, when its status code is 11, has the owning screen's
 * update manager complete the update.
 */
package cynolin.f15.vpn.miguel;

import install.State;
import install.InstallStateListener;

class ServiceStateListener implements InstallStateListener {
    final TelaF15 tela;

    @Override
    public void onServiceEvent(Object event) {
        if (((State) event).status() == 11) {
            tela.updateManager.completeUpdate();
        }
    }

    ServiceStateListener(TelaF15 tela) {
        this.tela = tela;
    }
}
