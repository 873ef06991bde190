package app.journey.loading;

import dagger.MembersInjector;

public final class JourneyPresenterMembersInjector implements MembersInjector<TicketDetailsAdapter> {


  /**
   * Writes the field directly, so it must be visible from this package.
   */
  public static void injectField(TicketDetailsAdapter instance, Passenger2 field) {
    instance.passenger = field;
  }
}
