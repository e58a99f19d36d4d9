// Stand-in for Crashlytics' MiddleOutStrategy: keeps the first and last frames of a trace longer
// than the limit (1024 frames, as the caller's limit).
package app.config;

import app.crash.StackTraceTrimmer;

public class TrimStrategy implements StackTraceTrimmer {
    private final int maxFrames = 1024;

    public TrimStrategy(int kind) {
    }

    @Override
    public StackTraceElement[] trimStackTrace(StackTraceElement[] stackTrace) {
        if (stackTrace.length <= maxFrames) {
            return stackTrace;
        }
        int head = maxFrames / 2;
        int tail = maxFrames - head;
        StackTraceElement[] out = new StackTraceElement[maxFrames];
        System.arraycopy(stackTrace, 0, out, 0, head);
        System.arraycopy(stackTrace, stackTrace.length - tail, out, head, tail);
        return out;
    }
}
