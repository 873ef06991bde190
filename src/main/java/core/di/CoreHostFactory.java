/*
 * Provides the WebPagePresenter binding. CoreModule returns its HostScreen under that type. get
 * passes the stored module through two static helpers to a null check, so a module built with a
 * null host fails on the first get.
 */
package core.di;

import core.host.WebPagePresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CoreHostFactory implements Factory<WebPagePresenter>
{
    private final CoreModule module;

    public CoreHostFactory(CoreModule coreModule)
    {
        this.module = coreModule;
    }

    public static CoreHostFactory create(CoreModule coreModule)
    {
        return new CoreHostFactory(coreModule);
    }

    @Override
    public WebPagePresenter get()
    {
        return provideHost(this.module);
    }

    public static WebPagePresenter provideHost(CoreModule coreModule)
    {
        return provideHostNonNull(coreModule);
    }

    public static WebPagePresenter provideHostNonNull(CoreModule coreModule)
    {
        // checkNotNull returns the host unchanged when it is non-null. Otherwise it throws a
        // NullPointerException with this message.
        return Preconditions.checkNotNull(coreModule.getHost(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
