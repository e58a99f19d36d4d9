/*
 * Value object for one rollout assignment, with equals, hashCode and toString all built from its
 * five fields; RolloutBase's static block registers this class with an encoder registry.
 */
package app.rollout;

import textutil.StringBuilderUtil;

public final class RolloutAssignment extends RolloutBase {
    public final String rolloutId;
    public final String variantId;
    public final String parameterKey;
    public final String parameterValue;
    public final long templateVersion;

    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof RolloutBase) {
            RolloutAssignment other = (RolloutAssignment) o;
            // Strings are compared by content and templateVersion by value, so two assignments
            // built separately from the same data are equal.
            return rolloutId.equals(other.rolloutId)
                    && variantId.equals(other.variantId)
                    && parameterKey.equals(other.parameterKey)
                    && parameterValue.equals(other.parameterValue)
                    && templateVersion == other.templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each string's hash is XORed into the running value, and the result is multiplied by
        // 1000003 between fields.
        int h = ((((rolloutId.hashCode() ^ 0xf4243) * 1000003 ^ variantId.hashCode()) * 1000003 ^ parameterKey.hashCode()) * 1000003
                ^ parameterValue.hashCode()) * 1000003;
        long version = this.templateVersion;
        // The long is folded by XORing its high and low halves: a version of 5 gives 0 ^ 5 = 5,
        // while 2^32 + 1 gives 1 ^ (2^32 + 1) = 2^32, which becomes 0 when cast to int.
        return h ^ (int) (version >>> 32 ^ version);
    }

    @Override
    public final String toString() {
        // appendAndBuild receives the builder with four fields already written, then the version
        // and "}" that finish the text.
        return StringBuilderUtil.appendAndBuild(new StringBuilder("RolloutAssignment{rolloutId=").append(rolloutId)
                .append(", variantId=").append(variantId).append(", parameterKey=").append(parameterKey)
                .append(", parameterValue=").append(parameterValue).append(", templateVersion="),
                templateVersion, "}");
    }
}
