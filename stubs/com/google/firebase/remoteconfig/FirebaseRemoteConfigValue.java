// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfigValue: one value of the local
// Remote Config file (see FirebaseRemoteConfig). d() is asString() under the release build's
// short name.
package com.google.firebase.remoteconfig;

public final class FirebaseRemoteConfigValue {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private final String value;
    private final int source;

    FirebaseRemoteConfigValue(String value, int source) {
        this.value = value;
        this.source = source;
    }

    public String asString() {
        return value;
    }

    public String d() {
        return value;
    }

    /**
     * The conversions ignore source, unlike Firebase, which gives the default (0, false, empty)
     * for VALUE_SOURCE_STATIC.
     */
    public long asLong() {
        if (value.isEmpty()) return 0L;
        try {
            return Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            throw new IllegalArgumentException("[Value: " + value + "] cannot be converted to a long.");
        }
    }

    public double asDouble() {
        if (value.isEmpty()) return 0d;
        // Unparseable text throws a bare NumberFormatException, where Firebase wraps it in its own
        // IllegalArgumentException.
        return Double.parseDouble(value.trim());
    }

    public boolean asBoolean() {
        String v = value.trim().toLowerCase();
        if (v.isEmpty() || v.equals("0") || v.equals("false") || v.equals("f") || v.equals("no") || v.equals("n") || v.equals("off")) {
            return false;
        }
        if (v.equals("1") || v.equals("true") || v.equals("t") || v.equals("yes") || v.equals("y") || v.equals("on")) {
            return true;
        }
        throw new IllegalArgumentException("[Value: " + value + "] cannot be interpreted as a boolean.");
    }

    public int getSource() {
        return source;
    }
}
