/*
 * Hands Dagger the Set<Command> produced by ProvidersModule.provideCommands, with no dependencies
 * of its own. get() goes through provideResultSet and providePrimarySet, which only forward to the
 * module and throw if it returns null; nothing is cached, so the module method runs on every
 * get().
 */
package app.di.injectors;

import account.Command;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class SetOfApiResultsFactory implements Factory<Set<Command>> {
    private final ProvidersModule providersModule;

    public SetOfApiResultsFactory(ProvidersModule providersModule) {
        this.providersModule = providersModule;
    }

    public static SetOfApiResultsFactory create(ProvidersModule providersModule) {
        return new SetOfApiResultsFactory(providersModule);
    }

    public static Set<Command> provideResultSet(ProvidersModule instance) {
        return providePrimarySet(instance);
    }

    public static Set<Command> providePrimarySet(ProvidersModule instance) {
        return Preconditions.checkNotNull(instance.provideCommands(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public Set<Command> get() {
        return provideResultSet(providersModule);
    }
}
