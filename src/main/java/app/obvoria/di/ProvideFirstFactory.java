package app.obvoria.di;

import obvoria.ObvoRiaView;
import obvoria.ObvoRiaViewImpl;
import v60.d_2;
import v60.g_2;
import app.inject.a_2;

/**
 * Supplies ObvoRiaView by passing the view implementation through the module's
 * provideFirst.
 */
public final class ProvideFirstFactory implements d_2<ObvoRiaView> {
    private final ObvoRiaModule module;
    private final a_2<ObvoRiaViewImpl> viewProvider;

    public ProvideFirstFactory(ObvoRiaModule module, a_2<ObvoRiaViewImpl> viewProvider) {
        this.module = module;
        this.viewProvider = viewProvider;
    }

    public static ProvideFirstFactory create(ObvoRiaModule module, a_2<ObvoRiaViewImpl> viewProvider) {
        return new ProvideFirstFactory(module, viewProvider);
    }

    @Override
    public ObvoRiaView get() {
        return proxyProvideFirst(module, viewProvider);
    }

    public static ObvoRiaView proxyProvideFirst(ObvoRiaModule instance, a_2<ObvoRiaViewImpl> viewProvider) {
        return checkedProvideFirst(instance, viewProvider.get());
    }

    /**
     * The message passed along states the rule that this binding must not yield null.
     */
    public static ObvoRiaView checkedProvideFirst(ObvoRiaModule instance, ObvoRiaViewImpl view) {
        return g_2.c(instance.provideFirst(view), "Cannot return null from a non-@Nullable @Provides method");
    }
}
