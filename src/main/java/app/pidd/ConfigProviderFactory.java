/*
 * Supplies GetPiddUseCase instances to Dagger by calling PiddPlanModule.provideGetPiddByIdUseCase.
 * get() goes through provideInstance, which reads the Context from the provider at call time.
 * provideConfig then makes the module call and checks the result for null.
 */
package app.pidd;

import android.content.Context;

import app.pidd.usecase.GetPiddUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigProviderFactory implements Factory<GetPiddUseCase> {
  private final PiddPlanModule module;
  private final Provider<Context> contextProvider;

  public ConfigProviderFactory(PiddPlanModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  public static ConfigProviderFactory create(PiddPlanModule module, Provider<Context> contextProvider) {
    return new ConfigProviderFactory(module, contextProvider);
  }

  public static GetPiddUseCase provideInstance(PiddPlanModule module, Provider<Context> contextProvider) {
    return provideConfig(module, contextProvider.get());
  }

  public static GetPiddUseCase provideConfig(PiddPlanModule module, Context context) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null, so callers never receive a null use case.
    return Preconditions.checkNotNull(module.provideGetPiddByIdUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public GetPiddUseCase get() {
    return provideInstance(module, contextProvider);
  }
}
