package routing;

/**
 * An IPv4 network as a number (host bits cleared), and whether it is routed (included) or left
 * out.
 */
public class RouteFilter {
    final long network;
    public final int prefixLength;
    final boolean included;

    public RouteFilter(RouteEntry entry, boolean included) {
        this(parse(entry.address), entry.prefix, included);
    }

    RouteFilter(long address, int prefixLength, boolean included) {
        this.network = address & mask(prefixLength);
        this.prefixLength = prefixLength;
        this.included = included;
    }

    static long mask(int prefixLength) {
        return (0xFFFFFFFFL << (32 - prefixLength)) & 0xFFFFFFFFL;
    }

    static long parse(String address) {
        String[] parts = address.split("\\.");
        if (parts.length != 4) {
            throw new IllegalArgumentException(address);
        }
        long value = 0;
        for (String part : parts) {
            int octet = Integer.parseInt(part);
            if (octet < 0 || octet > 255) {
                throw new IllegalArgumentException(address);
            }
            value = (value << 8) | octet;
        }
        return value;
    }

    public String getAddress() {
        return (network >> 24) + "." + ((network >> 16) & 255) + "." + ((network >> 8) & 255) + "." + (network & 255);
    }

    // True when the other network lies wholly inside this one.
    public boolean contains(RouteFilter other) {
        return other.prefixLength >= prefixLength && (other.network & mask(prefixLength)) == network;
    }

    boolean overlaps(RouteFilter other) {
        return contains(other) || other.contains(this);
    }
}
