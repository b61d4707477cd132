package cynolin.f15.vpn.miguel;

/**
 * Plain settings of the tunnel and the timer. They are no hidden strings, so they are written out.
 */
class ConfigStrings {
    // The manifest's <meta-data> name under <application>; Fun keeps its value in c1.
    static String metaDataKey() {
        return "cynolin.f15.c1";
    }

    static String c2Value() {
        return "f15";
    }

    // Fun's timer, in ms.
    static String timerPeriod() {
        return "1000";
    }

    static String timerDelay() {
        return "1000";
    }

    // The tun interface's address (a /24 of its own).
    static String localAddress() {
        return "10.10.10.1";
    }

    // Everything is routed (A, /0) except these special-use networks: B, C and F /24, D /12, E /16.
    static String routeAddressA() {
        return "0.0.0.0";
    }

    static String routeAddressB() {
        return "192.0.0.0";
    }

    static String routeAddressC() {
        return "192.0.2.0";
    }

    static String routeAddressD() {
        return "172.16.0.0";
    }

    static String routeAddressE() {
        return "192.168.0.0";
    }

    static String routeAddressF() {
        return "198.51.100.0";
    }

    // The /3 whose routes are left out: multicast and the reserved range above it.
    static String dnsRoute() {
        return "224.0.0.0";
    }

    // ASCII digits while the interface is built.
    static String localeLanguage() {
        return "en";
    }

    // nativeLibraryDir has no trailing slash.
    static String nativeLibrarySuffix() {
        return "/";
    }
}
