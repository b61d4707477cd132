/*
 * Delivers one text string by kind. Kind 0 passes it to Fun.callback.onMessage and also to
 * NotificationHelper.showNotification when the Fun owner reports isBackground. Kind 1 sets the
 * Game title to hintKey plus the text, parsed as HTML, and any other kind does the same on
 * TelaF15.textLabel with statusPrefix.
 */
package cynolin.f15.vpn.miguel;

import android.text.Html;

class HtmlTextRunnable implements Runnable {
    public final int kind;
    final Object owner;
    final String text;
    public HtmlTextRunnable(Object owner, String text, int kind) {
        super();
        this.kind = kind;
        this.owner = owner;
        this.text = text;
    }
    public void run() {
        switch (kind) {
            case 0:
            try {
                Fun.callback.onMessage(text);
                // The notification is sent only after onMessage returns; if onMessage throws, the
                // catch skips it.
                if (((Fun)owner).isBackground()) {
                    NotificationHelper.showNotification(text);
                }
            } catch (Exception cause) {
                // no-op
            }
            break;
            case 1:
            try {
                GameListener this1 = (GameListener)owner;
                ((Game)this1.owner).titleView.setText(Html.fromHtml(((Game)this1.owner).hintKey + text));
            } catch (Exception cause) {
                // no-op
            }
            break;
            default:
            try {
                // The prefix is joined before parsing, so tags in either the prefix or the text
                // are interpreted; errors such as a null textLabel are swallowed.
                TelaF15.textLabel.setText(Html.fromHtml(TelaF15.statusPrefix + text));
            } catch (Exception cause) {
                // no-op
            }
            break;
        }
    }
}
