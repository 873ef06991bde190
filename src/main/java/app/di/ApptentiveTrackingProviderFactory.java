/*
 * Supplies ApptentiveTracking to Dagger by passing a source from the provider to the fragment
 * module's provideApptentiveTracking and rejecting a null result. get() runs the chain
 * provideApptentiveTracking, then proxyProvideApptentiveTracking, and resolves the source again on
 * every call.
 */
package app.di;

import apptentive.ApptentiveTracking;
import apptentive.ApptentiveTrackingSource;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApptentiveTrackingProviderFactory implements Factory<ApptentiveTracking> {
  private final FragmentModule module;

  private final Provider<ApptentiveTrackingSource> trackingSourceProvider;

  public ApptentiveTrackingProviderFactory(FragmentModule module, Provider<ApptentiveTrackingSource> trackingSourceProvider) {
    this.module = module;
    this.trackingSourceProvider = trackingSourceProvider;
  }

  public static ApptentiveTrackingProviderFactory create(FragmentModule module,
      Provider<ApptentiveTrackingSource> trackingSourceProvider) {
    return new ApptentiveTrackingProviderFactory(module, trackingSourceProvider);
  }

  public static ApptentiveTracking provideApptentiveTracking(FragmentModule instance,
      Provider<ApptentiveTrackingSource> trackingSourceProvider) {
    // The source is resolved only here, so each call asks the provider again instead of keeping
    // one.
    return proxyProvideApptentiveTracking(instance, trackingSourceProvider.get());
  }

  public static ApptentiveTracking proxyProvideApptentiveTracking(FragmentModule instance,
      ApptentiveTrackingSource trackingSourceProvider) {
    // A null from the module throws NullPointerException with this message instead of reaching the
    // injection site.
    return Preconditions.checkNotNull(instance.provideApptentiveTracking(trackingSourceProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ApptentiveTracking get() {
    return provideApptentiveTracking(module, trackingSourceProvider);
  }
}
