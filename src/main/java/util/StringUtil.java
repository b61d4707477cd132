package util;

public class StringUtil {
    public static StringBuilder builderOf(String s) {
        return new StringBuilder(s);
    }
}
