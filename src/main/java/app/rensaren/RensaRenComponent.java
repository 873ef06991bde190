/*
 * Injection entry point: inject fills the injected members of a RensaRenFragment.
 */
package app.rensaren;

import di.RensaRenModule;

/**
 * The rail departure board's subcomponent.
 */
public interface RensaRenComponent {
    void inject(RensaRenFragment fragment);
}
