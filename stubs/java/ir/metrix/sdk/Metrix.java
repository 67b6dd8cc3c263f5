// Stand-in for the Metrix analytics SDK's Metrix: events and the install referrer are recorded in
// memory; nothing is sent.
package ir.metrix.sdk;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Metrix {

    /** One recorded event: its name, attributes and metrics. */
    public static final class Event {
        public final String name;
        public final Map<String, String> attributes;
        public final Map<String, Double> metrics;

        Event(String name, Map<String, String> attributes, Map<String, Double> metrics) {
            this.name = name;
            this.attributes = attributes == null ? Collections.<String, String>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, String>(attributes));
            this.metrics = metrics == null ? Collections.<String, Double>emptyMap()
                    : Collections.unmodifiableMap(new HashMap<String, Double>(metrics));
        }
    }

    private static Metrix instance;

    private final List<Event> events = new ArrayList<Event>();
    private String referrer;

    private Metrix() {
    }

    public static synchronized Metrix getInstance() {
        if (instance == null) {
            instance = new Metrix();
        }
        return instance;
    }

    public synchronized void newEvent(String slug, Map<String, String> attributes, Map<String, Double> metrics) {
        events.add(new Event(slug, attributes, metrics));
    }

    /** Events recorded so far, oldest first. */
    public synchronized List<Event> getRecordedEvents() {
        return Collections.unmodifiableList(new ArrayList<Event>(events));
    }

    synchronized void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public synchronized String getReferrer() {
        return referrer;
    }
}
