/*
 * Writes each collaborator into the ToolbarFragment field of the same name. Those @Inject fields
 * have no access modifier, so this class must stay in the same package. No value is checked, and a
 * null argument is stored as is.
 */
package com.selridex.app.controller;

import account.AccountService;
import appstate.AccountStateProvider;
import app.config2.ResourceProvider;
import auth.UserSession;
import com.selridex.app.persistence.PreferencesManager;
import features.NetworkConnectivity;
import app.rx.SchedulerProvider;
import analytics.AnalyticsTracker;

public final class ToolbarFragmentInjector {

  public static void injectAuthManager(ToolbarFragment instance, UserSession authManager) {
    instance.authManager = authManager;
  }

  /**
   * Stores a Retrofit builder, not a built Retrofit instance.
   */
  public static void injectRetrofit(ToolbarFragment instance, retrofit2.Retrofit.Builder retrofit) {
    instance.retrofit = retrofit;
  }

  public static void injectDatabase(ToolbarFragment instance, AccountService database) {
    instance.database = database;
  }

  /**
   * The field named eventTracker receives the NetworkConnectivity instance.
   */
  public static void injectEventTracker(ToolbarFragment instance, NetworkConnectivity eventTracker) {
    instance.eventTracker = eventTracker;
  }

  public static void injectLoginState(ToolbarFragment instance, AccountStateProvider loginState) {
    instance.loginState = loginState;
  }

  /**
   * The field named configStore receives the AnalyticsTracker.
   */
  public static void injectConfigStore(ToolbarFragment instance, AnalyticsTracker configStore) {
    instance.configStore = configStore;
  }

  public static void injectPreferences(ToolbarFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * The field named userSession receives a ResourceProvider, not a session object.
   */
  public static void injectUserSession(ToolbarFragment instance, ResourceProvider userSession) {
    instance.userSession = userSession;
  }

  /**
   * The field named navigationHelper receives the SchedulerProvider.
   */
  public static void injectNavigationHelper(ToolbarFragment instance,
      SchedulerProvider navigationHelper) {
    instance.navigationHelper = navigationHelper;
  }
}
