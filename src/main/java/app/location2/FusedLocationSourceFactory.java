/*
 * Builds a new FusedLocationSource on each get, taking the Context and LocationRequest from its
 * two providers at that moment. create and newInstance are static shortcuts for the constructor
 * and for one build.
 */
package app.location2;

import android.content.Context;

import com.google.android.gms.location.LocationRequest;

import app.inject.Provider;
import dagger.internal.Factory;

public final class FusedLocationSourceFactory implements Factory<FusedLocationSource> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationRequest> requestProvider;

  public FusedLocationSourceFactory(Provider<Context> contextProvider,
      Provider<LocationRequest> requestProvider) {
    this.contextProvider = contextProvider;
    this.requestProvider = requestProvider;
  }

  @Override
  public FusedLocationSource get() {
    return newInstance(contextProvider, requestProvider);
  }

  public static FusedLocationSourceFactory create(Provider<Context> contextProvider,
      Provider<LocationRequest> requestProvider) {
    return new FusedLocationSourceFactory(contextProvider, requestProvider);
  }

  /**
   * Both providers are queried on each call, and each result gets its own GoogleApiClient; nothing
   * is cached here.
   */
  public static FusedLocationSource newInstance(Provider<Context> contextProvider,
      Provider<LocationRequest> requestProvider) {
    return new FusedLocationSource(contextProvider.get(), requestProvider.get());
  }
}
