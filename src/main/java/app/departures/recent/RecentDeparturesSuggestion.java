/*
 * Sends a fixed analytics event when a recent departure board suggestion is shown, through the
 * tracker supplied at construction.
 */
package app.departures.recent;

import app.analytics.AnalyticsEvent;
import analytics.AnalyticsTracker;

public class RecentDeparturesSuggestion implements RecentDeparturesFeature {

	private AnalyticsTracker eventLogger;

	public RecentDeparturesSuggestion(AnalyticsTracker eventLogger) {
		this.eventLogger = eventLogger;
	}

	@Override
	public void showSuggestion() {
		// A new event is built on each call, and its category, action and label never change.
		AnalyticsEvent event = AnalyticsEvent.builder()
				.category("Rail Departures Board")
				.action("Tap on a recent Rail Live Times Departure Board")
				.label("Quick access to recently viewed rail departure boards")
				.build();
		eventLogger.track(event);
	}
}
