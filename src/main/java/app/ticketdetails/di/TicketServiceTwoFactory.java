/*
 * Produces the use case that fetches info, which the module builds from a Context. get resolves
 * the Context through its provider every time and forwards it to provideInstance. A null result
 * from the module becomes a NullPointerException with the fixed message.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.welvidex.GetWelviDexInfoUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceTwoFactory implements Factory<GetWelviDexInfoUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceTwoFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public GetWelviDexInfoUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceTwoFactory create(TicketDetailsModule module,
                                                 Provider<Context> contextProvider) {
        return new TicketServiceTwoFactory(module, contextProvider);
    }

    public static GetWelviDexInfoUseCase provide(TicketDetailsModule instance,
                                                   Provider<Context> contextProvider) {
        // The provider is asked once per call, and the result goes straight to the module.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * For callers holding a Context already; the null check still guards the module's result.
     */
    public static GetWelviDexInfoUseCase provideInstance(TicketDetailsModule instance,
                                                           Context context) {
        return Preconditions.checkNotNull(instance.provideGetWelviDexInfoUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
