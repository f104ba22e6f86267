/*
 * Stand-in for the push SDK's opened-notification result: notification.payload holds the
 * notification's additional JSON data and its launch URL, notification.groupedNotifications the
 * notifications grouped with it.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

public class NotificationOpenResult {
    public Notification notification;

    public NotificationOpenResult(JSONObject data, String launchUrl, List<Payload> grouped) {
        notification = new Notification();
        notification.payload = new Payload(data, launchUrl);
        notification.groupedNotifications = grouped;
    }

    public static class Notification {
        public Payload payload;
        public List<Payload> groupedNotifications;
    }

    public static class Payload {
        public JSONObject additionalData;
        public String launchURL;

        public Payload(JSONObject data, String launchUrl) {
            additionalData = data;
            launchURL = launchUrl;
        }
    }
}
