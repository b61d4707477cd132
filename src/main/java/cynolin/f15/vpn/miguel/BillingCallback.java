/*
 * Reacts to a completion callback by marking the owning TelaF15's consent info complete, then
 * asking FormProvider for that screen's loader and loading it with two fresh TelaCallbacks.
 */
package cynolin.f15.vpn.miguel;

import listeners.CompletionListener;
import listeners.Outcome;
import consent.FormProvider;

class BillingCallback implements CompletionListener {
    final TelaCallbacks owner;

    BillingCallback(TelaCallbacks telaCallbacks) {
        this.owner = telaCallbacks;
    }

    @Override // listeners.CompletionListener
    public void onComplete(Outcome outcome) {
        this.owner.tela.consentInfo.complete();
        TelaF15 telaF15 = this.owner.tela;
        // The Outcome is not read; both callbacks wrap the same TelaF15.
        TelaCallbacks first = new TelaCallbacks(telaF15);
        TelaCallbacks second = new TelaCallbacks(telaF15);
        FormProvider.get(telaF15).loader().load(first, second);
    }
}
