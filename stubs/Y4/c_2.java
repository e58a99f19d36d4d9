// Stand-in for Firebase's event Subscriber interface (com.google.firebase.events.Subscriber).
package Y4;

public interface c_2 {
}
