/*
 * Contributes to two multibound sets through @ElementsIntoSet: each method adds every element of
 * the set it returns, so returning empty sets adds nothing while still letting both set bindings
 * resolve. DaggerAppComponent.accountService makes a new instance and feeds both sets to the
 * account service factory.
 */
package app.di.injectors;

import java.util.Collections;
import java.util.Set;

import account.Command;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.ElementsIntoSet;

/**
 * The sets that the account store is handed: the actions run after a sign-in and the listeners of
 * its results. No area adds an element, so both are empty.
 */
@Module
public class ProvidersModule {

    @Provides
    @ElementsIntoSet
    public Set<Command> provideCommands() {
        return Collections.emptySet();
    }

    @Provides
    @ElementsIntoSet
    public Set<Object> provideObjects() {
        return Collections.emptySet();
    }
}
