/*
 * Returns a LocationRequest from LocationModule.provideLocationRequest on each get, passing
 * through two static helpers that end in a null check.
 */
package app.location2;

import com.google.android.gms.location.LocationRequest;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LocationRequestFactory implements Factory<LocationRequest> {
  private final LocationModule module;

  public LocationRequestFactory(LocationModule module) {
    this.module = module;
  }

  @Override
  public LocationRequest get() {
    return provideLocationRequest(module);
  }

  public static LocationRequestFactory create(LocationModule module) {
    return new LocationRequestFactory(module);
  }

  public static LocationRequest provideLocationRequest(LocationModule module) {
    return provideRequest(module);
  }

  public static LocationRequest provideRequest(LocationModule module) {
    // checkNotNull throws NullPointerException with this message if the module returns null;
    // otherwise the module's request is returned unchanged.
    return Preconditions.checkNotNull(module.provideLocationRequest(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
