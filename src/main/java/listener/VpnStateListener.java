package listener;

/**
 * The state-listener half of config.VpnConfig. Nothing calls a member, so it declares none.
 */
public interface VpnStateListener {
}
