/*
 * Sends two kinds of analytics records through the EventLogger singleton: a custom event named
 * after a screen, with the action under the "Action" attribute, and a content-view event named by
 * a title and typed by its origin. The three enums supply those strings, and each toString returns
 * the constant's own name.
 */
package unnamed;

public class Analytics {
    /**
     * Example: logAction(Screen.ClassList, Action.RegisterAttendance) logs a custom event
     * "ClassList" whose Action attribute is "RegisterAttendance".
     */
    public static void logAction(Screen screen, Action action) {
        EventLogger.getInstance().logCustom(new CustomEvent(screen.toString())
                .putCustomAttribute("Action", action.toString()));
    }

    /**
     * A null origin throws NullPointerException when its toString is called.
     */
    public static void logEvent(String eventTitle, Origin origin) {
        EventLogger.getInstance().logContentView(new ContentViewEvent()
                .putContentName(eventTitle)
                .putContentType(origin.toString()));
    }

    public enum Screen {
        ClassList;

        @Override
        public String toString() {
            switch (this) {
                case ClassList:
                    return "ClassList";
                default:
                    return super.toString();
            }
        }
    }

    public enum Action {
        RegisterAttendance;

        @Override
        public String toString() {
            switch (this) {
                case RegisterAttendance:
                    return "RegisterAttendance";
                default:
                    return super.toString();
            }
        }
    }

    public enum Origin {
        Fragment,
        Activity;

        @Override
        public String toString() {
            switch (this) {
                case Fragment:
                    return "Fragment";
                case Activity:
                    return "Activity";
                default:
                    return super.toString();
            }
        }
    }
}
