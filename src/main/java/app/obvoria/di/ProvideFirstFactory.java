/*
 * Each get resolves one ObvoRiaViewImpl from viewProvider, passes it to the module's provideFirst
 * through the static proxy and checked helpers, and null-checks what comes back.
 */
package app.obvoria.di;

import obvoria.ObvoRiaView;
import obvoria.ObvoRiaViewImpl;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Supplies ObvoRiaView by passing the view implementation through the module's
 * provideFirst.
 */
public final class ProvideFirstFactory implements Factory<ObvoRiaView> {
    private final ObvoRiaModule module;
    /**
     * Consulted on every get rather than at construction, so how many view instances exist depends
     * on this provider's own scoping.
     */
    private final Provider<ObvoRiaViewImpl> viewProvider;

    public ProvideFirstFactory(ObvoRiaModule module, Provider<ObvoRiaViewImpl> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ProvideFirstFactory create(ObvoRiaModule module, Provider<ObvoRiaViewImpl> viewProvider) {
        return new ProvideFirstFactory(module, viewProvider);
    }

    @Override
    public ObvoRiaView get() {
        return proxyProvideFirst(module, viewProvider);
    }

    public static ObvoRiaView proxyProvideFirst(ObvoRiaModule instance, Provider<ObvoRiaViewImpl> viewProvider) {
        return checkedProvideFirst(instance, viewProvider.get());
    }

    /**
     * Static so a view can be passed in directly without a Provider; a null return from
     * provideFirst throws a NullPointerException with this message.
     */
    public static ObvoRiaView checkedProvideFirst(ObvoRiaModule instance, ObvoRiaViewImpl view) {
        return Preconditions.checkNotNull(instance.provideFirst(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
