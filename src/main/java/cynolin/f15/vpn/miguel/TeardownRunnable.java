package cynolin.f15.vpn.miguel;

/**
 * Posted by ConectaF15 after a stop that the exit dialog asked for: now that nothing runs, the
 * dialog's exit path can finish the screens.
 */
class TeardownRunnable implements Runnable {
    @Override
    public void run() {
        new DialogClickListener(TelaF15.instance, 1).onClick(null, 0);
    }
}
