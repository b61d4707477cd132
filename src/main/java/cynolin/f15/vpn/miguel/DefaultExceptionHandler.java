/*
 * Holds the default uncaught-exception handler as read once, when this class is first initialized.
 */
package cynolin.f15.vpn.miguel;

public abstract class DefaultExceptionHandler {
    public static final Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
}
