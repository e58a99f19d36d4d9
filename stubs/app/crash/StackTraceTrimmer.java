// Stand-in for Crashlytics' StackTraceTrimmingStrategy.
package app.crash;

public interface StackTraceTrimmer {
    StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace);
}
