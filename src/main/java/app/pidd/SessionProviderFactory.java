/*
 * Builds a PiddDetailsViewModel through PiddPlanModule.providePiddPresenter from dependencies the
 * caller already holds, and rejects a null result. Unlike its sibling factories, it has no
 * Provider fields and no get().
 */
package app.pidd;

import app.injection2.PiddDetailsViewModel;

import app.pidd.usecase.GetPiddUseCase;

import app.tickets.fttresources.PiddResponseMapper;

import dagger.internal.Preconditions;

import app.pidd.analytics.PiddAnalytics;

public final class SessionProviderFactory {

  public static PiddDetailsViewModel provideSession(PiddPlanModule module, GetPiddUseCase configProvider, PiddResponseMapper repositoryProvider, PiddAnalytics trackerProvider) {
    return Preconditions.checkNotNull(module.providePiddPresenter(configProvider, repositoryProvider, trackerProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
