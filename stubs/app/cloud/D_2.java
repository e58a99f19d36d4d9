package app.cloud;

/**
 * Stand-in for the progress-listener shape R8 merged into StyleHelper: k(value) reports a value,
 * l() the end (both no-ops there).
 */
public interface D_2 {
    void k(int value);

    void l();
}
