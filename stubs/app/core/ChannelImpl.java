// Stand-in for gRPC's ManagedChannelImpl as its delayed-transport listener uses it.
package app.core;

import java.util.concurrent.atomic.AtomicBoolean;

public class ChannelImpl {
    public final AtomicBoolean shutdown = new AtomicBoolean();
    public boolean terminating;
    public boolean terminated;
    public final Object delayedTransport = new Object();
    public final InUseState inUseState = new InUseState();

    /**
     * The body is empty here, while gRPC's channel shuts down its name resolver at this point.
     */
    public void shutdownNameResolver(boolean verifyNotShutdown) {
    }

    public static void maybeTerminate(ChannelImpl channel) {
        if (channel.terminating && channel.shutdown.get()) {
            channel.terminated = true;
        }
    }

    /** gRPC's InUseStateAggregator: the objects currently in use. */
    public static final class InUseState {
        public final java.util.Set<Object> inUse = new java.util.HashSet<>();

        public void update(Object object, boolean inUse) {
            if (inUse) this.inUse.add(object); else this.inUse.remove(object);
        }
    }
}
