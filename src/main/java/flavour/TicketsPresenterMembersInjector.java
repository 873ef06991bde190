/*
 * Writes the FlavourProvider into an existing TicketsPresenter's navigator field.
 */
package flavour;

import app.config2.FlavourProvider;

public final class TicketsPresenterMembersInjector {
    public static void injectNavigator(TicketsPresenter instance, FlavourProvider navigator) {
        instance.navigator = navigator;
    }
}
