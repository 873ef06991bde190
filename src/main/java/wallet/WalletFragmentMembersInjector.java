/*
 * Sets WalletFragment's injected fields through static methods, each taking the fragment and one
 * value. This relies on the fields being package-private and on this class sharing the wallet
 * package. Each method writes a different field, so the order of calls does not matter.
 */
package wallet;

import com.selridex.app.controller.BackstackFragment;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.SecureStorageManager;

import app.config2.FlavourProvider;
import app.config4.FeatureFlags;
import app.planning.child.ChildPlanFragment;
import app.ticket.mapping.RefreshLabelSource;
import app.tickets.adapter.TicketListView;
import app.tickets.analytics.TicketsTracker;
import app.wallet2.WalletContract;
import auth.UserSession;
import analytics.WalletAnalytics;

public final class WalletFragmentMembersInjector {

  public static void setUserSession(WalletFragment walletFragment, UserSession userSession) {
    // Writes straight into the field with no null check.
    walletFragment.userSession = userSession;
  }

  public static void setFeatureFlags(WalletFragment walletFragment, FeatureFlags featureFlags) {
    walletFragment.featureFlags = featureFlags;
  }

  public static void setFlavourProvider(WalletFragment walletFragment, FlavourProvider provider) {
    // FlavourProvider goes into the field named ticketMapper, which openTicketDetails and
    // openPendingTicket read.
    walletFragment.ticketMapper = provider;
  }


  public static void setWalletService(WalletFragment walletFragment, WalletContract walletService) {
    walletFragment.walletService = walletService;
  }

  public static void setController(WalletFragment walletFragment, BackstackFragment controller) {
    walletFragment.controller = controller;
  }

  /**
   * Must be set before the fragment resumes, because onResume calls clearTickets on it.
   */
  public static void setWalletPresenter(WalletFragment walletFragment, TicketListView walletPresenter) {
    walletFragment.walletPresenter = walletPresenter;
  }

  public static void setAnalytics(WalletFragment walletFragment, WalletAnalytics analytics) {
    walletFragment.analytics = analytics;
  }

  public static void setNavigator(WalletFragment walletFragment, TicketsTracker navigator) {
    walletFragment.navigator = navigator;
  }

  public static void setPreferences(WalletFragment walletFragment, PreferencesManager preferences) {
    walletFragment.preferences = preferences;
  }
  public static void setSecureStorage(WalletFragment walletFragment, SecureStorageManager secureStorage) {
    walletFragment.secureStorage = secureStorage;
  }
  public static void setTabHost(WalletFragment walletFragment, ChildPlanFragment tabHost) {
    // tabHost is read only when a request-code-400 result asks to switch to the buy tab.
    walletFragment.tabHost = tabHost;
  }

  public static void setTicketRepository(WalletFragment walletFragment, RefreshLabelSource ticketRepository) {
    walletFragment.ticketRepository = ticketRepository;
  }
}
