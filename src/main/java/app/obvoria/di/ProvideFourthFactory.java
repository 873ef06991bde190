/*
 * Supplies ToolbarView: each get pulls a ToolbarPresenter from its provider and returns it through
 * the module's provideFourth, so the view binding is backed by the presenter object itself.
 */
package app.obvoria.di;

import app.nav.toolbar.ToolbarPresenter;
import app.nav.toolbar.ToolbarView;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ProvideFourthFactory implements Factory<ToolbarView> {
    private final ObvoRiaModule module;
    /**
     * Read on each get call, not when the factory is built.
     */
    private final Provider<ToolbarPresenter> toolbarPresenterProvider;

    public ProvideFourthFactory(ObvoRiaModule module, Provider<ToolbarPresenter> toolbarPresenterProvider) {
        this.module = module;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
    }

    public static ProvideFourthFactory create(ObvoRiaModule module, Provider<ToolbarPresenter> toolbarPresenterProvider) {
        return new ProvideFourthFactory(module, toolbarPresenterProvider);
    }

    @Override
    public ToolbarView get() {
        return proxyProvideFourth(module, toolbarPresenterProvider);
    }

    public static ToolbarView proxyProvideFourth(ObvoRiaModule instance, Provider<ToolbarPresenter> toolbarPresenterProvider) {
        return checkedProvideFourth(instance, toolbarPresenterProvider.get());
    }

    public static ToolbarView checkedProvideFourth(ObvoRiaModule instance, ToolbarPresenter toolbarPresenter) {
        // Throws a NullPointerException with this message if provideFourth yields null, for
        // example when the provider returned null, since provideFourth returns its argument as is.
        return Preconditions.checkNotNull(instance.provideFourth(toolbarPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
