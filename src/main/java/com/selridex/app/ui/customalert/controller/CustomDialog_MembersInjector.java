/*
 * Assigns CustomDialog's presenter field from a Provider of GarvoriaPassengerView. injectMembers
 * resolves the provider and passes the result to the static injectPresenter, which writes the
 * field.
 */
package com.selridex.app.ui.customalert.controller;

import dagger.MembersInjector;

import javax.inject.Provider;

import app.obtelin.GarvoriaPassengerView;

public final class CustomDialog_MembersInjector implements MembersInjector<CustomDialog> {
  private final Provider<GarvoriaPassengerView> presenterProvider;

  public CustomDialog_MembersInjector(Provider<GarvoriaPassengerView> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CustomDialog instance) {
    // A provider lookup happens on every injection, so each injected activity gets whatever the
    // provider returns at that moment.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      CustomDialog instance, GarvoriaPassengerView presenter) {
    // Writes the field directly, which is why presenter in CustomDialog cannot be private.
    instance.presenter = presenter;
  }
}
