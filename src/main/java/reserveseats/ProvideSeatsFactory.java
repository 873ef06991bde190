/*
 * Dagger factory that supplies the NetworkManager binding by handing the NetworkManagerImpl from
 * its provider to ReserveSeatsModule.bindNetworkManager and returning the result.
 */
package reserveseats;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import network.NetworkManager;
import seatnetwork.NetworkManagerImpl;

public final class ProvideSeatsFactory implements Factory<NetworkManager> {
    private final ReserveSeatsModule module;
    private final Provider<NetworkManagerImpl> sourceProvider;

    public ProvideSeatsFactory(ReserveSeatsModule module, Provider<NetworkManagerImpl> sourceProvider) {
        this.module = module;
        this.sourceProvider = sourceProvider;
    }

    public static ProvideSeatsFactory create(ReserveSeatsModule module, Provider<NetworkManagerImpl> sourceProvider) {
        return new ProvideSeatsFactory(module, sourceProvider);
    }

    /**
     * Resolves the NetworkManagerImpl at call time, not when the factory is created.
     */
    public static NetworkManager provide(ReserveSeatsModule module, Provider<NetworkManagerImpl> sourceProvider) {
        return provideNonNull(module, sourceProvider.get());
    }

    /**
     * A null from bindNetworkManager makes checkNotNull throw NullPointerException with this
     * message instead of returning null.
     */
    public static NetworkManager provideNonNull(ReserveSeatsModule module, NetworkManagerImpl source) {
        return Preconditions.checkNotNull(module.bindNetworkManager(source), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public NetworkManager get() {
        return provide(module, sourceProvider);
    }
}
