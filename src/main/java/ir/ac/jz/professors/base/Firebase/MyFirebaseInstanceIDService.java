/*
 * Logs the refreshed Firebase instance ID token at debug level under the tag "TOKEN: " each time
 * it changes, and silently discards any exception raised while fetching or logging it.
 */
package ir.ac.jz.professors.base.Firebase;

import android.util.Log;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.FirebaseInstanceIdService;

public class MyFirebaseInstanceIDService extends FirebaseInstanceIdService {

    @Override
    public void onTokenRefresh() {
        try {
            String refreshedToken = FirebaseInstanceId.getInstance().getToken();
            Log.d("TOKEN: ", refreshedToken);
        }catch (Exception e){
        }
    }
}
