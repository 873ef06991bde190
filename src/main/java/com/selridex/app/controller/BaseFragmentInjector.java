/*
 * Each static method assigns one collaborator directly to a field of the given BaseFragment, one
 * method per dependency. No value is checked, so whatever is passed, null included, is stored as
 * is. Some parameter names differ from the fields they fill, for example authDao holds a
 * UserSession and configManager holds FeatureFlags.
 */
package com.selridex.app.controller;

import account.AccountService;
import auth.UserSession;
import app.dialog.BrowserLauncher;
import com.selridex.app.persistence.SecureStorageManager;
import app.config4.FeatureFlags;
import app.myaccount.injection.TicketView;
import app.styles.WebCallBack;
import app.styles.WebCallBackContract;

public final class BaseFragmentInjector {

  public static void injectAuthDao(BaseFragment instance, UserSession authDao) {
    instance.authDao = authDao;
  }

  public static void injectConfigManager(BaseFragment instance, FeatureFlags configManager) {
    instance.configManager = configManager;
  }

  public static void injectDao(BaseFragment instance, AccountService dao) {
    instance.dao = dao;
  }

  public static void injectIntentUtils(BaseFragment instance, BrowserLauncher intentUtils) {
    instance.intentUtils = intentUtils;
  }

  public static void injectSecureStorage(BaseFragment instance,
      SecureStorageManager mSecureStorageManager) {
    instance.mSecureStorageManager = mSecureStorageManager;
  }

  /**
   * The TicketView argument is stored in the field named myaccountpresenter.
   */
  public static void injectMyAccountPresenter(BaseFragment instance,
      TicketView myaccountpresenter) {
    instance.myaccountpresenter = myaccountpresenter;
  }

  public static void injectWebCallBack(BaseFragment instance, WebCallBack webCallBack) {
    instance.webCallBack = webCallBack;
  }

  /**
   * The contract is kept in its own field, separate from the WebCallBack set by injectWebCallBack.
   */
  public static void injectWebCallBackContract(BaseFragment instance,
      WebCallBackContract webCallBackContract) {
    instance.webCallBackContract = webCallBackContract;
  }
}
