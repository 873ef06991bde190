/*
 * Factory that builds a new PasswordPresenter on each get(). It reads the TicketValidator provider
 * first, then the FeatureFlags provider, and passes both values to the constructor in that order.
 * Nothing is cached, so each call yields a separate presenter.
 */
package app.solvatix.ui;

import app.config4.FeatureFlags;
import dagger.internal.Factory;

public final class SolvaTixPresenterFactory implements Factory<PasswordPresenter> {
  private final javax.inject.Provider<TicketValidator> validator;

  /**
   * Named tracker, but it supplies FeatureFlags.
   */
  private final javax.inject.Provider<FeatureFlags> tracker;

  public SolvaTixPresenterFactory(
          javax.inject.Provider<TicketValidator> validator, javax.inject.Provider<FeatureFlags> tracker) {
    this.validator = validator;
    this.tracker = tracker;
  }

  public static SolvaTixPresenterFactory create(
          javax.inject.Provider<TicketValidator> validator, javax.inject.Provider<FeatureFlags> tracker) {
    return new SolvaTixPresenterFactory(validator, tracker);
  }

  public static PasswordPresenter newInstance(
          javax.inject.Provider<TicketValidator> validator, javax.inject.Provider<FeatureFlags> tracker) {
    return new PasswordPresenter(validator.get(), tracker.get());
  }

  @Override
  public PasswordPresenter get() {
    return newInstance(validator, tracker);
  }
}
