/*
 * EventBuilder collects category, action, label and parameters, and build creates the
 * AnalyticsEvent from them. build copies the parameters into a read-only insertion-ordered map, so
 * the event stays fixed once built. Each setter has one or more aliases, and setDescription is one
 * of the label's aliases. label, setLabel and setDescription write the same field, so the last
 * call wins. Nothing is required: category, action and label may each stay null.
 */
package app.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * An analytics event: a category, an action and a label, with extra parameters. Built with
 * {@link EventBuilder}; the description of an event is sent as its label.
 */
public class AnalyticsEvent {
    private final String category;
    private final String action;
    private final String label;
    private final Map<String, Object> params;

    private AnalyticsEvent(String category, String action, String label, Map<String, Object> params) {
        this.category = category;
        this.action = action;
        this.label = label;
        // The copy cuts the event off from the builder's map; wrapping it stops changes through
        // getParams.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    public static EventBuilder builder() {
        return new EventBuilder();
    }

    public String getCategory() {
        return category;
    }

    public String getAction() {
        return action;
    }

    public String getLabel() {
        return label;
    }

    /**
     * Returns the label field; there is no separate description.
     */
    public String getDescription() {
        return label;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class EventBuilder {
        private String category;
        private String action;
        private String label;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public static EventBuilder newBuilder() {
            return new EventBuilder();
        }

        public static EventBuilder newEvent() {
            return new EventBuilder();
        }

        public static EventBuilder builder() {
            return new EventBuilder();
        }

        public EventBuilder category(String category) {
            this.category = category;
            return this;
        }

        public EventBuilder setCategory(String category) {
            return category(category);
        }

        public EventBuilder action(String action) {
            this.action = action;
            return this;
        }

        public EventBuilder setAction(String action) {
            return action(action);
        }

        public EventBuilder label(String label) {
            this.label = label;
            return this;
        }

        public EventBuilder setLabel(String label) {
            return label(label);
        }

        /**
         * Writes the label, replacing any label set earlier.
         */
        public EventBuilder setDescription(String description) {
            return label(description);
        }

        /** A null value leaves the parameter out. */
        public EventBuilder property(String key, Object value) {
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        /**
         * A null map is ignored. Each entry goes through property(), so null values drop out and
         * repeated keys overwrite. For example, a map of a=1 and b=null adds only a.
         */
        public EventBuilder parameters(Map<String, ?> parameters) {
            if (parameters != null) {
                for (Map.Entry<String, ?> entry : parameters.entrySet()) {
                    property(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public AnalyticsEvent build() {
            // Can be called more than once; each event gets its own copy of the parameters at that
            // moment.
            return new AnalyticsEvent(category, action, label, params);
        }
    }
}
