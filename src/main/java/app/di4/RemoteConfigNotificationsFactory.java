/*
 * Dagger factory that builds RemoteConfigNotifications from a Context and a FeatureConfig using
 * AppModule.provideRemoteConfigNotifications. Its get hands the module and both providers to
 * resolve, which takes the Context first and the FeatureConfig second, then calls the proxy. The
 * proxy returns the module's result or throws NullPointerException with the shown message. Only
 * the providers are stored, so every get rebuilds.
 */
package app.di4;

import android.content.Context;

import app.config.FeatureConfig;
import app.remoteconfig.RemoteConfigNotifications;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RemoteConfigNotificationsFactory
implements Factory<RemoteConfigNotifications> {
    private final AppModule module;
    /**
     * Asked once per get; AppContextFactory and ActivityContextFactory in this package are both
     * Factory of Context, so the component decides which one feeds this provider.
     */
    private final Provider<Context> contextProvider;
    private final Provider<FeatureConfig> featureConfigProvider;

    public RemoteConfigNotificationsFactory(AppModule appModule, Provider<Context> contextProvider, Provider<FeatureConfig> featureConfigProvider) {
        this.module = appModule;
        this.contextProvider = contextProvider;
        this.featureConfigProvider = featureConfigProvider;
    }

    public static RemoteConfigNotificationsFactory create(AppModule appModule, Provider<Context> contextProvider, Provider<FeatureConfig> featureConfigProvider) {
        return new RemoteConfigNotificationsFactory(appModule, contextProvider, featureConfigProvider);
    }

    public static RemoteConfigNotifications resolve(AppModule appModule, Provider<Context> contextProvider, Provider<FeatureConfig> featureConfigProvider) {
        return RemoteConfigNotificationsFactory.proxyProvideRemoteConfigNotifications(appModule, contextProvider.get(), featureConfigProvider.get());
    }

    public static RemoteConfigNotifications proxyProvideRemoteConfigNotifications(AppModule appModule, Context context, FeatureConfig featureConfig) {
        return Preconditions.checkNotNull(appModule.provideRemoteConfigNotifications(context, featureConfig), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RemoteConfigNotifications get() {
        return RemoteConfigNotificationsFactory.resolve(this.module, this.contextProvider, this.featureConfigProvider);
    }
}
