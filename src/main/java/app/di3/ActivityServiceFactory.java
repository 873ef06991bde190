/*
 * Supplies a WalletReducer by resolving the current UserSession and passing it to
 * WalletModule.provideAuthRepository. It has no create method and resolves the session provider
 * inside get() itself.
 */
package app.di3;

import auth.UserSession;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import wallet2.WalletReducer;

public final class ActivityServiceFactory implements Factory<WalletReducer> {
  private final WalletModule module;

  private final Provider<UserSession> sessionProvider;

  public ActivityServiceFactory(WalletModule module, Provider<UserSession> sessionProvider) {
    this.module = module;
    this.sessionProvider = sessionProvider;
  }

  @Override
  public WalletReducer get() {
    return provideActivityService(module, sessionProvider.get());
  }

  public static WalletReducer provideActivityService(WalletModule module, UserSession session) {
    // A null from the module throws NullPointerException with this message instead of being
    // injected.
    return Preconditions.checkNotNull(module.provideAuthRepository(session), "Cannot return null from a non-@Nullable @Provides method");
  }
}
