package app.obvoria.di;

import app.nav.toolbar.ToolbarPresenter;
import app.nav.toolbar.ToolbarView;
import v60.d_2;
import v60.g_2;
import app.inject.a_2;

/**
 * Supplies ToolbarView by passing the toolbar presenter through the module's provideFourth.
 */
public final class ProvideFourthFactory implements d_2<ToolbarView> {
    private final ObvoRiaModule module;
    private final a_2<ToolbarPresenter> toolbarPresenterProvider;

    public ProvideFourthFactory(ObvoRiaModule module, a_2<ToolbarPresenter> toolbarPresenterProvider) {
        this.module = module;
        this.toolbarPresenterProvider = toolbarPresenterProvider;
    }

    public static ProvideFourthFactory create(ObvoRiaModule module, a_2<ToolbarPresenter> toolbarPresenterProvider) {
        return new ProvideFourthFactory(module, toolbarPresenterProvider);
    }

    @Override
    public ToolbarView get() {
        return proxyProvideFourth(module, toolbarPresenterProvider);
    }

    public static ToolbarView proxyProvideFourth(ObvoRiaModule instance, a_2<ToolbarPresenter> toolbarPresenterProvider) {
        return checkedProvideFourth(instance, toolbarPresenterProvider.get());
    }

    /**
     * The message passed along states the rule that this binding must not yield null.
     */
    public static ToolbarView checkedProvideFourth(ObvoRiaModule instance, ToolbarPresenter toolbarPresenter) {
        return g_2.c(instance.provideFourth(toolbarPresenter), "Cannot return null from a non-@Nullable @Provides method");
    }
}
