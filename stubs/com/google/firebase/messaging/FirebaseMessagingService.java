// Stand-in for firebase-messaging's FirebaseMessagingService (see FirebaseMessaging): the push
// service that delivers to it is not rebuilt. It is a plain service; whatever delivers a message
// or a new token calls onMessageReceived or onNewToken, which do nothing unless overridden.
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
