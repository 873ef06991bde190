package app.solvatix.ui;

import app.config4.FeatureFlags;
import v60.d_2;

/**
 * Creates a new PasswordPresenter per get() from a validator and feature flags.
 */
public final class SolvaTixPresenterFactory implements d_2<PasswordPresenter> {
  private final w70.a_2<TicketValidator> validator;

  /**
   * Holds FeatureFlags despite the tracker name.
   */
  private final w70.a_2<FeatureFlags> tracker;

  public SolvaTixPresenterFactory(
          w70.a_2<TicketValidator> validator, w70.a_2<FeatureFlags> tracker) {
    this.validator = validator;
    this.tracker = tracker;
  }

  public static SolvaTixPresenterFactory create(
          w70.a_2<TicketValidator> validator, w70.a_2<FeatureFlags> tracker) {
    return new SolvaTixPresenterFactory(validator, tracker);
  }

  public static PasswordPresenter newInstance(
          w70.a_2<TicketValidator> validator, w70.a_2<FeatureFlags> tracker) {
    // The validator comes first, matching the PasswordPresenter constructor.
    return new PasswordPresenter(validator.get(), tracker.get());
  }

  @Override
  public PasswordPresenter get() {
    return newInstance(validator, tracker);
  }
}
