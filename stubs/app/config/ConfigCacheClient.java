// Stand-in for Firebase Remote Config's ConfigCacheClient: holds the last config container.
package app.config;

public class ConfigCacheClient {
    private volatile ConfigContainer cached;

    public ConfigContainer loadCached() {
        return cached;
    }

    public void put(ConfigContainer container) {
        cached = container;
    }
}
