/*
 * Turns an opened push notification into an activity start from the application context. Because
 * no activity is on hand, each intent carries FLAG_ACTIVITY_NEW_TASK. Any exception thrown inside
 * the try, including a JSONException from a missing key, is caught and printed, so that push opens
 * nothing.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

import org.json.JSONObject;

/**
 * Handles a push. A direct launch URL wins; otherwise the JSON "type" field decides what
 * opens.
 */
public class DeepLinkHandler implements PushService.NotificationOpenedHandler {
    /**
     * Held as the context for starting activities, looking up the package manager and showing the
     * toast.
     */
    private Application application;

    public DeepLinkHandler(Application application) {
        this.application = application;
    }

    @Override
    public void notificationOpened(NotificationOpenResult push) {
        JSONObject deepLink = push.notification.payload.additionalData;

        try {

            // When the launch URL is set, the JSON is not read at all.
            if (push.notification.payload.launchURL != null) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(push.notification.payload.launchURL));
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                application.startActivity(i);
            } else {
                Uri uri;
                // getString throws JSONException when "type" or "uri" is missing, and that goes to
                // the catch. A type other than "activity" or "link" matches no case, so nothing
                // opens.
                switch (deepLink.getString("type")) {
                    case "activity":
                        uri = Uri.parse(deepLink.getString("uri"));
                        // Several grouped messages open the message box instead of a single message
                        if (uri.getHost().equals("message")
                                && push.notification.groupedNotifications != null && push.notification.groupedNotifications.size() > 1) {
                            uri = Uri.parse("prof://messagebox");
                        }
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.setData(uri);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // resolveActivity returns null when no installed activity handles the URI.
                        // Starting the intent anyway would throw ActivityNotFoundException, so a
                        // long toast is shown instead.
                        if (intent.resolveActivity(application.getPackageManager()) != null) {
                            application.startActivity(intent);
                        } else {
                            Toast.makeText(application, 2131362075, Toast.LENGTH_LONG).show();
                        }
                        break;
                    // This case opens the URI without a resolve check. If nothing handles it, the
                    // exception from startActivity is caught below.
                    case "link":
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Uri.parse(deepLink.getString("uri")));
                        browserIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        application.startActivity(browserIntent);
                        break;
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
