/*
 * Static entry points that pass each call and its TimeZoneSource, unchanged, to Passenger2.
 * createProducer and createBridge turn JourneyExtras or BusinessBinding into FormattedText, and
 * unwrapScope goes from FormattedText back to BusinessBinding.
 */
package app.bridge;

public final class ScopeBridgesKt {
  public static final FormattedText createProducer(JourneyExtras extras, TimeZoneSource index) {
    return Passenger2.createProducer(extras, index);
  }

  public static final FormattedText createBridge(BusinessBinding binding, TimeZoneSource index) {
    return Passenger2.createBridge(binding, index);
  }

  public static final BusinessBinding unwrapScope(FormattedText text, TimeZoneSource index) {
    return Passenger2.unwrapScope(text, index);
  }
}
