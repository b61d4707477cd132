// Stand-in for the gomobile runtime (go.Seq), which is not served here.
package go;

public class Seq {
    /** Go code would need the Android context; there is no Go code here. */
    public static void setContext(Object context) {
    }
}
