/*
 * Stand-in for the push SDK's opened-notification result: a.d is the notification's payload (f its
 * additional JSON data, k its launch URL), a.f the notifications grouped with it.
 */
package unnamed;

import org.json.JSONObject;

import java.util.List;

public class gio {
    public Notification a;

    public gio(JSONObject data, String launchUrl, List<Payload> grouped) {
        a = new Notification();
        a.d = new Payload(data, launchUrl);
        a.f = grouped;
    }

    public static class Notification {
        public Payload d;
        public List<Payload> f;
    }

    public static class Payload {
        public JSONObject f;
        public String k;

        public Payload(JSONObject data, String launchUrl) {
            f = data;
            k = launchUrl;
        }
    }
}
