// Stand-in for javax.inject.Provider under its short name (X6.a): get() supplies a value.
package X6;

public interface a {
    Object get();
}
