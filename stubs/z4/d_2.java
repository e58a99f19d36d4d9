// Stand-in for Firebase's AnalyticsConnector (z4.d_2), kept in memory: c(property) =
// setConditionalUserProperty, d(name) = clearConditionalUserProperty, e(origin) =
// getConditionalUserProperties, h(origin) = getMaxUserProperties.
package z4;

import java.util.ArrayList;
import java.util.List;

public final class d_2 {
    private final List<c_2> properties = new ArrayList<>();

    public synchronized void c(c_2 property) {
        d(property.b);
        properties.add(property);
    }

    public synchronized void d(String name) {
        properties.removeIf(p -> p.b != null && p.b.equals(name));
    }

    public synchronized List<c_2> e(String origin) {
        List<c_2> result = new ArrayList<>();
        for (c_2 p : properties) {
            if (origin == null || origin.equals(p.a)) result.add(p);
        }
        return result;
    }

    /**
     * Fixed 25 for any origin, where the real connector asks Analytics for the limit.
     */
    public int h(String origin) {
        return 25;
    }
}
