// Stand-in for the AutoValue builder of Remote Config's RolloutAssignment.
package app.rollout;

public final class RolloutBuilder {
    public String rolloutId;
    public String variantId;
    public String parameterKey;
    public String parameterValue;
    public long templateVersion;
    public int setBits;

    public RolloutBase build() {
        // build succeeds only when setBits is exactly 1; 0 or any other value throws
        // IllegalStateException naming templateVersion, whatever the templateVersion field itself
        // holds.
        if (setBits != 1) throw new IllegalStateException("Missing required properties: templateVersion");
        return new RolloutAssignment(rolloutId, variantId, parameterKey, parameterValue, templateVersion);
    }
}
