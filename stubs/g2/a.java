package g2;

/**
 * Stand-in for androidx.profileinstaller's DiagnosticsCallback as R8 merged it: m = the compressed
 * profile diagnostic, n = onResultReceived(code, data).
 */
public interface a {
    void m();

    void n(int code, Object data);
}
