/*
 * Returns a fixed set of text values, held in a native library, as ordinary Java strings. The
 * static block loads that library under the name from Cynolin.libraryName() the first time the
 * class is used. Each package-private native method returns one raw value. Each public decoded*
 * wrapper calls its native twin, passes the result through Cynolin.unwrap and then Cynolin.decode,
 * and turns any Exception from those two steps into null. The class declares no fields, so nothing
 * is cached or shared between calls, and callers see only the wrappers' results.
 */
package cynolin.f15.vpn.miguel;

import android.support.annotation.Keep;

/**
 * Strings kept in the native library. Each accessor fetches the raw value
 * and decodes it through {@link Cynolin}, returning null if decoding fails.
 */
@Keep
public class NativeStrings {

    static {
        // This runs once, during class initialization, which the first call to any static method
        // here triggers. That guarantees the library is loaded before any native method can be
        // reached. If loading fails, the UnsatisfiedLinkError surfaces wrapped in
        // ExceptionInInitializerError, and later uses of the class fail with NoClassDefFoundError.
        // The wrappers' catch blocks never see this, because it happens outside them. As a side
        // effect, the first wrapper call in a process also pays for loading the library.
        System.loadLibrary(Cynolin.libraryName());
    }

    static native String a1();
    /**
     * Declarations follow plain string sort order, not numeric order. a10 follows a1 because "a1"
     * is a prefix of "a10", and a10 and a10r both come before a11 because the third character '0'
     * sorts before '1'. The wrappers below use the same order, so walking both lists side by side
     * shows that every native has exactly one wrapper.
     */
    static native String a10();
    static native String a10r();
    static native String a11();
    static native String a112();
    static native String a113();
    static native String a114();
    static native String a115();
    static native String a12();
    static native String a13();
    static native String a14();
    static native String a15();
    static native String a15b();
    static native String a15c();
    static native String a16();
    static native String a17();
    static native String a18();
    static native String a19();
    /**
     * The same sort puts a1s after a19 and before a2. The third character 's' sorts after '9', and
     * when compared with "a2" the second character '1' sorts before '2'.
     */
    static native String a1s();
    static native String a2();
    static native String a23();
    static native String a24();
    static native String a25();
    static native String a26();
    static native String a27();
    static native String a28();
    static native String a29();
    static native String a2s();
    /**
     * a2s, a2v6 and a2z6 are ordered by their third character: 's' before 'v' before 'z'. The
     * trailing digit plays no part in the ordering here.
     */
    static native String a2v6();
    static native String a2z6();
    static native String a3();
    static native String a30();
    static native String a31();
    static native String a32();
    static native String a33();
    static native String a34();
    static native String a35();
    static native String a36();
    static native String a37();
    static native String a38();
    static native String a39();
    static native String a3s();
    static native String a40();
    static native String a41();
    static native String a42();
    static native String a43();
    static native String a44();
    static native String a45();
    static native String a46();
    static native String a47();
    static native String a48();
    static native String a49();
    static native String a4s();
    static native String a50();
    static native String a51();
    static native String a52();
    static native String a53();
    static native String a54();
    static native String a55();
    static native String a56();
    static native String a57();
    static native String a58();
    static native String a59();
    static native String a5s();
    static native String a60();
    static native String a61();
    static native String a62();
    static native String a63();
    static native String a64();
    static native String a65();
    static native String a66();
    static native String a67();
    static native String a68();
    static native String a69();
    static native String a69r();
    static native String a6s();
    static native String a6s2();
    static native String a70();
    static native String a71();
    static native String a71j();
    static native String a71r();
    static native String a72();
    static native String a73();
    static native String a74();
    static native String a75();
    static native String a76();
    static native String a77();
    static native String a78();
    static native String a79();
    static native String a7s();
    static native String a7s2();
    static native String a80();
    static native String a82();
    static native String a83();
    static native String a84();
    static native String a85();
    static native String a86();
    static native String a87();
    static native String a88();
    static native String a89();
    static native String a89j();
    static native String a8s();
    static native String a8s2();
    static native String a90();
    static native String a91();
    static native String a92();
    static native String a93();
    static native String a98();
    /**
     * From here on, names no longer start with 'a'. bu11 sorts before the c-names because 'b'
     * precedes 'c', regardless of the digits that follow.
     */
    static native String bu11();
    /**
     * As with a10 after a1, c10 through c13 come before c2. Their second character '1' sorts
     * before '2', so the group reads c10, c11, c12, c13, c2, c4, c5, c8, c9.
     */
    static native String c10();
    static native String c11();
    static native String c12();
    static native String c13();
    static native String c2();
    static native String c4();
    static native String c5();
    static native String c8();
    static native String c9();
    static native String d1();
    static native String i14();
    static native String p1();
    static native String p2();
    static native String p3();
    static native String p4();
    static native String p5();
    static native String p6();
    static native String p7();
    static native String p8();
    static native String p9();
    static native String we();
    static native String wy();
    static native String wy2();
    static native String wy3();
    static native String wy4();
    static native String wy5();
    /**
     * z10 sits between z1 and z2 for the same reason a10 sits after a1. Anyone scanning for a
     * z-value should not expect numeric order.
     */
    static native String z1();
    static native String z10();
    static native String z2();
    static native String z3();
    static native String z4();
    static native String z5();
    static native String z6();
    static native String z7();
    static native String z8();
    static native String z9();

    /**
     * Every public wrapper below has this same shape. It fetches the raw value from its native
     * twin, unwraps it, decodes the unwrapped result, and returns that or null. A wrapper's name
     * is "decoded" followed by the native name with only its first letter capitalized, so a1 pairs
     * with decodedA1 and bu11 with decodedBu11. Adding a new value takes three matched changes: a
     * native implementation, a declaration above, and a wrapper here.
     */
    public static String decodedA1() {
        // The native call sits before the try block, so anything it throws, including
        // UnsatisfiedLinkError when no implementation is bound, reaches the caller instead of
        // becoming null. Even inside the try, that error would pass through, because the handler
        // covers Exception and not Error.
        String cA1 = a1();
        try {
            // Argument evaluation fixes the order: unwrap runs first, and decode receives only
            // what unwrap returned. If unwrap throws, decode never runs. Whatever decode returns
            // is passed back unchanged, including null if decode itself returns one.
            return Cynolin.decode(Cynolin.unwrap(cA1));
        } catch (Exception e) {
            // The caught exception is dropped without logging or rethrowing. A caller only sees
            // null and cannot tell whether unwrap or decode failed, or why. Every wrapper can
            // return null, so every call site needs to handle it.
            return null;
        }
    }

    /**
     * Each call goes back to the native method and decodes again, because no result is stored. For
     * example, two calls to decodedA10 run a10, unwrap and decode twice. A caller reading the same
     * value in a loop can keep the result itself to avoid repeating both steps.
     */
    public static String decodedA10() {
        String cA10 = a10();
        try {
            // Only Exception and its subclasses are caught here. Errors raised inside unwrap or
            // decode, such as OutOfMemoryError or StackOverflowError, pass through to the caller.
            // Checked and unchecked exceptions alike end as null.
            return Cynolin.decode(Cynolin.unwrap(cA10));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedA10r is a separate value from decodedA10. The two call different native methods and
     * share nothing except the unwrap and decode steps.
     */
    public static String decodedA10r() {
        String cA10r = a10r();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA10r));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The wrappers keep no state of their own, so concurrent calls from several threads share only
     * what Cynolin and the native library share. Whether concurrent use is sound depends on those
     * two alone.
     */
    public static String decodedA11() {
        String cA11 = a11();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA11));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedA112 pairs with a112, which the sort places right after a11 and before a113. Its
     * neighbours in this list match that order, not the numeric order 11, 12, 13.
     */
    public static String decodedA112() {
        String cA112 = a112();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA112));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA113() {
        String cA113 = a113();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA113));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA114() {
        String cA114 = a114();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA114));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA115() {
        String cA115 = a115();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA115));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA12() {
        String cA12 = a12();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA12));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * A worked path: a13 returns its raw value into cA13, and unwrap receives it first. If unwrap
     * throws, decode is skipped and null comes back. If both succeed, decode's output is returned
     * exactly as produced.
     */
    public static String decodedA13() {
        String cA13 = a13();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA13));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA14() {
        String cA14 = a14();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA14));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA15() {
        String cA15 = a15();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA15));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA15b() {
        String cA15b = a15b();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA15b));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA15c() {
        String cA15c = a15c();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA15c));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA16() {
        String cA16 = a16();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA16));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA17() {
        String cA17 = a17();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA17));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA18() {
        String cA18 = a18();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA18));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA19() {
        String cA19 = a19();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA19));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This wrapper follows decodedA19 just as a1s follows a19 above. Keeping the two lists in step
     * means a missing or extra wrapper stands out when reading them side by side.
     */
    public static String decodedA1s() {
        String cA1s = a1s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA1s));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedA2, decodedA2s, decodedA2v6 and decodedA2z6 are four distinct wrappers over four
     * distinct native methods. Picking the wrong one still compiles and silently yields a
     * different value, so check the exact name at each call site.
     */
    public static String decodedA2() {
        String cA2 = a2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA23() {
        String cA23 = a23();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA23));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA24() {
        String cA24 = a24();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA24));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA25() {
        String cA25 = a25();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA25));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA26() {
        String cA26 = a26();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA26));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA27() {
        String cA27 = a27();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA27));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA28() {
        String cA28 = a28();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA28));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA29() {
        String cA29 = a29();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA29));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA2s() {
        String cA2s = a2s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA2s));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Capitalization touches only the first character of the native name: a2v6 becomes
     * decodedA2v6, and the 'v' stays lowercase. Searching for "decodedA2V6" would find nothing.
     */
    public static String decodedA2v6() {
        String cA2v6 = a2v6();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA2v6));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA2z6() {
        String cA2z6 = a2z6();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA2z6));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA3() {
        String cA3 = a3();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA3));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA30() {
        String cA30 = a30();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA30));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA31() {
        String cA31 = a31();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA31));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA32() {
        String cA32 = a32();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA32));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA33() {
        String cA33 = a33();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA33));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA34() {
        String cA34 = a34();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA34));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA35() {
        String cA35 = a35();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA35));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA36() {
        String cA36 = a36();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA36));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA37() {
        String cA37 = a37();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA37));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA38() {
        String cA38 = a38();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA38));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA39() {
        String cA39 = a39();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA39));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * The native method's result is held in a local only for the duration of this call. It is
     * never stored on the class, so each call starts from a fresh read of a3s.
     */
    public static String decodedA3s() {
        String cA3s = a3s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA3s));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA40() {
        String cA40 = a40();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA40));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA41() {
        String cA41 = a41();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA41));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA42() {
        String cA42 = a42();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA42));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA43() {
        String cA43 = a43();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA43));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA44() {
        String cA44 = a44();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA44));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA45() {
        String cA45 = a45();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA45));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA46() {
        String cA46 = a46();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA46));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA47() {
        String cA47 = a47();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA47));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA48() {
        String cA48 = a48();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA48));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA49() {
        String cA49 = a49();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA49));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA4s() {
        String cA4s = a4s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA4s));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA50() {
        String cA50 = a50();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA50));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA51() {
        String cA51 = a51();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA51));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA52() {
        String cA52 = a52();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA52));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA53() {
        String cA53 = a53();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA53));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA54() {
        String cA54 = a54();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA54));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA55() {
        String cA55 = a55();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA55));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA56() {
        String cA56 = a56();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA56));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA57() {
        String cA57 = a57();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA57));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA58() {
        String cA58 = a58();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA58));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA59() {
        String cA59 = a59();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA59));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA5s() {
        String cA5s = a5s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA5s));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA60() {
        String cA60 = a60();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA60));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA61() {
        String cA61 = a61();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA61));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA62() {
        String cA62 = a62();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA62));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA63() {
        String cA63 = a63();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA63));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA64() {
        String cA64 = a64();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA64));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA65() {
        String cA65 = a65();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA65));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA66() {
        String cA66 = a66();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA66));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA67() {
        String cA67 = a67();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA67));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA68() {
        String cA68 = a68();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA68));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA69() {
        String cA69 = a69();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA69));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedA69r calls a69r, not a69; both natives exist and each has its own wrapper. The suffix
     * is part of the method name and must match on the native side as well.
     */
    public static String decodedA69r() {
        String cA69r = a69r();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA69r));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA6s() {
        String cA6s = a6s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA6s));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedA6s2 and decodedA62 differ only by the 's' and call unrelated natives, a6s2 and a62.
     * A typo between the two compiles without complaint.
     */
    public static String decodedA6s2() {
        String cA6s2 = a6s2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA6s2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA70() {
        String cA70 = a70();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA70));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA71() {
        String cA71 = a71();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA71));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * a71, a71j and a71r are three independent natives with three wrappers. The sort places the
     * suffixed forms right after a71, with 'j' before 'r'.
     */
    public static String decodedA71j() {
        String cA71j = a71j();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA71j));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA71r() {
        String cA71r = a71r();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA71r));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA72() {
        String cA72 = a72();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA72));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA73() {
        String cA73 = a73();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA73));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA74() {
        String cA74 = a74();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA74));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA75() {
        String cA75 = a75();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA75));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA76() {
        String cA76 = a76();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA76));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA77() {
        String cA77 = a77();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA77));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA78() {
        String cA78 = a78();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA78));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA79() {
        String cA79 = a79();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA79));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA7s() {
        String cA7s = a7s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA7s));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA7s2() {
        String cA7s2 = a7s2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA7s2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA80() {
        String cA80 = a80();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA80));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA82() {
        String cA82 = a82();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA82));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA83() {
        String cA83 = a83();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA83));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA84() {
        String cA84 = a84();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA84));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA85() {
        String cA85 = a85();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA85));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA86() {
        String cA86 = a86();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA86));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA87() {
        String cA87 = a87();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA87));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA88() {
        String cA88 = a88();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA88));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA89() {
        String cA89 = a89();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA89));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Like the other suffixed names, decodedA89j reads a89j only. It does not fall back to
     * decodedA89 when it returns null.
     */
    public static String decodedA89j() {
        String cA89j = a89j();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA89j));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA8s() {
        String cA8s = a8s();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA8s));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA8s2() {
        String cA8s2 = a8s2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA8s2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA90() {
        String cA90 = a90();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA90));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA91() {
        String cA91 = a91();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA91));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA92() {
        String cA92 = a92();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA92));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedA93() {
        String cA93 = a93();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA93));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is the last of the names starting with 'a'. The bu-, c-, d-, i-, p-, w- and z-names
     * that follow use the same fetch, unwrap and decode path.
     */
    public static String decodedA98() {
        String cA98 = a98();
        try {
            return Cynolin.decode(Cynolin.unwrap(cA98));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedBu11 keeps the 'u' lowercase, since only the leading 'b' is capitalized. The native
     * name bu11 is kept as is on the native side.
     */
    public static String decodedBu11() {
        String cBu11 = bu11();
        try {
            return Cynolin.decode(Cynolin.unwrap(cBu11));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC10() {
        String cC10 = c10();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC10));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC11() {
        String cC11 = c11();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC11));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC12() {
        String cC12 = c12();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC12));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC13() {
        String cC13 = c13();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC13));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedC2 comes after decodedC13 for the sort reason given above. A caller looking for the
     * c-values in numeric order will not find them that way in this list.
     */
    public static String decodedC2() {
        String cC2 = c2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC4() {
        String cC4 = c4();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC4));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC5() {
        String cC5 = c5();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC5));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC8() {
        String cC8 = c8();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC8));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedC9() {
        String cC9 = c9();
        try {
            return Cynolin.decode(Cynolin.unwrap(cC9));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedD1() {
        String cD1 = d1();
        try {
            return Cynolin.decode(Cynolin.unwrap(cD1));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedI14() {
        String cI14 = i14();
        try {
            // If i14 hands back null, that null goes straight into unwrap. Any Exception unwrap
            // raises for it ends as null from this wrapper, so a null result does not reveal
            // whether the raw value was null.
            return Cynolin.decode(Cynolin.unwrap(cI14));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * p1 through p9 use single digits, so here string order and numeric order agree. Each wrapper
     * still calls only its own native method.
     */
    public static String decodedP1() {
        String cP1 = p1();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP1));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP2() {
        String cP2 = p2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP3() {
        String cP3 = p3();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP3));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP4() {
        String cP4 = p4();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP4));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP5() {
        String cP5 = p5();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP5));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP6() {
        String cP6 = p6();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP6));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP7() {
        String cP7 = p7();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP7));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP8() {
        String cP8 = p8();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP8));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedP9() {
        String cP9 = p9();
        try {
            return Cynolin.decode(Cynolin.unwrap(cP9));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedWe and the wy-group differ in their second letter. 'e' sorts before 'y', which places
     * we ahead of all wy-names.
     */
    public static String decodedWe() {
        String cWe = we();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWe));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * wy has no digit and is a prefix of wy2, so it sorts first. decodedWy and decodedWy2 read
     * different natives.
     */
    public static String decodedWy() {
        String cWy = wy();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWy));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedWy2() {
        String cWy2 = wy2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWy2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedWy3() {
        String cWy3 = wy3();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWy3));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedWy4() {
        String cWy4 = wy4();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWy4));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedWy5() {
        String cWy5 = wy5();
        try {
            return Cynolin.decode(Cynolin.unwrap(cWy5));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ1() {
        String cZ1 = z1();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ1));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * decodedZ10 is listed before decodedZ2 because the list follows string order. Its value comes
     * only from z10, not from z1.
     */
    public static String decodedZ10() {
        String cZ10 = z10();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ10));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ2() {
        String cZ2 = z2();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ2));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ3() {
        String cZ3 = z3();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ3));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ4() {
        String cZ4 = z4();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ4));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ5() {
        String cZ5 = z5();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ5));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ6() {
        String cZ6 = z6();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ6));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ7() {
        String cZ7 = z7();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ7));
        } catch (Exception e) {
            return null;
        }
    }

    public static String decodedZ8() {
        String cZ8 = z8();
        try {
            return Cynolin.decode(Cynolin.unwrap(cZ8));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * This is the last wrapper. Like every other one, it triggers class initialization and library
     * loading if nothing in this class has been used yet.
     */
    public static String decodedZ9() {
        String cZ9 = z9();
        try {
            // As in the other wrappers, decode only ever sees unwrap's output. A failure in either
            // step becomes the null returned just below.
            return Cynolin.decode(Cynolin.unwrap(cZ9));
        } catch (Exception e) {
            // Returning null here matches every other wrapper, so callers can handle failure from
            // any decoded* method the same way.
            return null;
        }
    }

}
