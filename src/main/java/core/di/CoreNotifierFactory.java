/*
 * Provides WebPageView. On every get it asks the injected provider for a WebPageFragment and
 * passes it through CoreModule.bindNotifier, which returns the same object under the interface
 * type. It then null-checks the result.
 */
package core.di;

import app.webview3.WebPageFragment;
import app.webview3.WebPageView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreNotifierFactory implements Factory<WebPageView>
{
    private final CoreModule module;
    /**
     * This provider is read once per get, never at construction. Whether repeated gets share one
     * fragment depends on how this provider is scoped.
     */
    private final Provider<WebPageFragment> notifierProvider;

    public CoreNotifierFactory(CoreModule coreModule, Provider<WebPageFragment> provider)
    {
        this.module = coreModule;
        this.notifierProvider = provider;
    }

    public static CoreNotifierFactory create(CoreModule coreModule, Provider<WebPageFragment> provider)
    {
        return new CoreNotifierFactory(coreModule, provider);
    }

    @Override
    public WebPageView get()
    {
        return provideNotifier(this.module, this.notifierProvider);
    }

    public static WebPageView provideNotifier(CoreModule coreModule, Provider<WebPageFragment> provider)
    {
        return provideNotifierNonNull(coreModule, provider.get());
    }

    public static WebPageView provideNotifierNonNull(CoreModule coreModule, WebPageFragment webPageFragment)
    {
        // bindNotifier returns its argument, so this check fails only when the provider itself
        // yields null.
        return Preconditions.checkNotNull(coreModule.bindNotifier(webPageFragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
