package T6;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for io.realm.internal.async.RealmThreadPoolExecutor under its obfuscated name (Realm
 * has no JVM build): the single thread of BaseRealm.WRITE_EXECUTOR. Its thread is a daemon, so it
 * does not keep a JVM alive.
 */
public class b_2 extends ThreadPoolExecutor {
    public b_2() {
        super(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), runnable -> {
            Thread thread = new Thread(runnable, "RealmWriteExecutor");
            thread.setDaemon(true);
            return thread;
        });
    }
}
