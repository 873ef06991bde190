/*
 * Static setters that assign each dependency to the matching protected field of a
 * BaseSearchActivity instance, one method per field, with no checks.
 */
package com.selridex.app.controller;

import com.selridex.app.persistence.PreferencesManager;

import app.location2.LocationTracker;
import search.presenters.LocationSearchView;
import permissions.PermissionManager;
import app.navigation3.SearchLocationView;


public final class BaseSearchActivity_MembersInjector {
  public static void injectLocationTracker(BaseSearchActivity instance, LocationTracker locationTracker) {
    instance.locationTracker = locationTracker;
  }

  public static void injectNavigator(BaseSearchActivity instance, LocationSearchView navigator) {
    instance.navigator = navigator;
  }

  public static void injectPermissionManager(BaseSearchActivity instance, PermissionManager permissionManager) {
    instance.permissionManager = permissionManager;
  }

  public static void injectPreferencesManager(BaseSearchActivity instance, PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Must run before onCreate, which calls the presenter straight away; locationTracker and
   * permissionManager are first used later, in initContent, checkLocationPermissions and onPause.
   */
  public static void injectPresenter(BaseSearchActivity instance, SearchLocationView presenter) {
    instance.presenter = presenter;
  }
}
