package app.di4;

import ef.CrashLogger;
import k9.CardRepository;

/**
 * Provides the CrashLogger from AppModule.provideErrorReporter with a CardRepository.
 */
public final class CrashLoggerFactory implements v60.d_2<CrashLogger> {
    @Override
    public CrashLogger get() {
        // Both arguments are passed as null literals.
        return provideCrashLogger(null, null);
    }

    public static CrashLogger provideCrashLogger(AppModule appModule, CardRepository cardRepository) {
        return v60.g_2.c(appModule.provideErrorReporter(cardRepository), "Cannot return null from a non-@Nullable @Provides method");
    }
}
