/*
 * Dagger factory that builds a FlavourPagerAdapter from a FragmentManager and a FlavourProvider;
 * the providers are only stored until get() is called.
 */
package flavour;

import androidx.fragment.app.FragmentManager;

import app.config2.FlavourProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class TicketsPagerAdapterFactory implements Factory<FlavourPagerAdapter> {
    private final Provider<FragmentManager> fragmentManagerProvider;
    private final Provider<FlavourProvider> navigatorProvider;

    public TicketsPagerAdapterFactory(Provider<FragmentManager> fragmentManagerProvider, Provider<FlavourProvider> navigatorProvider) {
        this.fragmentManagerProvider = fragmentManagerProvider;
        this.navigatorProvider = navigatorProvider;
    }

    public static TicketsPagerAdapterFactory create(Provider<FragmentManager> fragmentManagerProvider, Provider<FlavourProvider> navigatorProvider) {
        return new TicketsPagerAdapterFactory(fragmentManagerProvider, navigatorProvider);
    }

    /**
     * Resolves both providers when called and passes FragmentManager first and FlavourProvider
     * second, matching the adapter constructor.
     */
    public static FlavourPagerAdapter newInstance(Provider<FragmentManager> fragmentManagerProvider, Provider<FlavourProvider> navigatorProvider) {
        return new FlavourPagerAdapter(fragmentManagerProvider.get(), navigatorProvider.get());
    }

    /**
     * Builds a new adapter on every call and caches nothing, so callers that must share one
     * adapter have to keep the result.
     */
    @Override
    public FlavourPagerAdapter get() {
        return newInstance(fragmentManagerProvider, navigatorProvider);
    }
}
