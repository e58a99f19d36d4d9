// Stand-in for Remote Config's RolloutsState (the set of rollout assignments).
package app.rollout;

import java.util.Set;

public final class RolloutsSnapshot {
    public final Set<RolloutBase> rollouts;

    public RolloutsSnapshot(Set<RolloutBase> rollouts) {
        this.rollouts = rollouts;
    }
}
