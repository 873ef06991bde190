/*
 * Supplies the Tracker binding from a TrackerImpl. get() calls the static provideTracker, which
 * takes an instance from trackerImplProvider and passes it to proxyProvideTracker. There
 * FragmentModule.provideTracker returns it typed as the interface, and a null result throws
 * NullPointerException.
 */
package app.di.fragment;

import javax.inject.Provider;
import tracker.Tracker;
import tracker.TrackerImpl;
import dagger.internal.Preconditions;

public final class FragmentModule_ProvideTrackerFactory implements dagger.internal.Factory<Tracker> {
	private final app.di.fragment.FragmentModule module;
	/**
	 * Read on every get() and never at construction, so this factory does not request a
	 * TrackerImpl until a Tracker is requested.
	 */
	private final javax.inject.Provider<TrackerImpl> trackerImplProvider;

	public FragmentModule_ProvideTrackerFactory(app.di.fragment.FragmentModule module, Provider<TrackerImpl> trackerImplProvider) {
		this.module = module;
		this.trackerImplProvider = trackerImplProvider;
	}

	public static app.di.fragment.FragmentModule_ProvideTrackerFactory create(app.di.fragment.FragmentModule module, Provider<TrackerImpl> trackerImplProvider) {
		return new app.di.fragment.FragmentModule_ProvideTrackerFactory(module, trackerImplProvider);
	}

	public static Tracker proxyProvideTracker(app.di.fragment.FragmentModule instance, TrackerImpl trackerImpl) {
		return Preconditions.checkNotNull(instance.provideTracker(trackerImpl), "Cannot return null from a non-@Nullable @Provides method");
	}

	@Override
	public Tracker get() {
		return provideTracker(module, trackerImplProvider);
	}

	public static Tracker provideTracker(FragmentModule instance, Provider<TrackerImpl> trackerImplProvider) {
		return proxyProvideTracker(instance, trackerImplProvider.get());
	}
}
