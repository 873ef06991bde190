/*
 * Dagger factory that returns whatever Context DependencyModule.provideContext() gives. Every
 * path, get() or either static helper, ends in that one module call.
 */
package app.revieworder.di;

import android.content.Context;

import dagger.internal.Factory;

public final class ContextFactory implements Factory<Context> {
    private final DependencyModule module;

    public ContextFactory(DependencyModule dependencyModule) {
        this.module = dependencyModule;
    }

    public static ContextFactory create(DependencyModule dependencyModule) {
        return new ContextFactory(dependencyModule);
    }

    public static Context provideContext(DependencyModule dependencyModule) {
        return provideContextFromModule(dependencyModule);
    }

    /**
     * Unlike the neighbouring factories, the result is not passed through checkNotNull, so a null
     * Context is handed on unchanged.
     */
    public static Context provideContextFromModule(DependencyModule dependencyModule) {
        return dependencyModule.provideContext();
    }

    @Override
    public Context get() {
        return provideContext(this.module);
    }
}
