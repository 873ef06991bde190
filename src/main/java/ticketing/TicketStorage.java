/*
 * Values are stored as Object, so readers must cast them. Each value stays until remove is called
 * for its key or the process ends.
 */
package ticketing;

import java.util.HashMap;
import java.util.Map;

/**
 * In-memory hand-over between screens, by key: a journey put under "train_ticket_cta_data" by a
 * route screen is read by the tickets tab. Nothing is written to storage.
 */
public final class TicketStorage {

    /**
     * Every access goes through the static synchronized methods, which all lock on the
     * TicketStorage class, so only one thread touches the map at a time.
     */
    private static final Map<String, Object> values = new HashMap<>();

    private TicketStorage() {
    }

    public static synchronized void put(String key, Object value) {
        values.put(key, value);
    }

    public static synchronized Object get(String key) {
        return values.get(key);
    }

    public static synchronized Object remove(String key) {
        return values.remove(key);
    }
}
