/*
 * Dagger factory that turns a RefundSeasonOptionsPresenter from its provider into a
 * SeasonOptionsPresenter by calling AppModule.seasonOptionsView each time get runs. create builds
 * the factory, while provideInstance and provideViewModel are static so generated code can call
 * them directly. A null result from the module ends in a NullPointerException with the provides
 * message.
 */
package app.refunds.di2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import seasonoptions.SeasonOptionsPresenter;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsPresenter;

/**
 * Gets a SeasonOptionsPresenter from the module, built from whatever presenter the provider
 * yields.
 */
public final class SeasonOptionsPresenterFactory implements Factory<SeasonOptionsPresenter> {
    private final AppModule module;
    private final Provider<RefundSeasonOptionsPresenter> storeProvider;

    public SeasonOptionsPresenterFactory(AppModule module, Provider<RefundSeasonOptionsPresenter> storeProvider) {
        this.module = module;
        this.storeProvider = storeProvider;
    }

    public static SeasonOptionsPresenterFactory create(AppModule module, Provider<RefundSeasonOptionsPresenter> storeProvider) {
        return new SeasonOptionsPresenterFactory(module, storeProvider);
    }

    public static SeasonOptionsPresenter provideInstance(AppModule module, Provider<RefundSeasonOptionsPresenter> storeProvider) {
        // The provider is asked on every call, not once at construction.
        return provideViewModel(module, storeProvider.get());
    }

    public static SeasonOptionsPresenter provideViewModel(AppModule instance, RefundSeasonOptionsPresenter store) {
        return Preconditions.checkNotNull(instance.seasonOptionsView(store), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SeasonOptionsPresenter get() {
        return provideInstance(module, storeProvider);
    }
}
