/*
 * Builds a GooglePayBookingTrackerImpl for Dagger, creating a new tracker on each get from the
 * analytics provider's current value.
 */
package googlepay;

import analytics.AnalyticsTracker;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class GooglePayBookingTrackerImpl_Factory implements Factory<GooglePayBookingTrackerImpl> {
  private final Provider<AnalyticsTracker> analyticsProvider;

  public GooglePayBookingTrackerImpl_Factory(Provider<AnalyticsTracker> analyticsProvider) {
    this.analyticsProvider = analyticsProvider;
  }

  public static GooglePayBookingTrackerImpl_Factory create(
      Provider<AnalyticsTracker> analyticsProvider) {
    return new GooglePayBookingTrackerImpl_Factory(analyticsProvider);
  }

  public static GooglePayBookingTrackerImpl newInstance(Provider<AnalyticsTracker> analyticsProvider) {
    // Static, so callers can build a tracker from any provider without first creating a factory
    // object.
    return new GooglePayBookingTrackerImpl(analyticsProvider.get());
  }

  @Override
  public GooglePayBookingTrackerImpl get() {
    return newInstance(analyticsProvider);
  }
}
