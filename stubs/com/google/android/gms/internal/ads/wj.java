// Stand-in for the ads SDK, which is not served here: just the members the app calls.
package com.google.android.gms.internal.ads;

/** A reward item. */
public class wj {
    private final int amount;

    public wj(int amount) {
        this.amount = amount;
    }

    /** The reward amount. */
    public int b() {
        return amount;
    }
}
