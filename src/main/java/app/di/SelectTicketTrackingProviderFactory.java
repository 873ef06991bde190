/*
 * Supplies SelectTicketTracking by passing a SelectTicketTracker from its provider to the module's
 * provideSelectTicketAnalytics. get() resolves the tracker again on each call, and a null result
 * throws.
 */
package app.di;

import app.selectticket.ui.SelectTicketTracker;
import app.selectticket.ui.SelectTicketTracking;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SelectTicketTrackingProviderFactory implements Factory<SelectTicketTracking> {
  private final FragmentModule module;

  private final Provider<SelectTicketTracker> trackerProvider;

  public SelectTicketTrackingProviderFactory(FragmentModule module, Provider<SelectTicketTracker> trackerProvider) {
    this.module = module;
    this.trackerProvider = trackerProvider;
  }

  public static SelectTicketTrackingProviderFactory create(FragmentModule module,
      Provider<SelectTicketTracker> trackerProvider) {
    return new SelectTicketTrackingProviderFactory(module, trackerProvider);
  }

  public static SelectTicketTracking provideSelectTicketTracking(FragmentModule instance,
      Provider<SelectTicketTracker> trackerProvider) {
    // The tracker is fetched here, once per call, before the module wraps it.
    return proxyProvideSelectTicketTracking(instance, trackerProvider.get());
  }

  public static SelectTicketTracking proxyProvideSelectTicketTracking(FragmentModule instance,
      SelectTicketTracker trackerProvider) {
    // Throws NullPointerException with this message if provideSelectTicketAnalytics returns null,
    // so the injected tracking object is never null.
    return Preconditions.checkNotNull(instance.provideSelectTicketAnalytics(trackerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SelectTicketTracking get() {
    return provideSelectTicketTracking(module, trackerProvider);
  }
}
