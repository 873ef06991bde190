/*
 * Dagger factory that supplies a BriroFenPresenter. Each get pulls a BriroFenData from the stored
 * provider and hands it to TicketDetailsModule.provideBriroFenPresenter, which returns that same
 * object. The result is null-checked, so a null from the module becomes a NullPointerException
 * instead of an injected null.
 */
package module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import app.inject.Provider;
import fs.BriroFenData;
import fs.BriroFenPresenter;

public final class ProvideBriroFenPresenterFactory implements Factory<BriroFenPresenter> {
  private final TicketDetailsModule module;
  private final Provider<BriroFenData> provider;

  public ProvideBriroFenPresenterFactory(TicketDetailsModule module, Provider<BriroFenData> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ProvideBriroFenPresenterFactory create(TicketDetailsModule module,
      Provider<BriroFenData> provider) {
    return new ProvideBriroFenPresenterFactory(module, provider);
  }

  public static BriroFenPresenter proxyProvideBriroFenPresenter(TicketDetailsModule instance,
      Provider<BriroFenData> provider) {
    // Calls provider.get() on every request, so whether BriroFenData is shared or fresh depends on
    // that provider, not on this class.
    return provideBriroFenPresenter(instance, provider.get());
  }

  public static BriroFenPresenter provideBriroFenPresenter(TicketDetailsModule instance,
      BriroFenData briroFenData) {
    return Preconditions.checkNotNull(instance.provideBriroFenPresenter(briroFenData), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public BriroFenPresenter get() {
    return proxyProvideBriroFenPresenter(module, provider);
  }
}
