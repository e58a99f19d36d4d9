// Stand-in for Firebase's event handler interface (com.google.firebase.events.EventHandler).
package S5;

public interface o_2 {
}
