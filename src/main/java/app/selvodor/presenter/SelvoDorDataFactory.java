/*
 * Dagger factory for JourneyExtras. get() hands both stored providers to the static newInstance,
 * which pulls one value from each and passes them to the constructor, so each get() builds a new
 * object.
 */
package app.selvodor.presenter;

import app.rail.net.RailApi;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SelvoDorDataFactory implements Factory<JourneyExtras> {
    /**
     * Holds the GatewayConfig source, which is passed first to the JourneyExtras constructor.
     */
    private final Provider<GatewayConfig> dataProvider;
    private final Provider<RailApi> configProvider;

    public SelvoDorDataFactory(Provider<GatewayConfig> dataProvider, Provider<RailApi> configProvider) {
        this.dataProvider = dataProvider;
        this.configProvider = configProvider;
    }

    public static SelvoDorDataFactory create(Provider<GatewayConfig> dataProvider, Provider<RailApi> configProvider) {
        return new SelvoDorDataFactory(dataProvider, configProvider);
    }

    public static JourneyExtras newInstance(Provider<GatewayConfig> dataProvider, Provider<RailApi> configProvider) {
        return new JourneyExtras(dataProvider.get(), configProvider.get());
    }

    @Override
    public JourneyExtras get() {
        return newInstance(dataProvider, configProvider);
    }
}
