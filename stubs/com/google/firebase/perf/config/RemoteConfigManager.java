// Stand-in for com.google.firebase.perf.config.RemoteConfigManager: holds no remote values.
package com.google.firebase.perf.config;

public final class RemoteConfigManager {
}
