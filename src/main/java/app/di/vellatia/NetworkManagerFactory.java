/*
 * Obtains a NetworkManager from the VellaTiaModule by giving it a TransactionCanceller resolved
 * from a provider. get forwards the stored module and provider to the static proxy, which resolves
 * the canceller and calls provideNetworkManager; the module's return value is null-checked before
 * it leaves.
 */
package app.di.vellatia;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import payment.cancel.TransactionCanceller;
import network.NetworkManager;

public final class NetworkManagerFactory implements Factory<NetworkManager> {
    private final VellaTiaModule module;
    private final Provider<TransactionCanceller> provider;

    public NetworkManagerFactory(VellaTiaModule module, Provider<TransactionCanceller> provider) {
        this.module = module;
        this.provider = provider;
    }

    public static NetworkManagerFactory create(VellaTiaModule module, Provider<TransactionCanceller> provider) {
        return new NetworkManagerFactory(module, provider);
    }

    public static NetworkManager proxyProvideNetworkManager(VellaTiaModule instance, Provider<TransactionCanceller> provider) {
        // The canceller provider is asked on every call; nothing is cached.
        return provideNetworkManager(instance, provider.get());
    }

    public static NetworkManager provideNetworkManager(VellaTiaModule instance, TransactionCanceller canceller) {
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(instance.provideNetworkManager(canceller), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NetworkManager get() {
        return proxyProvideNetworkManager(module, provider);
    }
}
