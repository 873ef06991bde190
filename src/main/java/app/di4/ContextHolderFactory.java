/*
 * Dagger factory for ObserveTicketUseCase. get calls resolve, which takes a Context from the
 * provider on each call and hands it to AppModule.provideBookingDetailsUseCase, and the result is
 * null-checked.
 */
package app.di4;

import android.content.Context;
import app.wallet.usecase.ObserveTicketUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextHolderFactory implements Factory<ObserveTicketUseCase> {
  private final AppModule module;

  private final Provider<Context> provider;

  public ContextHolderFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContextHolderFactory create(AppModule module, Provider<Context> provider) {
    return new ContextHolderFactory(module, provider);
  }

  public static ObserveTicketUseCase resolve(AppModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  public static ObserveTicketUseCase provideNonNull(AppModule module, Context provider) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null.
    return Preconditions.checkNotNull(module.provideBookingDetailsUseCase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObserveTicketUseCase get() {
    // Each call repeats the provider lookup and the module call; no instance is kept.
    return resolve(module, provider);
  }
}
