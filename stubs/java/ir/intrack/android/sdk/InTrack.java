// Stand-in for the InTrack analytics SDK's InTrack: events and the logged-in user are recorded in
// memory; nothing is sent.
package ir.intrack.android.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class InTrack {

    /** One recorded event: its name and attributes (empty when none were given). */
    public static final class Event {
        public final String name;
        public final Map<String, Object> attributes;

        Event(String name, Map<String, Object> attributes) {
            this.name = name;
            this.attributes = attributes == null ? Collections.<String, Object>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, Object>(attributes));
        }
    }

    private static final List<Event> events = new ArrayList<Event>();
    private static UserDetails loggedInUser;

    private InTrack() {
    }

    public static synchronized void recordEvent(String eventName) {
        events.add(new Event(eventName, null));
    }

    public static synchronized void recordEvent(String eventName, Map<String, Object> attributes) {
        events.add(new Event(eventName, attributes));
    }

    public static synchronized void recordLogin(UserDetails userDetails) {
        loggedInUser = userDetails;
    }

    /** Events recorded so far, oldest first. */
    public static synchronized List<Event> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<Event>(events));
    }

    public static synchronized UserDetails getLoggedInUser() {
        return loggedInUser;
    }
}
