/*
 * Exposes string settings held in native code. Each public getter calls its matching native method
 * aN, passes the returned string through Cynolin.decode and then Cynolin.decrypt, and returns the
 * result. The class keeps no fields and caches nothing, so each call repeats the native call and
 * both conversions, and getters can be called in any order. Any Exception thrown by decode or
 * decrypt becomes a null return, which callers must check for.
 */
package cynolin.f15.vpn.miguel;

import android.support.annotation.Keep;

// Each getter reads an encoded value from the native library and decodes it; returns null if decoding fails.
@Keep
public class NativeSettings {
    static native String a1();
    static native String a2();
    static native String a3();
    static native String a4();
    static native String a5();
    static native String a6();
    static native String a7();
    static native String a8();
    static native String a9();
    static native String a10();
    static native String a11();
    static native String a12();
    static native String a13();
    static native String a14();
    static native String a15();
    static native String a16();
    static native String a17();
    static native String a18();
    static native String a19();
    static native String a20();
    static native String a21();
    static native String a22();
    static native String a23();
    static native String a24();
    static native String a25();
    static native String a33();
    static native String a35();
    static native String a36();
    static native String a37();
    static native String a38();
    static native String a39();
    static native String a40();
    static native String a41();
    static native String a46();
    static native String a47();
    /**
     * The getters follow the number of their native method, so getValue136 calls a136. A new
     * setting needs both a native declaration here and a matching symbol in the native library.
     */
    static native String a136();
    static native String a137();
    static native String a138();
    static native String a139();
    static native String a140();

    /**
     * The result comes from three steps in a fixed order: a1 supplies the stored string,
     * Cynolin.decode converts it, and Cynolin.decrypt turns that into the returned text. Every
     * getter below repeats these steps with its own native method.
     */
    public static String getValue1(){
        // The native call sits outside the try block, so anything it throws, including
        // UnsatisfiedLinkError, reaches the caller instead of becoming null.
        String value = a1();
        try {
            // If a1 returns null or text that decode or decrypt rejects with an Exception, the
            // catch below turns it into null. An Error thrown here still propagates.
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            // The exception is dropped without logging, so a null here does not say which step
            // failed. Callers that need the value must handle null.
            return null;
        }
    }

    public static String getValue2(){
        String value = a2();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue3(){
        String value = a3();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue4(){
        String value = a4();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue5(){
        String value = a5();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue6(){
        String value = a6();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue7(){
        String value = a7();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue8(){
        String value = a8();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue9(){
        String value = a9();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Same steps as getValue1, using a10. Nothing is cached, so each call pays for the native call
     * and both conversions again. Callers that read a value often may want to store it.
     */
    public static String getValue10(){
        String value = a10();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue11(){
        String value = a11();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getValue12 reads a12 and follows the same steps. Its result is null whenever decode or
     * decrypt throws an Exception, and otherwise exactly the text decrypt returns.
     */
    public static String getValue12(){
        String value = a12();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue13(){
        String value = a13();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue14(){
        String value = a14();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue15(){
        String value = a15();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue16(){
        String value = a16();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue17(){
        String value = a17();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue18(){
        String value = a18();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue19(){
        String value = a19();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue20(){
        String value = a20();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like every getter here, getValue21 depends on no other getter and on no call order, since
     * the class holds no fields.
     */
    public static String getValue21(){
        String value = a21();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue22(){
        String value = a22();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue23(){
        String value = a23();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue24(){
        String value = a24();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue25(){
        String value = a25();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The space before the parentheses changes nothing; getValue33 is called like every other
     * getter and pairs with a33.
     */
    public static String getValue33 (){
        String value = a33();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue35(){
        String value = a35();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue36(){
        String value = a36();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue37(){
        String value = a37();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Because the catch covers Exception, checked and unchecked failures from either conversion
     * both end in null for getValue38.
     */
    public static String getValue38(){
        String value = a38();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue39(){
        String value = a39();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue40(){
        String value = a40();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue41(){
        String value = a41();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns null, not an empty string, when decode or decrypt throws. Calling isEmpty on the
     * result without a null check would throw NullPointerException in that case.
     */
    public static String getValue46(){
        String value = a46();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }
    public static String getValue47(){
        String value = a47();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue136(){
        String value = a136();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue137(){
        String value = a137();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * getValue138 calls a138 once per call. A value changed on the native side would show up on
     * the next call, since nothing here holds an earlier result.
     */
    public static String getValue138(){
        String value = a138();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getValue139(){
        String value = a139();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Last pairing, getValue140 with a140. As in every getter, the returned string is whatever
     * decrypt produces, passed on unchanged.
     */
    public static String getValue140(){
        String value = a140();
        try {
            return Cynolin.decrypt(Cynolin.decode(value));
        } catch (Exception e) {
            return null;
        }
    }

}
