package cynolin.f15.vpn.miguel;

// The app's first table of constants (pooled literals, one field per literal): settings, keys
// and the texts it shows.
public class Constants {
    // Time in ms: Fun.msg's pause, the button lock and the speed meter's period.
    public static int intervalMs = 1000;
    // Removed from getFilesDir() to leave the app's data dir.
    public static String filesDirSuffix = "/files";
    // Pref key: the assembled V2Ray config.
    public static String configPrefKey = "v2rayConfig";
    // Between host and port in the domain name.
    public static String hostPortSeparator = ":";
    // The tun interface's two DNS servers.
    public static String dnsServer1 = "1.1.1.1";
    public static String dnsServer2 = "8.8.8.8";
    // One speed value, one decimal.
    public static String speedFormat = "%.1f";
    public static String connectionTitle = "VPN connection";
    // ObjectAnimator properties: the blink and the spinner.
    public static String alphaProperty = "alpha";
    public static String rotationProperty = "rotation";
    // Both the key of the downloaded config and the mode-A token of a server's Keys.modesField.
    public static String modeAKey = "f15key";
    // Token of a server's Keys.modesField: the second payload mode is offered.
    public static String proxyToken = "proxy";
    // Download-object keys: latest versionName and the update text.
    public static String versionKey = "version";
    public static String updateTitle = "Update available";
    public static String updateTextKey = "updateText";
    public static String updateButton = "Update";
    public static String storeUrl = "https://play.google.com/store/apps/details?id=cynolin.f15.vpn.miguel";
    public static String okButton = "OK";
    public static String closeButton = "Close";
    // Toasts (HTML).
    public static String disconnectedToast = "<b>VPN disconnected</b>";
    public static String connectedToast = "<b>VPN connected</b>, checking the internet...";
    public static String internetReachableToast = "<b>Internet reachable</b>";
    public static String noInternetToast = "<b>No internet through the VPN</b>";
    public static String serviceFailedToast = "<b>Could not start the VPN service</b>";
    public static String aboutTitle = "About";
    public static String aboutText = "Cynolin F15 VPN. Pick a server and a profile, then connect.";
    public static String chooseTitle = "Choose";
    // Between the 1-based index and the name (HTML).
    public static String indexSeparator = ". ";
    // Notification channels.
    public static String statusChannelName = "VPN status";
    public static String statusChannelDescription = "Shows the state of the VPN";
    public static String speedChannelName = "Connection speed";
    public static String messagesChannelName = "Messages";
    public static String messagesChannelDescription = "Messages from the app";
}
