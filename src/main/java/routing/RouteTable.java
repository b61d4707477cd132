package routing;

import java.util.Vector;

/**
 * Included and excluded IPv4 networks. getRoutes gives what is included and not excluded, as the
 * fewest CIDR blocks: an excluded network wins over an included one.
 */
public class RouteTable {
    private final Vector<RouteFilter> entries = new Vector<>();

    public void addEntry(RouteEntry entry, boolean included) {
        entries.add(new RouteFilter(entry, included));
    }

    public Vector<RouteFilter> getRoutes() {
        return collect(new RouteFilter(0, 0, true));
    }

    public void clear() {
        entries.clear();
    }

    // A block inside an excluded network, or outside every included one, gives nothing; a block
    // inside an included network and touching no excluded one is a route; any other block is
    // split in halves, and two halves that both came back whole are joined again (routes from
    // two included networks that meet). So every route is as large as it can be: the fewest.
    private Vector<RouteFilter> collect(RouteFilter block) {
        Vector<RouteFilter> routes = new Vector<>();
        boolean covered = false;
        boolean touched = false;
        boolean mixed = false;
        for (RouteFilter entry : entries) {
            if (!entry.overlaps(block)) {
                continue;
            }
            if (!entry.included) {
                if (entry.contains(block)) {
                    return routes;
                }
                mixed = true;
            } else if (entry.contains(block)) {
                covered = true;
            } else {
                touched = true;
            }
        }
        if (covered && !mixed) {
            routes.add(block);
            return routes;
        }
        if (!covered && !touched) {
            return routes;
        }
        // Only a block larger than a /32 gets here: any entry touching a /32 contains it.
        int prefix = block.prefixLength + 1;
        Vector<RouteFilter> lower = collect(new RouteFilter(block.network, prefix, true));
        Vector<RouteFilter> upper = collect(new RouteFilter(block.network | (1L << (32 - prefix)), prefix, true));
        if (lower.size() == 1 && upper.size() == 1
                && lower.get(0).prefixLength == prefix && upper.get(0).prefixLength == prefix) {
            routes.add(block);
            return routes;
        }
        routes.addAll(lower);
        routes.addAll(upper);
        return routes;
    }
}
