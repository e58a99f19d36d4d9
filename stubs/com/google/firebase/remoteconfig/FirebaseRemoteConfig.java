// Stand-in for com.google.firebase.remoteconfig.FirebaseRemoteConfig. There is no Remote Config
// server: the values come from a local file named by the system property "mypocket.remoteconfig"
// (a .json object, or any other name read as .properties; a JSON value that is not a string is
// used as its JSON text). Without the property every key is empty. The file is read on first use
// and again on each fetchAndActivate(), so a run can change maintenance, force update and news.
// The one instance is an N5.b_2, so that every name the files use for it fits.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

public class FirebaseRemoteConfig {
    public static final String FILE_PROPERTY = "mypocket.remoteconfig";

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> values;

    protected FirebaseRemoteConfig() {
    }

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new N5.b_2();
        return instance;
    }

    public Task<Boolean> fetchAndActivate() {
        synchronized (this) {
            values = load();
        }
        return Tasks.forResult(Boolean.TRUE);
    }

    public Task<Boolean> activate() {
        return fetchAndActivate();
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> newDefaults) {
        synchronized (this) {
            defaults.clear();
            for (Map.Entry<String, Object> e : newDefaults.entrySet()) {
                defaults.put(e.getKey(), String.valueOf(e.getValue()));
            }
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(Object settings) {
        return Tasks.forResult(null);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (values == null) values = load();
        String value = values.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, FirebaseRemoteConfigValue.VALUE_SOURCE_REMOTE);
        value = defaults.get(key);
        if (value != null) return new FirebaseRemoteConfigValue(value, FirebaseRemoteConfigValue.VALUE_SOURCE_DEFAULT);
        return new FirebaseRemoteConfigValue("", FirebaseRemoteConfigValue.VALUE_SOURCE_STATIC);
    }

    public String getString(String key) {
        return getValue(key).asString();
    }

    public long getLong(String key) {
        return getValue(key).asLong();
    }

    public boolean getBoolean(String key) {
        return getValue(key).asBoolean();
    }

    private static Map<String, String> load() {
        Map<String, String> result = new HashMap<>();
        String path = System.getProperty(FILE_PROPERTY);
        if (path == null || path.isEmpty()) return result;
        try {
            if (path.endsWith(".json")) {
                JSONObject json = new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    result.put(key, String.valueOf(json.get(key)));
                }
            } else {
                Properties properties = new Properties();
                try (InputStream in = new FileInputStream(path)) {
                    properties.load(new InputStreamReader(in, StandardCharsets.UTF_8));
                }
                for (String key : properties.stringPropertyNames()) result.put(key, properties.getProperty(key));
            }
        } catch (IOException | JSONException e) {
            throw new IllegalStateException("Remote Config stand-in: cannot read " + path, e);
        }
        return result;
    }
}
