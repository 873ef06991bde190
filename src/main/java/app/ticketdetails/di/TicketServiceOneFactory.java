/*
 * Produces the use case that cleans the actions cache, which the module builds from a Context. get
 * passes the Context resolved from its provider to provideInstance on every call. A null module
 * result is turned into a NullPointerException rather than being returned.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.welvidex.CleanWelviDexActionsCacheUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceOneFactory implements Factory<CleanWelviDexActionsCacheUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceOneFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public CleanWelviDexActionsCacheUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceOneFactory create(TicketDetailsModule module,
                                                 Provider<Context> contextProvider) {
        return new TicketServiceOneFactory(module, contextProvider);
    }

    public static CleanWelviDexActionsCacheUseCase provide(TicketDetailsModule instance,
                                                             Provider<Context> contextProvider) {
        // The Context is read from the provider on each call, so the factory itself keeps no
        // Context.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * For callers that already have a Context; the result is checked for null the same way.
     */
    public static CleanWelviDexActionsCacheUseCase provideInstance(TicketDetailsModule instance,
                                                                     Context context) {
        return Preconditions.checkNotNull(instance.provideCleanWelviDexActionsCacheUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
