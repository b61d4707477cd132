package com.google.gson;

// The app's first table of constants (pooled literals, one field per literal). The package name
// is the one the app's code imports; nothing here belongs to Gson.
public class v_2 {
    // Time in ms: Fun.msg's pause, the button lock and the speed meter's period.
    public static int a = 1000;
    // Removed from getFilesDir() to leave the app's data dir.
    public static String e = "/files";
    // Pref key: the assembled V2Ray config.
    public static String f = "v2rayConfig";
    // Between host and port in the domain name.
    public static String g = ":";
    // The tun interface's two DNS servers.
    public static String h = "1.1.1.1";
    public static String i = "8.8.8.8";
    // One speed value, one decimal.
    public static String l = "%.1f";
    public static String m = "VPN connection";
    // ObjectAnimator properties: the blink and the spinner.
    public static String n = "alpha";
    public static String o = "rotation";
    // Both the key of the downloaded config and the mode-A token of a server's w_2.b.
    public static String p = "f15key";
    // Token of a server's w_2.b: the second payload mode is offered.
    public static String q = "proxy";
    // Download-object keys: latest versionName and the update text.
    public static String r = "version";
    public static String s = "Update available";
    public static String t = "updateText";
    public static String u = "Update";
    public static String v = "https://play.google.com/store/apps/details?id=cynolin.f15.vpn.miguel";
    public static String w = "OK";
    public static String y = "Close";
    // Toasts (HTML).
    public static String z = "<b>VPN disconnected</b>";
    public static String A = "<b>VPN connected</b>, checking the internet...";
    public static String B = "<b>Internet reachable</b>";
    public static String C = "<b>No internet through the VPN</b>";
    public static String D = "<b>Could not start the VPN service</b>";
    public static String E = "About";
    public static String F = "Cynolin F15 VPN. Pick a server and a profile, then connect.";
    public static String G = "Choose";
    // Between the 1-based index and the name (HTML).
    public static String H = ". ";
    // Notification channels.
    public static String I = "VPN status";
    public static String J = "Shows the state of the VPN";
    public static String K = "Connection speed";
    public static String L = "Messages";
    public static String M = "Messages from the app";
}
