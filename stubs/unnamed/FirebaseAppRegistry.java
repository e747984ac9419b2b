// Stand-in for com.google.firebase.FirebaseApp: the apps set up in this process, by name.
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseAppRegistry {
    public static final String DEFAULT_NAME = "[DEFAULT]";
    public static final Object LOCK = new Object();
    public static final Map<String, FirebaseAppRegistry> instances = new HashMap<>();

    public final Context context;
    public final FirebaseOptions options;

    private FirebaseAppRegistry(Context context, FirebaseOptions options) {
        this.context = context;
        this.options = options;
    }

    public static FirebaseAppRegistry initializeApp(Context context, FirebaseOptions options) {
        synchronized (LOCK) {
            if (instances.containsKey(DEFAULT_NAME)) {
                throw new IllegalStateException("FirebaseApp name " + DEFAULT_NAME + " already exists!");
            }
            FirebaseAppRegistry app = new FirebaseAppRegistry(context, options);
            instances.put(DEFAULT_NAME, app);
            return app;
        }
    }

    public static FirebaseAppRegistry getDefaultApp() {
        synchronized (LOCK) {
            FirebaseAppRegistry app = instances.get(DEFAULT_NAME);
            if (app == null) {
                throw new IllegalStateException("Default FirebaseApp is not initialized in this process.");
            }
            return app;
        }
    }
}
