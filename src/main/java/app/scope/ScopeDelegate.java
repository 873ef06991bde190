/*
 * Declares a Kotlin ReadOnlyProperty whose getValue yields a Koin Scope for a LifecycleOwner
 * property owner. It adds static accessors that take a delegate instance: one returning a
 * Function1, one returning an AppContainer, and one setting the scope.
 */
package app.scope;

import androidx.lifecycle.LifecycleOwner;

import app.injection.AppContainer;

import kotlin.jvm.functions.Function1;
import kotlin.properties.ReadOnlyProperty;
import kotlin.reflect.KProperty;

import org.koin.core.scope.Scope;

/**
 * Property delegate that provides a {@link Scope} for a {@link LifecycleOwner}.
 */
public final class ScopeDelegate implements ReadOnlyProperty<LifecycleOwner, Scope> {

    public static final Function1 getCreateScope(ScopeDelegate delegate) {
        throw null;
    }

    public static final AppContainer getContainer(ScopeDelegate delegate) {
        throw null;
    }

    public static final void setScope(ScopeDelegate delegate, Scope scope) {
        throw null;
    }

    @Override
    public Scope getValue(LifecycleOwner thisRef, KProperty<?> property) {
        throw null;
    }
}
