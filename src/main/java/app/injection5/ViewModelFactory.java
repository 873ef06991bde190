package app.injection5;

import account.AccountService;
import app.config2.ResourceProvider;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Each get() builds a new Passenger2; nothing is cached.
 */
public final class ViewModelFactory implements Factory<Passenger2> {
    private final Provider<ResourceProvider> dataProvider;
    private final Provider<MarketingCloudSdkWrapper> clientProvider;
    private final Provider<AccountService> settingsProvider;

    /**
     * Parameter order differs from field order, with AccountService second. Keep callers in this
     * order.
     */
    public ViewModelFactory(Provider<ResourceProvider> provider, Provider<AccountService> provider2, Provider<MarketingCloudSdkWrapper> provider3) {
        this.dataProvider = provider;
        this.settingsProvider = provider2;
        this.clientProvider = provider3;
    }

    public static ViewModelFactory create(Provider<ResourceProvider> provider, Provider<AccountService> provider2, Provider<MarketingCloudSdkWrapper> provider3) {
        return new ViewModelFactory(provider, provider2, provider3);
    }

    public static Passenger2 newInstance(Provider<ResourceProvider> provider, Provider<AccountService> provider2, Provider<MarketingCloudSdkWrapper> provider3) {
        // AccountService is resolved only on first use and then reused. The other two are resolved
        // immediately.
        return new Passenger2(provider.get(), DoubleCheck.lazy(provider2), provider3.get());
    }

    @Override // javax.inject.Provider
    public Passenger2 get() {
        return newInstance(this.dataProvider, this.settingsProvider, this.clientProvider);
    }
}
