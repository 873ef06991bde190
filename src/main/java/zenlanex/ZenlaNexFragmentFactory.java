/*
 * Builds ZenlaNexFragment instances: each get draws a presenter, activity and adapter from their
 * providers, constructs the fragment, then injects the favourite click listener into the new
 * instance through FavouriteViewClickListenerInjector. A fresh fragment is created on every call,
 * with no caching.
 */
package zenlanex;

import android.app.Activity;

import app.bus.realtime.BusRealTimeView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;
import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteViewClickListenerInjector;

import dagger.internal.Factory;
import app.inject.Provider;

public final class ZenlaNexFragmentFactory implements Factory<ZenlaNexFragment> {

    private final Provider<BusRealTimeView> presenterProvider;
    private final Provider<Activity> activityProvider;
    private final Provider<ZenlaNexAdapter> adapterProvider;

    /**
     * Not passed to the constructor; used only for the injection step after construction.
     */
    private final Provider<FavouriteView.FavouriteClickListener> favouriteProvider;

    public ZenlaNexFragmentFactory(Provider<BusRealTimeView> presenterProvider, Provider<Activity> activityProvider, Provider<ZenlaNexAdapter> adapterProvider, Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
        this.presenterProvider = presenterProvider;
        this.activityProvider = activityProvider;
        this.adapterProvider = adapterProvider;
        this.favouriteProvider = favouriteProvider;
    }

    @Override
    public ZenlaNexFragment get() {
        return newInstance(presenterProvider, activityProvider, adapterProvider, favouriteProvider);
    }

    public static ZenlaNexFragmentFactory create(Provider<BusRealTimeView> presenterProvider, Provider<Activity> activityProvider, Provider<ZenlaNexAdapter> adapterProvider, Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
        return new ZenlaNexFragmentFactory(presenterProvider, activityProvider, adapterProvider, favouriteProvider);
    }

    public static ZenlaNexFragment newInstance(Provider<BusRealTimeView> presenterProvider, Provider<Activity> activityProvider, Provider<ZenlaNexAdapter> adapterProvider, Provider<FavouriteView.FavouriteClickListener> favouriteProvider) {
        // Providers are read in this order on each call; whether presenter and adapter objects are
        // shared between fragments depends on those providers.
        ZenlaNexFragment instance = new ZenlaNexFragment(presenterProvider.get(), activityProvider.get(), adapterProvider.get());
        // Member injection happens after construction, so the listener is not available inside the
        // constructor.
        FavouriteViewClickListenerInjector.injectFavouriteClickListener(instance, favouriteProvider.get());
        return instance;
    }
}
