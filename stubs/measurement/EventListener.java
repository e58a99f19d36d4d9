// Stand-in for Firebase Analytics' OnEventListener as registered with the measurement client.
package measurement;

public class EventListener {
    public Object value;
}
