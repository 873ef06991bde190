package app.bridge;

/**
 * Static forwards to Passenger2, each passing the receiver and TimeZoneSource unchanged.
 */
public final class ScopeBridgesKt {
  public static final FormattedText createProducer(JourneyExtras $this$createProducer, TimeZoneSource index) {
    return Passenger2.createProducer($this$createProducer, index);
  }

  public static final FormattedText createBridge(BusinessBinding $this$createProducer, TimeZoneSource index) {
    return Passenger2.createBridge($this$createProducer, index);
  }

  public static final BusinessBinding unwrapScope(FormattedText $this$unwrapScope, TimeZoneSource index) {
    return Passenger2.unwrapScope($this$unwrapScope, index);
  }
}
