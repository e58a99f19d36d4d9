// Stand-in for com.google.firebase.FirebaseApp: the default app exists always, holds the
// application context and hands out its components (created once each, by their no-argument
// constructor). No Google server is contacted.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class FirebaseApp {
    private static FirebaseApp instance;

    /** The application context. */
    public final Context a;
    private final Map<Class<?>, Object> components = new HashMap<>();

    protected FirebaseApp(Context context) {
        this.a = context;
    }

    public static synchronized FirebaseApp getInstance() {
        if (instance == null) instance = new v4.f_2(applicationContext());
        return instance;
    }

    public Context getApplicationContext() {
        return a;
    }

    public <T> T get(Class<T> type) {
        synchronized (components) {
            Object component = components.get(type);
            if (component == null) {
                try {
                    component = type.getDeclaredConstructor().newInstance();
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("No stand-in component " + type.getName(), e);
                }
                components.put(type, component);
            }
            return type.cast(component);
        }
    }

    /** The running application (the real library gets it from its content provider). */
    public static Context applicationContext() {
        try {
            Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
            return (Context) app;
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
