/*
 * Dagger factory supplying a RefundSeasonOptionsViewModel: on each get it takes a
 * SeasonOptionsService from its provider, passes it to AppModule.seasonOptionsPresenter and
 * returns the result. create, provideInstance and provideSeasonOptionsPresenter are static entry
 * points for generated code. A null from the module raises a NullPointerException with the
 * provides message.
 */
package app.refunds.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.rx.SeasonOptionsService;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsViewModel;

public final class SeasonOptionsPresenterProviderFactory implements Factory<RefundSeasonOptionsViewModel> {
    private final AppModule module;
    private final Provider<SeasonOptionsService> serviceProvider;

    public SeasonOptionsPresenterProviderFactory(AppModule module, Provider<SeasonOptionsService> serviceProvider) {
        this.module = module;
        this.serviceProvider = serviceProvider;
    }

    public static SeasonOptionsPresenterProviderFactory create(AppModule module, Provider<SeasonOptionsService> serviceProvider) {
        return new SeasonOptionsPresenterProviderFactory(module, serviceProvider);
    }

    public static RefundSeasonOptionsViewModel provideInstance(AppModule module, Provider<SeasonOptionsService> serviceProvider) {
        // The service is fetched per call, so whether instances are shared follows the provider's
        // scope.
        return provideSeasonOptionsPresenter(module, serviceProvider.get());
    }

    public static RefundSeasonOptionsViewModel provideSeasonOptionsPresenter(AppModule instance, SeasonOptionsService service) {
        return Preconditions.checkNotNull(instance.seasonOptionsPresenter(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public RefundSeasonOptionsViewModel get() {
        return provideInstance(module, serviceProvider);
    }
}
