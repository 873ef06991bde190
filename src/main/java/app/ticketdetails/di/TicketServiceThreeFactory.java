/*
 * Produces the use case that fetches a ticket link, built by the module from a Context. Each get
 * asks the stored provider for a Context and passes it to provideInstance. provideInstance either
 * returns the module's non-null result or throws a NullPointerException.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.welvidex.GetWelviDexTicketLinkUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceThreeFactory implements Factory<GetWelviDexTicketLinkUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceThreeFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetWelviDexTicketLinkUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceThreeFactory create(TicketDetailsModule module,
                                                   Provider<Context> contextProvider) {
        return new TicketServiceThreeFactory(module, contextProvider);
    }

    public static GetWelviDexTicketLinkUseCase provide(TicketDetailsModule instance,
                                                         Provider<Context> contextProvider) {
        // A new provider lookup happens on each call; this factory keeps no result between calls.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * Uses a Context the caller already has instead of going through a provider.
     */
    public static GetWelviDexTicketLinkUseCase provideInstance(TicketDetailsModule instance,
                                                                 Context context) {
        return Preconditions.checkNotNull(instance.provideGetWelviDexTicketLinkUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
