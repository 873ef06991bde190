/*
 * Declares the single member-injection entry point, for a TicketSearchFragment.
 */
package app.di.providers;

import app.ralbevio.TicketSearchFragment;

public interface Injector {
    void inject(TicketSearchFragment fragment);
}
