/*
 * Combines the VPN settings contract and the VPN state listener contract into one interface.
 */
package config;

import listener.VpnStateListener;

public interface VpnConfig extends VpnSettings, VpnStateListener {

}
