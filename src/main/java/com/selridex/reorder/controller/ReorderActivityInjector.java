/*
 * Static setters that assign the three dependencies straight into a ReorderActivity's
 * package-private fields, so they serve each subclass as well.
 */
package com.selridex.reorder.controller;

import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import reorderpresenter.ReorderPresenter;

public final class ReorderActivityInjector {
  public static void setPreferencesManager(ReorderActivity instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void setPresenter(ReorderActivity instance, ReorderPresenter presenter) {
    instance.presenter = presenter;
  }

  public static void setSecureStorageManager(ReorderActivity instance,
      SecureStorageManager secureStorageManager) {
    instance.secureStorageManager = secureStorageManager;
  }
}
