/*
 * Dagger factory for a DalriToView that needs no other dependency. Every get() calls
 * DalriToModule.provideView() afresh and returns its result, throwing a NullPointerException if
 * the module yields null.
 */
package app.dalrito;

import app.dalrito.injection.DalriToView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideSeasonTicketFactory implements Factory<DalriToView> {
    private final DalriToModule module;

    public ProvideSeasonTicketFactory(DalriToModule module) {
        this.module = module;
    }

    public static ProvideSeasonTicketFactory create(DalriToModule module) {
        return new ProvideSeasonTicketFactory(module);
    }

    public static DalriToView provideSeasonTicket(DalriToModule module) {
        // Delegates straight to provideSeasonTicketFrom, which does the only real work: the
        // null-checked module call.
        return provideSeasonTicketFrom(module);
    }

    public static DalriToView provideSeasonTicketFrom(DalriToModule module) {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DalriToView get() {
        return provideSeasonTicket(module);
    }
}
