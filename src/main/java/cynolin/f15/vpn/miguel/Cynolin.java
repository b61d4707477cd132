package cynolin.f15.vpn.miguel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * The launcher. It opens TelaF15 and stays underneath it; the exit dialog finishes both.
 */
public class Cynolin extends Activity {
    public static Cynolin instance;
    // The JNI library's name (libcynolin.so).
    static String nativeLibrary = "cynolin";

    static {
        // Loaded here so that Fun's natives work before ConectaF15 loads the library again.
        System.loadLibrary(nativeLibrary);
    }

    static String libraryName() {
        return nativeLibrary;
    }

    // The hidden-string steps. The native table hands out placeholders and the house rule is
    // that no hidden text is decoded here, so each step gives its input back unchanged.
    static String unwrap(String s) {
        return s;
    }

    static String decode(String s) {
        return s;
    }

    static String decrypt(String s) {
        return s;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
        startActivity(new Intent(this, TelaF15.class));
    }
}
