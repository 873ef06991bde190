/*
 * Static helpers that injection calls to assign each dependency straight into RensaRenFragment's
 * package-visible fields. They must stay in the same package as the fragment, because those fields
 * are not public. Each setter stores exactly what it is given, with no checks or ordering between
 * calls.
 */
package app.rensaren;

import com.selridex.app.persistence.PreferencesManager;

import departures.DeparturesView;

import footer.FooterActions;

import tracking.FavouriteTracker;

import app.config4.FeatureFlags;

import app.journey.RouteSearchView;

import app.presenter.search.SearchPresenterView;


public final class RensaRenFragment_MembersInjector {
  public static void injectFooterActions(RensaRenFragment instance,
      FooterActions footerActions) {
    instance.footerActions = footerActions;
  }

  public static void injectFavouriteTracker(RensaRenFragment instance,
      FavouriteTracker favouriteTracker) {
    instance.favouriteTracker = favouriteTracker;
  }

  public static void injectFeatureFlags(RensaRenFragment instance,
      FeatureFlags featureFlags) {
    instance.featureFlags = featureFlags;
  }

  public static void injectNavigator(RensaRenFragment instance,
      RouteSearchView navigator) {
    instance.navigator = navigator;
  }

  /**
   * Fills the departuresPresenter field, which RensaRenFragment uses for every load and poll.
   */
  public static void injectPresenter(RensaRenFragment instance,
      SearchPresenterView departuresPresenter) {
    instance.departuresPresenter = departuresPresenter;
  }

  public static void injectPreferencesManager(RensaRenFragment instance,
      PreferencesManager preferencesManager) {
    instance.preferencesManager = preferencesManager;
  }

  public static void injectDeparturesView(RensaRenFragment instance,
      DeparturesView departuresView) {
    instance.departuresView = departuresView;
  }
}
