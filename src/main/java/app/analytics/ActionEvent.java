/*
 * ScreenEventBuilder collects a screen name and parameters, and build creates the ActionEvent from
 * them. The static factories all return a new empty builder. Every name setter forwards to
 * screenName, so whichever is called last wins. build copies the parameters into a new
 * insertion-ordered map and wraps it read-only. Later builder calls therefore never reach an event
 * already built, and getParams callers cannot change it.
 */
package app.analytics;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/** A screen (or content) view, by name, with extra parameters. Built with {@link ScreenEventBuilder}. */
public class ActionEvent {
    private final String screenName;
    private final Map<String, Object> params;

    private ActionEvent(String screenName, Map<String, Object> params) {
        this.screenName = screenName;
        // The copy detaches the event from the builder's map, and LinkedHashMap keeps the order in
        // which parameters were added.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(params));
    }

    public static ScreenEventBuilder builder() {
        return new ScreenEventBuilder();
    }

    public String getScreenName() {
        return screenName;
    }

    /**
     * Same field as getScreenName.
     */
    public String getName() {
        return screenName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public static class ScreenEventBuilder {
        private String screenName;
        private final Map<String, Object> params = new LinkedHashMap<>();

        public static ScreenEventBuilder builder() {
            return new ScreenEventBuilder();
        }

        public static ScreenEventBuilder newBuilder() {
            return new ScreenEventBuilder();
        }

        public static ScreenEventBuilder newEvent() {
            return new ScreenEventBuilder();
        }

        public ScreenEventBuilder screenName(String screenName) {
            this.screenName = screenName;
            return this;
        }

        public ScreenEventBuilder name(String name) {
            return screenName(name);
        }

        public ScreenEventBuilder screen(String name) {
            return screenName(name);
        }

        public ScreenEventBuilder setName(String name) {
            return screenName(name);
        }

        public ScreenEventBuilder setScreenName(String name) {
            return screenName(name);
        }

        public ScreenEventBuilder setContentName(String name) {
            return screenName(name);
        }

        public ScreenEventBuilder property(String key, Object value) {
            // Null values are skipped, so property(k, null) after property(k, v) leaves v in
            // place.
            if (value != null) {
                params.put(key, value);
            }
            return this;
        }

        public ActionEvent build() {
            // Without any name setter the event's screen name is null; one builder can build
            // several events, each with its own copy.
            return new ActionEvent(screenName, params);
        }
    }
}
