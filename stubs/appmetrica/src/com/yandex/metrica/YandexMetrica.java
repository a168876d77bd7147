// Stand-in for AppMetrica's YandexMetrica (the analytics service can't be reached here): activation
// keeps the config, and events are written to the log instead of being sent. Members the app calls
// only.
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;

public final class YandexMetrica {
    private static YandexMetricaConfig config;
    private static boolean activityTracking;

    private YandexMetrica() {
    }

    public static synchronized void activate(Context context, YandexMetricaConfig newConfig) {
        config = newConfig;
    }

    public static synchronized void enableActivityAutoTracking(Application application) {
        // Only a flag here; no sessions are tracked.
        activityTracking = true;
    }

    public static synchronized void reportEvent(String eventName) {
        if (config == null) return;
        Log.i("AppMetrica", eventName);
    }
}
