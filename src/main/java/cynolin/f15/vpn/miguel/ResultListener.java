/*
 * Callback contract for two events: a text message and a selected level number.
 */
package cynolin.f15.vpn.miguel;

public interface ResultListener {
    void onMessage(String message);
    void onSelected(int level);
}
