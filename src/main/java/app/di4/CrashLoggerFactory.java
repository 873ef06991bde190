package app.di4;

import ef.CrashLogger;
import cards.CardRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the CrashLogger from AppModule.provideErrorReporter with a CardRepository.
 */
public final class CrashLoggerFactory implements Factory<CrashLogger> {
    @Override
    public CrashLogger get() {
        // Both arguments are passed as null literals.
        return provideCrashLogger(null, null);
    }

    public static CrashLogger provideCrashLogger(AppModule appModule, CardRepository cardRepository) {
        return Preconditions.checkNotNull(appModule.provideErrorReporter(cardRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
