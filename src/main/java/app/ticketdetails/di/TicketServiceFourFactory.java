/*
 * Produces the use case that invalidates the actions cache, built by the module from a Context.
 * Each get resolves the Context through the stored provider and forwards it to provideInstance.
 * provideInstance turns a null module result into a NullPointerException, so callers always
 * receive a non-null object or an exception.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.welvidex.InvalidateWelviDexActionsCacheUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceFourFactory implements Factory<InvalidateWelviDexActionsCacheUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceFourFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public InvalidateWelviDexActionsCacheUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceFourFactory create(TicketDetailsModule module,
                                                  Provider<Context> contextProvider) {
        return new TicketServiceFourFactory(module, contextProvider);
    }

    public static InvalidateWelviDexActionsCacheUseCase provide(TicketDetailsModule instance,
                                                                  Provider<Context> contextProvider) {
        // The provider is called once per request; nothing is stored between calls.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * Skips the provider and uses the given Context directly; the null check still applies.
     */
    public static InvalidateWelviDexActionsCacheUseCase provideInstance(TicketDetailsModule instance,
                                                                          Context context) {
        return Preconditions.checkNotNull(instance.provideInvalidateWelviDexActionsCacheUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
