/*
 * Dagger Factory for CrashReporter, which it builds from a CardRepository through
 * AppModule.provideErrorLogger. The repository provider is resolved on each get(), and the module
 * result is null-checked before it is returned.
 */
package app.di4;

import cards.CardRepository;
import app.util3.CrashReporter;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideCrashReporterFactory implements Factory<CrashReporter> {
    private final AppModule module;
    /**
     * Provider for the single input; unresolved until a CrashReporter is requested.
     */
    private final Provider<CardRepository> cardRepository;

    public ProvideCrashReporterFactory(AppModule appModule, Provider<CardRepository> provider) {
        this.module = appModule;
        this.cardRepository = provider;
    }

    public static ProvideCrashReporterFactory create(AppModule module, Provider<CardRepository> provider) {
        return new ProvideCrashReporterFactory(module, provider);
    }

    public static CrashReporter createProvided(AppModule module, Provider<CardRepository> provider) {
        // Resolves the CardRepository, then passes it to provideCrashReporter.
        return provideCrashReporter(module, provider.get());
    }

    public static CrashReporter provideCrashReporter(AppModule appModule, CardRepository cardRepository) {
        // The module method provideErrorLogger is the source of the CrashReporter.
        CrashReporter crashReporter = appModule.provideErrorLogger(cardRepository);
        // A null from the module throws NullPointerException here.
        Preconditions.checkNotNull(crashReporter, "Cannot return null from a non-@Nullable @Provides method");
        return crashReporter;
    }

    @Override
    public CrashReporter get() {
        return createProvided(this.module, this.cardRepository);
    }
}
