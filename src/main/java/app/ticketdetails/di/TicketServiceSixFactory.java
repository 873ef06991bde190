/*
 * Produces the add-ticket use case from a Context. get resolves the Context through its provider
 * on each call and hands it to the module through provideInstance. provideInstance throws a
 * NullPointerException with the fixed message when the module returns null.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.wallet.usecase.AddTicketUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceSixFactory implements Factory<AddTicketUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceSixFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public AddTicketUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceSixFactory create(TicketDetailsModule module,
                                                 Provider<Context> contextProvider) {
        return new TicketServiceSixFactory(module, contextProvider);
    }

    public static AddTicketUseCase provide(TicketDetailsModule instance,
                                           Provider<Context> contextProvider) {
        // The provider is asked before the module, so a failure there means no use case is built.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * Direct route for callers that already hold a Context.
     */
    public static AddTicketUseCase provideInstance(TicketDetailsModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideAddTicketUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
