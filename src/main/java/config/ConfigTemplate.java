package config;

/**
 * The text around the ten values TelaF15 joins into the V2Ray config (a JSON text): one socks
 * inbound for the tun side and one VLESS outbound over WebSocket and TLS. The values are put in
 * unescaped, in this order: tag, address, port, user id, flow (may be empty), allowInsecure
 * (true/false), TLS server name (may be empty), path, key.
 */
public class ConfigTemplate {
    public static String beforeServerName = "{\"log\":{\"loglevel\":\"warning\"},"
            + "\"inbounds\":[{\"tag\":\"socks\",\"listen\":\"127.0.0.1\",\"port\":10808,"
            + "\"protocol\":\"socks\",\"settings\":{\"udp\":true}}],"
            + "\"outbounds\":[{\"tag\":\"";
    public static String beforeAddress = "\",\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"";
    // The port goes in bare, as a number.
    public static String beforeLabel = "\",\"port\":";
    public static String beforeProfileId = ",\"users\":[{\"encryption\":\"none\",\"id\":\"";
    public static String beforeSalt = "\",\"flow\":\"";
    public static String beforeFlag = "\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"tls\","
            + "\"tlsSettings\":{\"allowInsecure\":";
    public static String beforeProfileAddress = ",\"serverName\":\"";
    public static String beforeDial = "\"},\"wsSettings\":{\"path\":\"";
    // The key travels as the WebSocket request's Host header.
    public static String beforeKey = "\",\"headers\":{\"Host\":\"";
    public static String suffix = "\"}}}}]}";
    // A boolean pref that nothing writes, so allowInsecure stays false.
    public static String flagKey = "allowInsecure";
}
