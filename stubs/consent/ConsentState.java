// Stand-in for Firebase Analytics' consent state.
package consent;

public enum ConsentState {
    UNINITIALIZED, POLICY, DENIED, GRANTED
}
