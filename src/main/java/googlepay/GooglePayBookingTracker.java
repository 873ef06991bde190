/*
 * Analytics contract with one tracking call per Google Pay booking kind.
 */
package googlepay;

public interface GooglePayBookingTracker {
  void trackOpenReturnBooking();
  void trackSeasonBooking();
  void trackReturnBooking();
  void trackSingleBooking();
}
