// Stand-in for Firebase Remote Config's ConfigContainer (the fetched config with its rollout metadata).
package app.config;

import org.json.JSONArray;
import org.json.JSONObject;

public class ConfigContainer {
    public final JSONObject configs;
    public final JSONArray rolloutMetadata;
    public final long templateVersion;

    public ConfigContainer(JSONObject configs, JSONArray rolloutMetadata, long templateVersion) {
        this.configs = configs;
        this.rolloutMetadata = rolloutMetadata;
        this.templateVersion = templateVersion;
    }
}
