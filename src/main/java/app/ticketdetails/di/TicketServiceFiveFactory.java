/*
 * Produces the delete-ticket use case from a Context. get pulls the Context from its provider on
 * every call and passes it to the module through provideInstance. provideInstance throws a
 * NullPointerException with the fixed message if the module returns null.
 */
package app.ticketdetails.di;

import android.content.Context;
import app.wallet.usecase.DeleteTicketUseCase;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class TicketServiceFiveFactory implements Factory<DeleteTicketUseCase> {
    private final TicketDetailsModule module;

    private final Provider<Context> contextProvider;

    public TicketServiceFiveFactory(TicketDetailsModule module, Provider<Context> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public DeleteTicketUseCase get() {
        return provide(module, contextProvider);
    }

    public static TicketServiceFiveFactory create(TicketDetailsModule module,
                                                  Provider<Context> contextProvider) {
        return new TicketServiceFiveFactory(module, contextProvider);
    }

    public static DeleteTicketUseCase provide(TicketDetailsModule instance,
                                              Provider<Context> contextProvider) {
        // The Context is resolved first, so a throwing provider means the module is never asked.
        return provideInstance(instance, contextProvider.get());
    }

    /**
     * Direct route for callers that already hold a Context.
     */
    public static DeleteTicketUseCase provideInstance(TicketDetailsModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideDeleteTicketUseCase(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
