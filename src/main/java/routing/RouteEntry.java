package routing;

/**
 * An IPv4 network as written: its address and prefix length.
 */
public class RouteEntry {
    final String address;
    final int prefix;

    public RouteEntry(String address, int prefix) {
        this.address = address;
        this.prefix = prefix;
    }
}
