package cynolin.f15.vpn.miguel;

import codec.Decoder;

// The app's second table of constants (pooled literals, one field per literal): pref and record
// keys, the tokens in a server's modes, and the texts it shows.
public class Keys {
    // Pref keys (int): prefs initialised, the server index, the profile index.
    public static String prefsReadyKey = "prefsReady";
    public static String serverIndexKey = "serverIndex";
    public static String profileIndexKey = "profileIndex";
    // Pref keys (String): the two custom payloads, the selected profile's address (also the
    // profile field), the server and profile lists (also the download-object keys).
    public static String payloadKey = "payload";
    public static String payloadAltKey = "payloadAlt";
    public static String addressKey = "address";
    public static String serversKey = "servers";
    public static String profilesKey = "profiles";
    // Pref keys (boolean): payload mode, mode B, speed meter (speedMeterKey + "2": at top
    // priority), local DNS, IPv6, wake lock.
    public static String payloadModeKey = "payloadMode";
    public static String modeBKey = "tunnelMode";
    public static String speedMeterKey = "speedMeter";
    public static String localDnsKey = "localDns";
    public static String forwardIpv6Key = "forwardIpv6";
    public static String wakeLockKey = "wakeLock";
    // Record field keys (a server has all but addressKey; a profile has name, address, modes and
    // icon).
    public static String modesField = "modes";
    public static String pathField = "path";
    public static String pathAltField = "pathAlt";
    public static String tagField = "tag";
    public static String userIdField = "userId";
    public static String portField = "port";
    public static String tunnelPortField = "tunnelPort";
    public static String keyField = "key";
    public static String nameField = "name";
    public static String iconField = "icon";
    // Tokens of modesField: the first payload mode (and the profile that dials pathField), mode B.
    public static String directToken = "direct";
    public static String modeBToken = "tunnel";
    // The JSON list is built from back-to-back Gson objects.
    public static String listOpen = "[";
    public static String objectJoint = "}{";
    public static String objectSeparator = "},{";
    public static String listClose = "]";
    // Icon URIs: prefix + the record's iconField.
    public static String serverIconPrefix = "android.resource://cynolin.f15.vpn.miguel/drawable/";
    public static String profileIconPrefix = "android.resource://cynolin.f15.vpn.miguel/drawable/";
    // Notification.Builder method called with true.
    public static String ongoingMethod = "setOngoing";
    // VPN session name and notification channel id (sessionName + "2": the speed channel).
    public static String sessionName = "Cynolin F15";
    public static String channelName = "VPN";
    // Mode B's value after ConfigTemplate.beforeSalt.
    public static String modeBFlow = "xtls-rprx-vision";
    // Wake-lock tag.
    public static String wakeLockTag = "cynolin:vpn";
    // Speed units per second (kilo, mega, giga).
    public static String kiloUnit = "kB/s";
    public static String megaUnit = "MB/s";
    public static String gigaUnit = "GB/s";
    // Toasts (HTML).
    public static String enterCustomToast = "<b>Enter a custom value first</b>";
    public static String disconnectFirstToast = "<b>Disconnect before changing settings</b>";
    public static String serversUpdatedToast = "<b>Server list updated</b>";
    public static String serversFailedToast = "<b>Could not load the server list</b>";
    // Dialog titles and buttons.
    public static String payloadTitle = "Custom payload";
    public static String saveButton = "Save";
    public static String cancelButton = "Cancel";
    public static String settingsTitle = "Settings";
    public static String exitTitle = "Exit the app?";
    public static String exitButton = "Exit";
    // Between the 1-based number and the name in a picker row.
    public static String rowSeparator = " - ";
    // Notification texts.
    public static String tunnelPrefix = "Tunnel ";
    public static String activeText = "<b>active</b>";
    public static String tapToOpenSuffix = ", tap to open";
    public static String statusPrefix = "Status: ";
    public static String connectedSuffix = " connected";
    public static String tapToOpenText = "Tap to open the app";
    public static String serverPrefix = "Server: ";
    public static String profilePrefix = "Profile: ";
    public static String ipv6Prefix = "IPv6: ";
    public static String localDnsPrefix = "Local DNS: ";
    public static String wakeLockPrefix = "Wake lock: ";
    public static String speedMeterTitle = "Speed meter";
    public static String downPrefix = "Down ";
    public static String upPrefix = "  Up ";
    public static String emptyText = "";

    // A field of the downloaded lists is encoded as the whole download is.
    public static String decodeField(String s) {
        return Decoder.decode(s, Constants.modeAKey);
    }
}
