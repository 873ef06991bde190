/*
 * Sends a named ActionEvent to the analytics tracker for each Google Pay booking kind. Each method
 * builds one event that holds only a name and tracks it at once.
 */
package googlepay;

import analytics.AnalyticsTracker;
import app.analytics.ActionEvent;

public class GooglePayBookingTrackerImpl implements GooglePayBookingTracker{

  /**
   * Must be non-null, because every track method calls it directly.
   */
  private AnalyticsTracker analytics;

  public GooglePayBookingTrackerImpl(AnalyticsTracker analytics) {
    this.analytics = analytics;
  }

  @Override
  public void trackOpenReturnBooking() {
    // The event names differ only in the booking kind word, so reports can tell open return,
    // season, return and single apart.
    ActionEvent event = ActionEvent.builder()
      .name("Google_pay_open_return_booking_reference_details")
      .build();
    this.analytics.track(event);
  }

  @Override
  public void trackSeasonBooking() {
    ActionEvent event = ActionEvent.builder()
      .name("Google_pay_season_booking_reference_details")
      .build();
    this.analytics.track(event);
  }

  @Override
  public void trackReturnBooking() {
    ActionEvent event = ActionEvent.builder()
      .name("Google_pay_return_booking_reference_details")
      .build();
    this.analytics.track(event);
  }

  @Override
  public void trackSingleBooking() {
    ActionEvent event = ActionEvent.builder()
      .name("Google_pay_single_booking_reference_details")
      .build();
    this.analytics.track(event);
  }

}
