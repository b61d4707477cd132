package codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

// The downloaded config (and some fields of its lists) are Base64 text of UTF-8 bytes XORed with
// the key's bytes.
public class Decoder {
    // Text that is not Base64 throws IllegalArgumentException (or decodes to text that is no
    // JSON); the callers catch either.
    public static String decode(String text, String key) {
        byte[] data = Base64.decode(text, Base64.DEFAULT);
        byte[] k = key.getBytes(StandardCharsets.UTF_8);
        for (int i = 0; i < data.length; i++) {
            data[i] ^= k[i % k.length];
        }
        return new String(data, StandardCharsets.UTF_8);
    }
}
