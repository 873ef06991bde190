/*
 * Declares the call that fills a RalriLinConfirmationFragment's injected fields.
 */
package confirmation.di;

import app.ralrilin.confirmation.RalriLinConfirmationFragment;

/**
 * The change-of-journey confirmation screen's subcomponent, made from its ConfirmationModule.
 */
public interface ConfirmationComponent {
  void inject(RalriLinConfirmationFragment fragment);
}
