// Stand-in for Play Core's in-app update (com.google.android.play.core:app-update), which needs the
// Play Store app and can't run here: hands out an AppUpdateManager that finds no update. Members
// the app calls only.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private AppUpdateManagerFactory() {
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager();
    }
}
