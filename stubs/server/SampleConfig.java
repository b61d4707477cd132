// Stand-in data for the app's config server, which is not served here: the sample download the
// stub ConfigServer hands out (two servers, three profiles). Values are written plainly here and
// encoded when the text is built, the way the app decodes them (codec.Decoder, w_2.a).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.v_2;
import com.google.gson.w_2;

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
        // Both modes (A: v_2.p, B: w_2.M) and both payload modes (w_2.r, v_2.q).
        servers.add(server(v_2.p + "," + w_2.M + "," + w_2.r + "," + v_2.q, "/ws", "/ws-alt", "alpha",
                "6f1e2d3c-4b5a-4978-8a6b-5c4d3e2f1a0b", "443", "8443", "a.example.net", "Server A", "server_a"));
        // Mode B only, first payload mode only.
        servers.add(server(w_2.M + "," + w_2.r, "/ws", "/ws-b", "beta",
                "0a1b2c3d-4e5f-4061-8273-8495a6b7c8d9", "443", "2053", "b.example.net", "Server B", "server_b"));

        JsonArray profiles = new JsonArray();
        // Index 0, the custom entry: "" is in every server's token list. The app reads its address
        // raw (never through w_2.a), so it is not encoded.
        profiles.add(profile("Custom", "custom.example.net", false, "", "profile_a", ""));
        profiles.add(profile("Profile B", "b1.example.net", true, w_2.r, "profile_b", "sni-b.example.net"));
        profiles.add(profile("Profile C", "c1.example.net", true, v_2.q, "profile_c", ""));

        JsonObject download = new JsonObject();
        download.add(w_2.w, servers);
        download.add(w_2.x, profiles);
        download.addProperty(v_2.r, LATEST_VERSION);
        download.addProperty(v_2.t, "A new version is available.");
        return download.toString();
    }

    /** The body the server sends: the whole download encoded. */
    public static String encoded() {
        return encode(json());
    }

    // Fields h p j o go through w_2.a in the app, so they are encoded.
    static JsonObject server(String modes, String path, String pathAlt, String tag, String userId,
                             String port, String tunnelPort, String key, String name, String icon) {
        JsonObject s = new JsonObject();
        s.addProperty(w_2.b, modes);
        s.addProperty(w_2.h, encode(path));
        s.addProperty(w_2.p, encode(pathAlt));
        s.addProperty(w_2.i, tag);
        s.addProperty(w_2.j, encode(userId));
        s.addProperty(w_2.k, port);
        s.addProperty(w_2.l, tunnelPort);
        s.addProperty(w_2.o, encode(key));
        s.addProperty(w_2.q, name);
        s.addProperty(w_2.L, icon);
        return s;
    }

    // The address f and the custom address go through w_2.a (for every index but 0).
    static JsonObject profile(String name, String address, boolean encoded, String mode, String icon,
                              String customAddress) {
        JsonObject p = new JsonObject();
        p.addProperty(w_2.q, name);
        p.addProperty(w_2.f, encoded ? encode(address) : address);
        p.addProperty(w_2.b, mode);
        p.addProperty(w_2.L, icon);
        p.addProperty(CUSTOM_KEY, encode(customAddress));
        return p;
    }

    /** The inverse of codec.Decoder: UTF-8 bytes XOR the key v_2.p, then Base64. */
    public static String encode(String plain) {
        byte[] data = plain.getBytes(StandardCharsets.UTF_8);
        byte[] k = v_2.p.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return Base64.getEncoder().encodeToString(data);
    }
}
