/*
 * Dagger factory that obtains a NetworkDao by passing a WalletRepositoryImpl to
 * AppModule.provideNetworkDao. Its get sends the stored module and provider into resolve, which
 * fetches the repository and calls the proxy. The proxy returns the module's value, or throws
 * NullPointerException with the shown message when it is null. Each get runs this chain anew.
 */
package app.di4;

import app.wallet.NetworkDao;
import app.wallet.data2.WalletRepositoryImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkDaoFactory
implements Factory<NetworkDao> {
    private final AppModule module;
    /**
     * Asked for a repository on every get, not once.
     */
    private final Provider<WalletRepositoryImpl> walletRepositoryImplProvider;

    public NetworkDaoFactory(AppModule appModule, Provider<WalletRepositoryImpl> walletRepositoryImplProvider) {
        this.module = appModule;
        this.walletRepositoryImplProvider = walletRepositoryImplProvider;
    }

    public static NetworkDaoFactory create(AppModule appModule, Provider<WalletRepositoryImpl> walletRepositoryImplProvider) {
        return new NetworkDaoFactory(appModule, walletRepositoryImplProvider);
    }

    public static NetworkDao resolve(AppModule appModule, Provider<WalletRepositoryImpl> walletRepositoryImplProvider) {
        return NetworkDaoFactory.proxyProvideNetworkDao(appModule, walletRepositoryImplProvider.get());
    }

    public static NetworkDao proxyProvideNetworkDao(AppModule appModule, WalletRepositoryImpl walletRepositoryImpl) {
        return Preconditions.checkNotNull(appModule.provideNetworkDao(walletRepositoryImpl), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NetworkDao get() {
        return NetworkDaoFactory.resolve(this.module, this.walletRepositoryImplProvider);
    }
}
