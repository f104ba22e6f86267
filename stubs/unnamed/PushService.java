/*
 * Stand-in for the push service's client SDK (not served). It keeps the enabled and sound flags in
 * the app's preferences and the tags it is sent, and hands the opened-notification handler on, so
 * that an opened notification can be delivered to it through openNotification.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

public class PushService {
    private static Context context;
    private static NotificationOpenedHandler openedHandler;
    private static final Map<String, String> tags = new HashMap<>();

    /**
     * Handles a notification that the user opened.
     */
    public interface NotificationOpenedHandler {
        void notificationOpened(NotificationOpenResult result);
    }

    public enum DisplayOption {
        None,
        InAppAlert,
        Notification
    }

    public static Builder startInit(Context context) {
        PushService.context = context.getApplicationContext();
        return new Builder();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("push_service", Context.MODE_PRIVATE);
    }

    public static void sendTag(String key, String value) {
        tags.put(key, value);
    }

    public static boolean isEnabled() {
        return prefs(context).getBoolean("enabled", true);
    }

    public static void setEnabled(boolean enabled) {
        prefs(context).edit().putBoolean("enabled", enabled).apply();
    }

    public static boolean isSoundEnabled(Context context) {
        return prefs(context).getBoolean("sound", true);
    }

    public static void setSoundEnabled(boolean enabled) {
        prefs(context).edit().putBoolean("sound", enabled).apply();
    }

    /**
     * Delivers an opened notification to the handler the app registered.
     */
    public static void openNotification(NotificationOpenResult result) {
        if (openedHandler != null) openedHandler.notificationOpened(result);
    }

    public static class Builder {
        private DisplayOption displayOption = DisplayOption.Notification;
        private NotificationOpenedHandler handler;
        private boolean unsubscribeWhenDisabled;

        public Builder displayOption(DisplayOption option) {
            this.displayOption = option;
            return this;
        }

        public Builder notificationOpenedHandler(NotificationOpenedHandler handler) {
            this.handler = handler;
            return this;
        }

        public Builder unsubscribeWhenNotificationsDisabled(boolean unsubscribe) {
            this.unsubscribeWhenDisabled = unsubscribe;
            return this;
        }

        public void init() {
            openedHandler = handler;
        }
    }
}
