/*
 * Each static method writes one collaborator straight into a field of the given BaseActivity.
 * Parameter names differ from the fields they fill, for example dataStore fills crashReporter.
 */
package com.selridex.app.controller;

import app.dialog.BrowserLauncher;
import app.feedback.ApptentiveWrapper;
import marketing.MarketingCloudSdkWrapper;
import app.util3.CrashReporter;

public final class BaseActivityInjector {

  public static void injectDataStore(BaseActivity instance, CrashReporter dataStore) {
    instance.crashReporter = dataStore;
  }

  public static void injectIntentUtils(BaseActivity instance, BrowserLauncher intentUtils) {
    instance.intentUtils = intentUtils;
  }

  /**
   * The wrapper stored here is what ReviewOrderActivity uses to record consumed back presses.
   */
  public static void injectGateway(BaseActivity instance, ApptentiveWrapper gateway) {
    instance.apptentiveTracking = gateway;
  }

  public static void injectTracker(BaseActivity instance, MarketingCloudSdkWrapper tracker) {
    instance.marketingCloudSdkWrapper = tracker;
  }
}
