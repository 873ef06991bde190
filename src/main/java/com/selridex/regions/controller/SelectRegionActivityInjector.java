/*
 * Static setters that write each dependency straight into a SelectRegionActivity's package-private
 * fields, which is why those fields are not private and this class shares their package. Each call
 * only assigns, with no null check, so a skipped setter leaves its field null until onCreate uses
 * it.
 */
package com.selridex.regions.controller;

import com.selridex.app.persistence.PreferencesManager;

import analytics.Analytics;
import regionupdate.RegionUpdater;
import regionsdata.DataLoader;
import regionspresenter.FlavourProvider;


public final class SelectRegionActivityInjector {
  public static void setAnalytics(SelectRegionActivity instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void setRegionUpdater(SelectRegionActivity instance, RegionUpdater regionUpdater) {
    instance.regionUpdater = regionUpdater;
  }

  public static void setPreferencesManager(SelectRegionActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setDataLoader(SelectRegionActivity instance, DataLoader dataLoader) {
    instance.dataLoader = dataLoader;
  }

  public static void setPresenter(SelectRegionActivity instance, FlavourProvider presenter) {
    instance.presenter = presenter;
  }
}
