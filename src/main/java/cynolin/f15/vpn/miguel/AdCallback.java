/*
 * Stores a received ad object into, or clears it from, a field of the owning activity, with kind
 * choosing the target: 0 means Game.appOpenAd and any other value means TelaF15.openAd. The owner
 * must be an instance of the class matching kind, or the casts throw ClassCastException.
 */
package cynolin.f15.vpn.miguel;

import android.app.Activity;

import com.google.android.gms.internal.ads.n6;

class AdCallback extends O.a_2 {
    public final int kind;
    final Object owner;
    /**
     * Drops the owner's ad reference by setting the field chosen by kind to null; the error
     * argument is not read.
     */
    @Override
    public void g(M.k_2 error) {
        switch (kind) {
            case 0:
            Activity this0 = (Activity)owner;
            ((Game)this0).appOpenAd = null;
            break;
            default:
            Activity this1 = (Activity)owner;
            ((TelaF15)this1).openAd = null;
            break;
        }
    }
    /**
     * Casts the incoming object to n6 and hands it to setAd; both branches are identical, so kind
     * only matters inside setAd.
     */
    @Override
    public void n(Object ad) {
        switch (kind) {
            case 0:
            setAd((n6)ad);
            break;
            default:
            setAd((n6)ad);
            break;
        }
    }
    public void setAd(n6 ad) {
        switch (kind) {
            case 0:
            Activity this0 = (Activity)owner;
            ((Game)this0).appOpenAd = ad;
            break;
            default:
            Activity this1 = (Activity)owner;
            ((TelaF15)this1).openAd = ad;
            break;
        }
    }
    public AdCallback(Activity owner, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
    }
}
