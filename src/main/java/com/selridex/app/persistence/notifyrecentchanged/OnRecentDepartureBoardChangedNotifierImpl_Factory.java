/*
 * Dagger factory for OnRecentDepartureBoardChangedNotifierImpl. It needs no dependencies, so
 * create() hands back one shared factory object. Both get() and the static builders construct a
 * new notifier on every call, and each notifier starts with its own empty listener list.
 */
package com.selridex.app.persistence.notifyrecentchanged;

import dagger.internal.Factory;

public final class OnRecentDepartureBoardChangedNotifierImpl_Factory implements Factory<OnRecentDepartureBoardChangedNotifierImpl> {
  /**
   * The factory holds no state, so a single shared object serves every create() caller.
   */
  private static final OnRecentDepartureBoardChangedNotifierImpl_Factory INSTANCE = new OnRecentDepartureBoardChangedNotifierImpl_Factory();

  @Override
  public OnRecentDepartureBoardChangedNotifierImpl get() {
    return provideInstance();
  }

  public static OnRecentDepartureBoardChangedNotifierImpl_Factory create() {
    return INSTANCE;
  }

  public static OnRecentDepartureBoardChangedNotifierImpl newOnRecentDepartureBoardChangedNotifierImpl(
      ) {
    return new OnRecentDepartureBoardChangedNotifierImpl();
  }

  public static OnRecentDepartureBoardChangedNotifierImpl provideInstance() {
    return new OnRecentDepartureBoardChangedNotifierImpl();
  }
}
