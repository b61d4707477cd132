// Stand-in data for the app's config server, which is not served here: the sample download the
// stub ConfigServer hands out (two servers, three profiles). Values are written plainly here and
// encoded when the text is built, the way the app decodes them (codec.Decoder, Keys.decodeField).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import cynolin.f15.vpn.miguel.Constants;
import cynolin.f15.vpn.miguel.Keys;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

public class SampleConfig {
    // The profile field TelaF15.customKey names (the native table's placeholder "z9").
    static final String CUSTOM_KEY = "z9";
    // Equal to the manifest's versionName, so the app offers no update.
    static final String LATEST_VERSION = "1.0";

    /** The decoded download: every field a JSON string. */
    public static String json() {
        JsonArray servers = new JsonArray();
        // Both modes (A: Constants.modeAKey, B: Keys.modeBToken) and both payload modes
        // (Keys.directToken, Constants.proxyToken).
        servers.add(server(Constants.modeAKey + "," + Keys.modeBToken + "," + Keys.directToken + "," + Constants.proxyToken, "/ws", "/ws-alt", "alpha",
                "6f1e2d3c-4b5a-4978-8a6b-5c4d3e2f1a0b", "443", "8443", "a.example.net", "Server A", "server_a"));
        // Mode B only, first payload mode only.
        servers.add(server(Keys.modeBToken + "," + Keys.directToken, "/ws", "/ws-b", "beta",
                "0a1b2c3d-4e5f-4061-8273-8495a6b7c8d9", "443", "2053", "b.example.net", "Server B", "server_b"));

        JsonArray profiles = new JsonArray();
        // Index 0, the custom entry: "" is in every server's token list. The app reads its address
        // raw (never through Keys.decodeField), so it is not encoded.
        profiles.add(profile("Custom", "custom.example.net", false, "", "profile_a", ""));
        profiles.add(profile("Profile B", "b1.example.net", true, Keys.directToken, "profile_b", "sni-b.example.net"));
        profiles.add(profile("Profile C", "c1.example.net", true, Constants.proxyToken, "profile_c", ""));

        JsonObject download = new JsonObject();
        download.add(Keys.serversKey, servers);
        download.add(Keys.profilesKey, profiles);
        download.addProperty(Constants.versionKey, LATEST_VERSION);
        download.addProperty(Constants.updateTextKey, "A new version is available.");
        return download.toString();
    }

    /** The body the server sends: the whole download encoded. */
    public static String encoded() {
        return encode(json());
    }

    // The path, alternate path, user id and key go through Keys.decodeField in the app, so they
    // are encoded.
    static JsonObject server(String modes, String path, String pathAlt, String tag, String userId,
                             String port, String tunnelPort, String key, String name, String icon) {
        JsonObject s = new JsonObject();
        s.addProperty(Keys.modesField, modes);
        s.addProperty(Keys.pathField, encode(path));
        s.addProperty(Keys.pathAltField, encode(pathAlt));
        s.addProperty(Keys.tagField, tag);
        s.addProperty(Keys.userIdField, encode(userId));
        s.addProperty(Keys.portField, port);
        s.addProperty(Keys.tunnelPortField, tunnelPort);
        s.addProperty(Keys.keyField, encode(key));
        s.addProperty(Keys.nameField, name);
        s.addProperty(Keys.iconField, icon);
        return s;
    }

    // The address and the custom address go through Keys.decodeField (for every index but 0).
    static JsonObject profile(String name, String address, boolean encoded, String mode, String icon,
                              String customAddress) {
        JsonObject p = new JsonObject();
        p.addProperty(Keys.nameField, name);
        p.addProperty(Keys.addressKey, encoded ? encode(address) : address);
        p.addProperty(Keys.modesField, mode);
        p.addProperty(Keys.iconField, icon);
        p.addProperty(CUSTOM_KEY, encode(customAddress));
        return p;
    }

    /** The inverse of codec.Decoder: UTF-8 bytes XOR the key Constants.modeAKey, then Base64. */
    public static String encode(String plain) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        byte[] k = Constants.modeAKey.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return Base64.getEncoder().encodeToString(data);
    }
}
