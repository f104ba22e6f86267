/*
 * Receives Firebase Cloud Messaging messages, but onMessageReceived has an empty body, so an
 * incoming message triggers no action here.
 */
package ir.ac.jz.professors.base.Firebase;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

}
