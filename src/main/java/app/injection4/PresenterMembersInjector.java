/*
 * Assigns the given StateHolder to a RailCallingPointsPresenter's reducer field after
 * construction.
 */
package app.injection4;

import app.journey.loading.StateHolder;

public final class PresenterMembersInjector {
    public static void injectDependency(RailCallingPointsPresenter instance, StateHolder stateHolder) {
        instance.reducer = stateHolder;
    }
}
