/*
 * Builds a CrashLogger for the Dagger graph by passing a CardRepository, taken from its provider,
 * into AppModule's provideErrorReporter.
 */
package app.di4;

import ef.CrashLogger;
import cards.CardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CrashLoggerFactory implements Factory<CrashLogger> {
    private final AppModule module;
    private final Provider<CardRepository> cardRepositoryProvider;

    public CrashLoggerFactory(AppModule appModule, Provider<CardRepository> cardRepositoryProvider) {
        this.module = appModule;
        this.cardRepositoryProvider = cardRepositoryProvider;
    }

    @Override
    public CrashLogger get() {
        // The repository is pulled from its provider on each get, so each CrashLogger receives
        // whatever that provider yields at that moment.
        return provideCrashLogger(module, cardRepositoryProvider.get());
    }

    public static CrashLogger provideCrashLogger(AppModule appModule, CardRepository cardRepository) {
        return Preconditions.checkNotNull(appModule.provideErrorReporter(cardRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
