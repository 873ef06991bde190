/*
 * Static setters that each write one dependency into a field of a MyAccountContainerActivity.
 * Parameter names differ from the targets: injectLogger stores a SchedulerProvider in navigator,
 * injectTracker stores a ResourceProvider in tracker, injectNavigator stores an AppConfig in
 * config, and injectSettings stores FeatureFlags in featureToggle.
 */
package app.myaccount.injection;

import com.selridex.myaccount.MyAccountContainerActivity;

import app.config2.ResourceProvider;
import app.rx.SchedulerProvider;

public final class MyAccountContainerActivityInjector {

  public static void injectNavigator(MyAccountContainerActivity instance, AppConfig navigator) {
    instance.config = navigator;
  }

  public static void injectSettings(MyAccountContainerActivity instance, FeatureFlags settings) {
    instance.featureToggle = settings;
  }

  public static void injectPresenter(MyAccountContainerActivity instance, TicketView presenter) {
    instance.presenter = presenter;
  }

  public static void injectTracker(MyAccountContainerActivity instance, ResourceProvider tracker) {
    instance.tracker = tracker;
  }

  public static void injectLogger(MyAccountContainerActivity instance, SchedulerProvider logger) {
    instance.navigator = logger;
  }
}
