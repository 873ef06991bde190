/*
 * Declares member injection for a SmartcardDialogFragment's dependencies.
 */
package app.ticketing.di;

import smartcard2.SmartcardDialogFragment;

public interface FrameworkInjector {
    void injectFramework(SmartcardDialogFragment smartcardActivity);
}
