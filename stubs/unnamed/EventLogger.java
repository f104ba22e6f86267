/*
 * Stand-in for the crash and analytics kit's event logger (the kit's client SDK is not served).
 * It records the events it is given, in order, so that they can be read back.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EventLogger {
    private static final EventLogger INSTANCE = new EventLogger();
    private final List<Object> events = new ArrayList<>();

    public static EventLogger getInstance() {
        return INSTANCE;
    }

    public synchronized void logCustom(CustomEvent event) {
        events.add(event);
    }

    public synchronized void logContentView(ContentViewEvent event) {
        events.add(event);
    }

    /**
     * @return the events logged so far
     */
    public synchronized List<Object> events() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
