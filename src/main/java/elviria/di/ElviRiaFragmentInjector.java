/*
 * Injection entry point that fills the dependencies of an ElviRiaUpdateFragment.
 */
package elviria.di;

import elviria.update.ElviRiaUpdateFragment;

public interface ElviRiaFragmentInjector {

    void inject(ElviRiaUpdateFragment fragment);
}
