/*
 * Dagger Factory for WebViewManager. get() resolves a Context from its provider and passes it to
 * AppModule.provideWebViewManager. The result is null-checked before it is returned. Because the
 * factory stores neither the Context nor the manager, each get() repeats both steps.
 */
package app.di4;

import android.content.Context;
import app.styles.WebViewManager;
import javax.inject.Provider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ProvideWebViewManagerFactory implements Factory<WebViewManager> {
    private final AppModule module;
    /**
     * Provider for the Context; resolved only when a WebViewManager is requested.
     */
    private final Provider<Context> context;

    public ProvideWebViewManagerFactory(AppModule appModule, Provider<Context> provider) {
        this.module = appModule;
        this.context = provider;
    }

    public static ProvideWebViewManagerFactory create(AppModule module, Provider<Context> context) {
        return new ProvideWebViewManagerFactory(module, context);
    }

    public static WebViewManager createProvided(AppModule module, Provider<Context> context) {
        // Fetches the Context on each call before asking the module.
        return provideWebViewManager(module, context.get());
    }

    public static WebViewManager provideWebViewManager(AppModule appModule, Context context) {
        WebViewManager webViewManager = appModule.provideWebViewManager(context);
        // A null from the module raises NullPointerException with this message.
        Preconditions.checkNotNull(webViewManager, "Cannot return null from a non-@Nullable @Provides method");
        return webViewManager;
    }

    @Override
    public WebViewManager get() {
        // Calls through with the stored module and provider every time.
        return createProvided(this.module, this.context);
    }
}
