/*
 * Writes the navigator and presenter into a SearchBaseFragment's fields. Both must be set before
 * its swap or location methods run.
 */
package com.selridex.app.controller;

import navigation.Navigator;
import app.priririo.PririRioView;

public final class SearchBaseFragmentInjector {

  public static void injectNavigator(SearchBaseFragment instance, Navigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectPresenter(SearchBaseFragment instance, PririRioView presenter) {
    instance.presenter = presenter;
  }
}
