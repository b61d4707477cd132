package com.google.gson;

import codec.Decoder;

// The app's second table of constants (pooled literals, one field per literal).
public class w_2 {
    // Pref keys (int): prefs initialised, the server index, the profile index.
    public static String a = "prefsReady";
    public static String s = "serverIndex";
    public static String d = "profileIndex";
    // Pref keys (String): the two custom payloads, the selected profile's address (also the
    // profile field), the server and profile lists (also the download-object keys).
    public static String e = "payload";
    public static String n = "payloadAlt";
    public static String f = "address";
    public static String w = "servers";
    public static String x = "profiles";
    // Pref keys (boolean): payload mode, mode B, speed meter (C + "2": at top priority), local
    // DNS, IPv6, wake lock.
    public static String m = "payloadMode";
    public static String g0 = "tunnelMode";
    public static String C = "speedMeter";
    public static String D = "localDns";
    public static String E = "forwardIpv6";
    public static String F = "wakeLock";
    // Record field keys (server: b h p i j k l o q L; profile: q f b L).
    public static String b = "modes";
    public static String h = "path";
    public static String p = "pathAlt";
    public static String i = "tag";
    public static String j = "userId";
    public static String k = "port";
    public static String l = "tunnelPort";
    public static String o = "key";
    public static String q = "name";
    public static String L = "icon";
    // Tokens of w_2.b: the first payload mode (and the profile that dials w_2.h), mode B.
    public static String r = "direct";
    public static String M = "tunnel";
    // The JSON list is built from back-to-back Gson objects.
    public static String G = "[";
    public static String H = "}{";
    public static String I = "},{";
    public static String J = "]";
    // Icon URIs: prefix + the record's w_2.L.
    public static String N = "android.resource://cynolin.f15.vpn.miguel/drawable/";
    public static String O = "android.resource://cynolin.f15.vpn.miguel/drawable/";
    // Notification.Builder method called with true.
    public static String R = "setOngoing";
    // VPN session name and notification channel id (S + "2": the speed channel).
    public static String S = "Cynolin F15";
    public static String T = "VPN";
    // Mode B's value after ConfigTemplate.beforeSalt.
    public static String h0 = "xtls-rprx-vision";
    // Wake-lock tag.
    public static String f0 = "cynolin:vpn";
    // Speed units per second (kilo, mega, giga).
    public static String i0 = "kB/s";
    public static String l0 = "MB/s";
    public static String k0 = "GB/s";
    // Toasts (HTML).
    public static String g = "<b>Enter a custom value first</b>";
    public static String y = "<b>Disconnect before changing settings</b>";
    public static String K = "<b>Server list updated</b>";
    public static String Y = "<b>Could not load the server list</b>";
    // Dialog titles and buttons.
    public static String t = "Custom payload";
    public static String u = "Save";
    public static String v = "Cancel";
    public static String B = "Settings";
    public static String q0 = "Exit the app?";
    public static String r0 = "Exit";
    // Between the 1-based number and the name in a picker row.
    public static String m0 = " - ";
    // Notification texts.
    public static String z = "Tunnel ";
    public static String o0 = "<b>active</b>";
    public static String A = ", tap to open";
    public static String P = "Status: ";
    public static String Q = " connected";
    public static String Z = "Tap to open the app";
    public static String a0 = "Server: ";
    public static String b0 = "Profile: ";
    public static String c0 = "IPv6: ";
    public static String d0 = "Local DNS: ";
    public static String e0 = "Wake lock: ";
    public static String j0 = "Speed meter";
    public static String U = "Down ";
    public static String V = "  Up ";
    public static String W = "";

    // A field of the downloaded lists is encoded as the whole download is.
    public static String a(String s) {
        return Decoder.decode(s, v_2.p);
    }
}
