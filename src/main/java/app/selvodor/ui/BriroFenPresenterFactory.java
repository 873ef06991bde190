/*
 * Dagger factory that wires six injected providers into SelvoDorView construction: the constructor
 * or create() stores them, and get() hands them all to newInstance, which resolves them. The first
 * provider yields an app.brirofen.BriroFenView, a different type from the BriroFenView interface
 * declared in this package, so the fully qualified name has to stay; an unqualified name would
 * resolve to the local interface.
 */
package app.selvodor.ui;

import app.config2.FlavourProvider;
import app.config2.RemoteConfigProvider;
import app.config2.ResourceProvider;
import app.config4.FeatureFlags;
import app.inject.Provider;

import com.selridex.app.persistence.PreferencesManager;

import dagger.internal.Factory;

/**
 * Builds a SelvoDorView rather than a presenter, despite the class name. Each dependency
 * stays behind a Provider until an instance is requested.
 */
public final class BriroFenPresenterFactory implements Factory<SelvoDorView> {
    /**
     * Named as an interactor but typed to app.brirofen.BriroFenView; its value becomes the first
     * SelvoDorView constructor argument.
     */
    private final Provider<app.brirofen.BriroFenView> briroFenInteractor;

    private final Provider<RemoteConfigProvider> remoteConfigProvider;

    private final Provider<PreferencesManager> preferencesManager;

    private final Provider<FlavourProvider> flavourProvider;

    private final Provider<ResourceProvider> resourceProvider;

    private final Provider<FeatureFlags> featureFlags;

    public BriroFenPresenterFactory(Provider<app.brirofen.BriroFenView> briroFenInteractor, Provider<RemoteConfigProvider> remoteConfigProvider, Provider<PreferencesManager> preferencesManager, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<FeatureFlags> featureFlags) {
        this.briroFenInteractor = briroFenInteractor;
        this.remoteConfigProvider = remoteConfigProvider;
        this.preferencesManager = preferencesManager;
        this.flavourProvider = flavourProvider;
        this.resourceProvider = resourceProvider;
        this.featureFlags = featureFlags;
    }

    /**
     * Takes the same arguments in the same order as the constructor, adds no checks, and returns a
     * new factory on every call.
     */
    public static BriroFenPresenterFactory create(Provider<app.brirofen.BriroFenView> briroFenInteractor, Provider<RemoteConfigProvider> remoteConfigProvider, Provider<PreferencesManager> preferencesManager, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<FeatureFlags> featureFlags) {
        return new BriroFenPresenterFactory(briroFenInteractor, remoteConfigProvider, preferencesManager, flavourProvider, resourceProvider, featureFlags);
    }

    /**
     * Calls get() on every provider exactly once, in argument order, and passes the results to a
     * new SelvoDorView. Nothing is cached here, so every call yields a fresh view.
     */
    public static SelvoDorView newInstance(Provider<app.brirofen.BriroFenView> interactorProvider, Provider<RemoteConfigProvider> remoteConfigProvider, Provider<PreferencesManager> preferencesProvider, Provider<FlavourProvider> flavourProvider, Provider<ResourceProvider> resourceProvider, Provider<FeatureFlags> featureFlagsProvider) {
        // Arguments are evaluated left to right, so if one provider throws, the later providers
        // are not called and no view is created.
        return new SelvoDorView(interactorProvider.get(), remoteConfigProvider.get(), preferencesProvider.get(), flavourProvider.get(), resourceProvider.get(), featureFlagsProvider.get());
    }

    @Override
    public SelvoDorView get() {
        // Field order here must match newInstance's parameters; all six types differ, so a
        // mismatch fails to compile rather than silently misrouting a value.
        return newInstance(briroFenInteractor, remoteConfigProvider, preferencesManager, flavourProvider, resourceProvider, featureFlags);
    }
}
