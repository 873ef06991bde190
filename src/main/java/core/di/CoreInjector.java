package core.di;

import core.host.HostScreen;

/**
 * Dagger injector for dependency injection.
 */
public interface CoreInjector
{
    /**
     * Fills the injectable members of the given host screen.
     */
    void inject(HostScreen view);
}
