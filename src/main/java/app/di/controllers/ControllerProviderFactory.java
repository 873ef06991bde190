/*
 * Supplies the BackstackFragment from a ControllerModule: get() calls the static
 * provideController, which calls provideControllerChecked, which takes the module's stored
 * controller through ProvisionChecks.checkNotNull with a message saying null may not be returned.
 */
package app.di.controllers;

import dagger.internal.Factory;

import app.provision.ProvisionChecks;

import com.selridex.app.controller.BackstackFragment;

public final class ControllerProviderFactory implements Factory<BackstackFragment> {
  private final ControllerModule module;

  public ControllerProviderFactory(ControllerModule module) {
    this.module = module;
  }

  /**
   * Nothing is cached, so each call asks the module again.
   */
  @Override
  public BackstackFragment get() {
    return provideController(module);
  }

  public static ControllerProviderFactory create(ControllerModule module) {
    return new ControllerProviderFactory(module);
  }

  public static BackstackFragment provideController(ControllerModule instance) {
    return provideControllerChecked(instance);
  }

  public static BackstackFragment provideControllerChecked(ControllerModule instance) {
    return ProvisionChecks.checkNotNull(instance.provideController(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
