/*
 * Dagger factory for TicketsPresenter. Each get() resolves the tracker and adapter providers for
 * the constructor, then sets the navigator through TicketsPresenterMembersInjector before
 * returning a new instance.
 */
package flavour;

import app.config2.FlavourProvider;
import app.planning.child.ChildResultListener;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketsPresenterFactory implements Factory<TicketsPresenter> {

    private final Provider<ChildResultListener> trackerProvider;
    private final Provider<FlavourPagerAdapter> adapterProvider;
    private final Provider<FlavourProvider> navigatorProvider;

    public TicketsPresenterFactory(Provider<ChildResultListener> trackerProvider, Provider<FlavourPagerAdapter> adapterProvider, Provider<FlavourProvider> navigatorProvider) {
        this.trackerProvider = trackerProvider;
        this.adapterProvider = adapterProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static TicketsPresenterFactory create(Provider<ChildResultListener> trackerProvider, Provider<FlavourPagerAdapter> adapterProvider, Provider<FlavourProvider> navigatorProvider) {
        return new TicketsPresenterFactory(trackerProvider, adapterProvider, navigatorProvider);
    }

    /**
     * The navigator is assigned after construction but before the instance leaves this method. A
     * presenter built through this path therefore always has its navigator set, and onViewCreated
     * relies on that.
     */
    public static TicketsPresenter newInstance(Provider<ChildResultListener> trackerProvider, Provider<FlavourPagerAdapter> adapterProvider, Provider<FlavourProvider> navigatorProvider) {
        TicketsPresenter instance = new TicketsPresenter(trackerProvider.get(), adapterProvider.get());
        TicketsPresenterMembersInjector.injectNavigator(instance, navigatorProvider.get());
        return instance;
    }

    /**
     * No caching: each call yields a separate presenter with its providers resolved again.
     */
    @Override
    public TicketsPresenter get() {
        return newInstance(trackerProvider, adapterProvider, navigatorProvider);
    }
}
