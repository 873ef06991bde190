/*
 * Static setters that each assign one dependency to a field of a TicketSearchFragment. Go by each
 * method's parameter type and target field rather than its name: injectNavigator stores a
 * JourneySelvoDorListener in parentController, and injectRepository stores a ResourceProvider in
 * resources. No method checks for null, and a second call replaces the earlier value.
 */
package app.ralbevio;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;

import app.recentsearch.RecentSearchAdapter;

import app.tickets.journeyselection.JourneySelvoDorListener;


public final class RalbeVioFragmentMembersInjector {
    public static void injectPresenter(TicketSearchFragment instance, RalbeVioPresenter presenter) {
        instance.presenter = presenter;
    }

    public static void injectConfig(TicketSearchFragment instance, RemoteConfigProvider remoteConfigProvider) {
        instance.remoteConfigProvider = remoteConfigProvider;
    }

    public static void injectNavigator(TicketSearchFragment instance, JourneySelvoDorListener journeySelvoDorListener) {
        instance.parentController = journeySelvoDorListener;
    }

    public static void injectEventTracker(TicketSearchFragment instance, FlavourProvider flavourProvider) {
        instance.flavourProvider = flavourProvider;
    }

    public static void injectSessionStore(TicketSearchFragment instance, RecentSearchAdapter recentSearchAdapter) {
        instance.recentTicketSearchesAdapter = recentSearchAdapter;
    }

    public static void injectRepository(TicketSearchFragment instance, ResourceProvider resourceProvider) {
        instance.resources = resourceProvider;
    }
}
