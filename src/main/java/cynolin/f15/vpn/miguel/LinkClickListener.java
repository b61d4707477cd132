/*
 * Dialog button handler: with which 0 it does nothing, and with any other value it opens
 * Constants.storeUrl through a VIEW intent started from the owner's TelaF15.
 */
package cynolin.f15.vpn.miguel;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class LinkClickListener implements DialogInterface.OnClickListener {
    public final int which;
    final Object owner;

    public LinkClickListener(Object owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        switch (this.which) {
            case 0:
                return;
            default:
                ((TelaCallbacks) this.owner).tela.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(Constants.storeUrl)));
                return;
        }
    }
}
