/*
 * Factory singleton that returns a new LocationSelectionNotifier on every get call. INSTANCE holds
 * no state, so one shared object serves all requests.
 */
package com.selridex.app.controller;

import dagger.internal.Factory;

public final class SearchFragmentProvider implements Factory<LocationSelectionNotifier> {
  private static final SearchFragmentProvider INSTANCE = new SearchFragmentProvider();

  public static SearchFragmentProvider getInstance() {
    return INSTANCE;
  }

  public static LocationSelectionNotifier providesSearchFragment() {
    return new LocationSelectionNotifier();
  }

  @Override
  public LocationSelectionNotifier get() {
    return providesSearchFragment();
  }
}
