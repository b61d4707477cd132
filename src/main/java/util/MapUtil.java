package util;

import java.util.HashMap;

public class MapUtil {
    // A missing key throws NullPointerException, as a direct get(key).toString() would.
    public static boolean valueEquals(HashMap map, String key, String value) {
        return map.get(key).toString().equals(value);
    }
}
