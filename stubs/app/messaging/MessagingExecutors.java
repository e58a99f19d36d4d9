// Stand-in for FCM's direct executor (runs work on the calling thread).
package app.messaging;

import java.util.concurrent.Executor;

public final class MessagingExecutors {
    public static final Executor DIRECT = Runnable::run;

    private MessagingExecutors() {
    }
}
