package app.injection4;

import app.journey.loading.StateHolder;

import dagger.MembersInjector;

/**
 * Sets the presenter's reducer field directly, which means that field must stay visible to this
 * package.
 */
public final class PresenterMembersInjector implements MembersInjector<RailCallingPointsPresenter> {
    public static void injectDependency(RailCallingPointsPresenter instance, StateHolder stateHolder) {
        instance.reducer = stateHolder;
    }
}
