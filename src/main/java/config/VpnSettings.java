package config;

/**
 * The settings half of VpnConfig. Nothing calls a member, so it declares none.
 */
public interface VpnSettings {
}
