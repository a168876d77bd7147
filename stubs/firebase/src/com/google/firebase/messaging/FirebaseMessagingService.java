// Stand-in for Firebase Cloud Messaging's FirebaseMessagingService (the push service can't be reached
// here, so nothing delivers to it but the caller): a plain Service whose callbacks do nothing until
// overridden. Members the app calls only.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
