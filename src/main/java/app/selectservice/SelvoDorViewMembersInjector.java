/*
 * Static setters that write dependencies straight into fields of a SelectServiceFragment, whose
 * fields must therefore be accessible from this package. Each method assigns exactly one field and
 * returns. Parameter and field names differ: injectSettings fills listener, injectTracker fills
 * flavourConfig and injectNavigator fills adapter.
 */
package app.selectservice;

import app.basket.listeners.ServiceListAdapter;

import app.config2.ResourceProvider;

import host.TicketSelectionHost;


public final class SelvoDorViewMembersInjector {
  public static void injectPresenter(SelectServiceFragment selectServiceFragment,
                                     SelvoDorPresenter presenter) {
    selectServiceFragment.presenter = presenter;
  }

  public static void injectSettings(SelectServiceFragment selectServiceFragment,
                                    TicketSelectionHost settings) {
    selectServiceFragment.listener = settings;
  }

  public static void injectTracker(SelectServiceFragment selectServiceFragment,
                                   ResourceProvider tracker) {
    selectServiceFragment.flavourConfig = tracker;
  }

  public static void injectNavigator(SelectServiceFragment selectServiceFragment,
                                     ServiceListAdapter navigator) {
    selectServiceFragment.adapter = navigator;
  }
}
