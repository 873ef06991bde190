/*
 * Dagger factory for ObserveTicketsUseCase. get calls resolve, which draws a Context from the
 * provider and passes it to AppModule.provideGetJourneyUseCase, and the result must not be null.
 */
package app.di4;

import android.content.Context;
import app.wallet.usecase.ObserveTicketsUseCase;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ContextServiceFactory implements Factory<ObserveTicketsUseCase> {
  private final AppModule module;

  private final Provider<Context> provider;

  public ContextServiceFactory(AppModule module, Provider<Context> provider) {
    this.module = module;
    this.provider = provider;
  }

  public static ContextServiceFactory create(AppModule module, Provider<Context> provider) {
    return new ContextServiceFactory(module, provider);
  }

  public static ObserveTicketsUseCase resolve(AppModule module, Provider<Context> provider) {
    return provideNonNull(module, provider.get());
  }

  public static ObserveTicketsUseCase provideNonNull(AppModule module, Context provider) {
    // A null from provideGetJourneyUseCase ends in a NullPointerException with this message rather
    // than a null return.
    return Preconditions.checkNotNull(module.provideGetJourneyUseCase(provider), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ObserveTicketsUseCase get() {
    // Nothing is stored, so each call builds through the module again.
    return resolve(module, provider);
  }
}
