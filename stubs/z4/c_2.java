// Stand-in for AnalyticsConnector.ConditionalUserProperty (z4.c_2): a origin, b name, c value,
// d trigger event name, e trigger timeout (ms), j time to live (ms), m creation time (ms).
package z4;

public final class c_2 {
    public String a;
    public String b;
    public Object c;
    public String d;
    public long e;
    public long j;
    public long m;
}
