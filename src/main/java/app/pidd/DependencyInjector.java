/*
 * Declares the one injection entry point for PiddDetailsFragment's fields.
 */
package app.pidd;

import app.injection2.PiddDetailsFragment;

public interface DependencyInjector {

  void inject(PiddDetailsFragment fragment);
}
