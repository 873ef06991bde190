/*
 * Logs the journeyRouteOptionSelected event through the analytics tracker each time a route option
 * is selected, passing the Android context it was built with.
 */
package app.journey.analytics;

import android.content.Context;

import app.feedback.AnalyticsTracker;

public class JourneyRouteOptionTracker implements JourneyRouteOptionListener {

	private AnalyticsTracker analytics;
	private Context context;

	public JourneyRouteOptionTracker(AnalyticsTracker analytics,
	                                 Context context) {
		this.analytics = analytics;
		this.context = context;
	}

	@Override
	public void trackRouteOptionSelected() {
		analytics.trackEvent(context, "journeyRouteOptionSelected");
	}
}
