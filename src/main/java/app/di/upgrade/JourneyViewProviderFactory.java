/*
 * Supplies a JourneyView from an AppModule: get() calls the static provideJourneyView, which calls
 * provideJourneyViewChecked, which takes the module's journeyView() result through
 * ProvisionChecks.checkNotNull with a message forbidding null. No value is cached, so every get()
 * asks the module again.
 */
package app.di.upgrade;

import app.renmerio.JourneyView;

import dagger.internal.Factory;

import app.provision.ProvisionChecks;

public final class JourneyViewProviderFactory implements Factory<JourneyView> {
  private final AppModule module;

  public JourneyViewProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public JourneyView get() {
    return provideJourneyView(module);
  }

  public static JourneyViewProviderFactory create(AppModule module) {
    return new JourneyViewProviderFactory(module);
  }

  public static JourneyView provideJourneyView(AppModule instance) {
    return provideJourneyViewChecked(instance);
  }

  public static JourneyView provideJourneyViewChecked(AppModule instance) {
    return ProvisionChecks.checkNotNull(instance.journeyView(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
