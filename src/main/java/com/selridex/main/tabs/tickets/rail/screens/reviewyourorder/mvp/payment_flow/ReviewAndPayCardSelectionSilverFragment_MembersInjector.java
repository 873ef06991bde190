/*
 * Copies thirteen dependencies from Provider sources into a
 * ReviewAndPayCardSelectionSilverFragment. The caller builds the injector once, through create or
 * the constructor, which only stores the Providers. The caller then calls injectMembers on each
 * fragment instance. That call pulls one value from every Provider and writes it into the
 * fragment, handing eight values to BaseFragmentInjector and assigning the other five through this
 * class's own static setters. Those setters are public and static, so other code can set a single
 * field without building the injector.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow;

import com.selridex.app.controller.BaseFragmentInjector;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import account.AccountService;

import analytics.DashboardView;

import auth.UserSession;

import app.config4.FeatureFlags;

import dagger.MembersInjector;

import app.dialog.BrowserLauncher;

import app.myaccount.injection.TicketView;

import app.config2.RemoteConfigProvider;

import app.reviewyourorder2.ReviewAndPayPresenter;

import app.payment.wallet.SelvoDorView;

import javax.inject.Provider;

import app.styles.WebCallBack;
import app.styles.WebCallBackContract;

/**
 * Sets the fields of a ReviewAndPayCardSelectionSilverFragment from thirteen Provider sources. The
 * eight base-fragment members come first and the five members of this fragment after them.
 */
public final class ReviewAndPayCardSelectionSilverFragment_MembersInjector implements MembersInjector<ReviewAndPayCardSelectionSilverFragment> {
  /**
   * Fields are declared with this fragment's own five Providers first, while the constructor takes
   * the eight base-fragment ones first. Each field is assigned by name, so the declaration order
   * has no effect.
   */
  private final Provider<ReviewAndPayPresenter> presenterProvider;

  private final Provider<SelvoDorView> selvoDorControllerProvider;

  private final Provider<PreferencesManager> preferencesManagerProvider;

  private final Provider<DashboardView> mSeatReservationAnalyticsProvider;

  private final Provider<RemoteConfigProvider> remoteConfigProvider;

  /**
   * From this field through webCallBackProvider, each Provider feeds a BaseFragmentInjector call
   * rather than a field declared by the fragment itself.
   */
  private final Provider<UserSession> authDaoProvider;

  private final Provider<WebCallBackContract> webCallBackContractProvider;

  private final Provider<TicketView> myaccountpresenterProvider;

  private final Provider<SecureStorageManager> mSecureStorageManagerProvider;

  private final Provider<AccountService> daoProvider;

  private final Provider<FeatureFlags> configManagerProvider;

  private final Provider<BrowserLauncher> intentUtilsProvider;

  private final Provider<WebCallBack> webCallBackProvider;

  /**
   * Only stores the Providers and calls no get(), so no dependency is produced until injectMembers
   * runs. The thirteen parameter types are all distinct, so passing two arguments in swapped
   * positions fails to compile.
   */
  public ReviewAndPayCardSelectionSilverFragment_MembersInjector(
      Provider<UserSession> authDaoProvider,
      Provider<WebCallBackContract> webCallBackContractProvider,
      Provider<TicketView> myaccountpresenterProvider,
      Provider<SecureStorageManager> mSecureStorageManagerProvider,
      Provider<AccountService> daoProvider, Provider<FeatureFlags> configManagerProvider,
      Provider<BrowserLauncher> intentUtilsProvider,
      Provider<WebCallBack> webCallBackProvider,
      Provider<ReviewAndPayPresenter> presenterProvider,
      Provider<SelvoDorView> selvoDorControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DashboardView> mSeatReservationAnalyticsProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    this.authDaoProvider = authDaoProvider;
    this.webCallBackContractProvider = webCallBackContractProvider;
    this.myaccountpresenterProvider = myaccountpresenterProvider;
    this.mSecureStorageManagerProvider = mSecureStorageManagerProvider;
    this.daoProvider = daoProvider;
    this.configManagerProvider = configManagerProvider;
    this.intentUtilsProvider = intentUtilsProvider;
    this.webCallBackProvider = webCallBackProvider;
    this.presenterProvider = presenterProvider;
    this.selvoDorControllerProvider = selvoDorControllerProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.mSeatReservationAnalyticsProvider = mSeatReservationAnalyticsProvider;
    this.remoteConfigProvider = remoteConfigProvider;
  }

  /**
   * Static factory with the same parameter order as the constructor, returned as the
   * MembersInjector interface so callers do not depend on this concrete class.
   */
  public static MembersInjector<ReviewAndPayCardSelectionSilverFragment> create(
      Provider<UserSession> authDaoProvider,
      Provider<WebCallBackContract> webCallBackContractProvider,
      Provider<TicketView> myaccountpresenterProvider,
      Provider<SecureStorageManager> mSecureStorageManagerProvider,
      Provider<AccountService> daoProvider, Provider<FeatureFlags> configManagerProvider,
      Provider<BrowserLauncher> intentUtilsProvider,
      Provider<WebCallBack> webCallBackProvider,
      Provider<ReviewAndPayPresenter> presenterProvider,
      Provider<SelvoDorView> selvoDorControllerProvider,
      Provider<PreferencesManager> preferencesManagerProvider,
      Provider<DashboardView> mSeatReservationAnalyticsProvider,
      Provider<RemoteConfigProvider> remoteConfigProvider) {
    return new ReviewAndPayCardSelectionSilverFragment_MembersInjector(authDaoProvider, webCallBackContractProvider, myaccountpresenterProvider, mSecureStorageManagerProvider, daoProvider, configManagerProvider, intentUtilsProvider, webCallBackProvider, presenterProvider, selvoDorControllerProvider, preferencesManagerProvider, mSeatReservationAnalyticsProvider, remoteConfigProvider);
  }

  /**
   * Each get() is called once per injection, so the fragment receives whatever instance each Provider
   * hands out at that moment.
   */
  @Override
  public void injectMembers(ReviewAndPayCardSelectionSilverFragment instance) {
    // The eight base-fragment members are set first, then the five declared by this fragment, in
    // the same order the constructor lists the Providers.
    BaseFragmentInjector.injectAuthDao(instance, authDaoProvider.get());
    BaseFragmentInjector.injectWebCallBackContract(instance, webCallBackContractProvider.get());
    BaseFragmentInjector.injectMyAccountPresenter(instance, myaccountpresenterProvider.get());
    BaseFragmentInjector.injectSecureStorage(instance, mSecureStorageManagerProvider.get());
    BaseFragmentInjector.injectDao(instance, daoProvider.get());
    BaseFragmentInjector.injectConfigManager(instance, configManagerProvider.get());
    BaseFragmentInjector.injectIntentUtils(instance, intentUtilsProvider.get());
    BaseFragmentInjector.injectWebCallBack(instance, webCallBackProvider.get());
    // Goes through the public static setters below, so injecting one field by hand and injecting
    // the whole fragment assign it the same way.
    injectPresenter(instance, presenterProvider.get());
    injectSelvoDorController(instance, selvoDorControllerProvider.get());
    injectPreferencesManager(instance, preferencesManagerProvider.get());
    injectMSeatReservationAnalytics(instance, mSeatReservationAnalyticsProvider.get());
    injectRemoteConfigProvider(instance, remoteConfigProvider.get());
  }

  /**
   * Assigns the field directly with no null check, so a null handed out by the Provider is stored
   * as is. Direct assignment also requires the fragment field to be accessible from this package,
   * so it cannot be private.
   */
  public static void injectPresenter(ReviewAndPayCardSelectionSilverFragment instance,
      ReviewAndPayPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same pattern as injectPresenter: a plain assignment of the supplied value.
   */
  public static void injectSelvoDorController(
      ReviewAndPayCardSelectionSilverFragment instance,
      SelvoDorView selvoDorController) {
    instance.selvoDorController = selvoDorController;
  }

  public static void injectPreferencesManager(ReviewAndPayCardSelectionSilverFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  /**
   * Stores a DashboardView in the field named mSeatReservationAnalytics; the field name and the
   * type are taken as they stand.
   */
  public static void injectMSeatReservationAnalytics(
      ReviewAndPayCardSelectionSilverFragment instance,
      DashboardView mSeatReservationAnalytics) {
    instance.mSeatReservationAnalytics = mSeatReservationAnalytics;
  }

  /**
   * Last step of injectMembers. Once it returns, all thirteen members have been set from their
   * Providers.
   */
  public static void injectRemoteConfigProvider(ReviewAndPayCardSelectionSilverFragment instance,
      RemoteConfigProvider remoteConfigProvider) {
    instance.remoteConfigProvider = remoteConfigProvider;
  }
}
