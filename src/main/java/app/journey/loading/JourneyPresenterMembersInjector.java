/*
 * Writes a Passenger2 into a TicketDetailsAdapter's passenger field after construction.
 */
package app.journey.loading;

public final class JourneyPresenterMembersInjector {


  public static void injectField(TicketDetailsAdapter instance, Passenger2 field) {
    instance.passenger = field;
  }
}
