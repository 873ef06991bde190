/*
 * Supplies an UpgradePresenter by resolving an UpgradeSelectionPresenter from its provider and
 * passing it to AppModule.upgradePresenter, whose result goes through ProvisionChecks.checkNotNull
 * with a message forbidding null. get() delegates to the static provideUpgradePresenter, which
 * resolves the provider and hands off to provideUpgradePresenterChecked for the module call.
 */
package app.di.upgrade;

import app.inject.Provider;

import dagger.internal.Factory;

import app.provision.ProvisionChecks;

import app.upgrade.selection.UpgradePresenter;

import app.upgrade.selection.UpgradeSelectionPresenter;

public final class UpgradePresenterProviderFactory implements Factory<UpgradePresenter> {
  private final AppModule module;

  private final Provider<UpgradeSelectionPresenter> provider;

  public UpgradePresenterProviderFactory(AppModule module, Provider<UpgradeSelectionPresenter> provider) {
    this.module = module;
    this.provider = provider;
  }

  @Override
  public UpgradePresenter get() {
    return provideUpgradePresenter(module, provider);
  }

  public static UpgradePresenterProviderFactory create(AppModule module,
      Provider<UpgradeSelectionPresenter> provider) {
    return new UpgradePresenterProviderFactory(module, provider);
  }

  public static UpgradePresenter provideUpgradePresenter(AppModule instance,
      Provider<UpgradeSelectionPresenter> provider) {
    // provider.get() is called once per get(), so repeated gets may see different selection
    // presenters unless the provider is scoped.
    return provideUpgradePresenterChecked(instance, provider.get());
  }

  public static UpgradePresenter provideUpgradePresenterChecked(AppModule instance,
      UpgradeSelectionPresenter provider) {
    return ProvisionChecks.checkNotNull(instance.upgradePresenter(provider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
