// Stand-in for com.google.firebase.inject.Provider under its short name (q5.b_2): get() supplies
// a component, or null when the library is absent.
package q5;

public interface b_2 {
    Object get();
}
