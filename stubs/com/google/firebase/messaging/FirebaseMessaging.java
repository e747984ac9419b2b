// Stand-in for Firebase Cloud Messaging: one instance per app, initExecutor its background executor,
// the token a per-installation id kept in the app's prefs (no FCM backend here).
package com.google.firebase.messaging;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import unnamed.FirebaseApp;

public final class FirebaseMessaging {
    private static final Map<FirebaseApp, FirebaseMessaging> byApp = new HashMap<>();

    public final FirebaseApp app;
    public final Executor initExecutor = Executors.newSingleThreadExecutor();

    private FirebaseMessaging(FirebaseApp app) {
        this.app = app;
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        FirebaseMessaging messaging = byApp.get(app);
        if (messaging == null) {
            messaging = new FirebaseMessaging(app);
            byApp.put(app, messaging);
        }
        return messaging;
    }

    public String blockingGetToken() {
        SharedPreferences prefs = app.context.getSharedPreferences("com.google.android.gms.appid", Context.MODE_PRIVATE);
        String token = prefs.getString("token", null);
        if (token == null) {
            token = app.options.gcmSenderId + ":" + UUID.randomUUID();
            prefs.edit().putString("token", token).apply();
        }
        return token;
    }
}
