/*
 * Provides ZenlaNexView. Each get takes a ZenlaNexFragment from the injected provider, passes it
 * through PlanModule.bindViewModel, which returns the same fragment under the interface type, and
 * null-checks it. The result is therefore the fragment instance itself, not a wrapper.
 */
package plan.di;

import zenlanex.ZenlaNexFragment;
import zenlanex.ZenlaNexView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Binds ZenlaNexView to ZenlaNexFragment; the fragment is requested from its provider on
 * every get.
 */
public final class PlanViewModelFactory implements Factory<ZenlaNexView>
{
    private final PlanModule module;
    /**
     * The stored provider is invoked inside get, so any cost or failure of obtaining the fragment
     * appears at injection time, never when this factory is built.
     */
    private final Provider<ZenlaNexFragment> viewModelProvider;

    public PlanViewModelFactory(PlanModule planModule, Provider<ZenlaNexFragment> provider)
    {
        this.module = planModule;
        this.viewModelProvider = provider;
    }

    public static PlanViewModelFactory create(PlanModule planModule, Provider<ZenlaNexFragment> provider)
    {
        return new PlanViewModelFactory(planModule, provider);
    }

    @Override
    public ZenlaNexView get()
    {
        return provideViewModel(this.module, this.viewModelProvider);
    }

    public static ZenlaNexView provideViewModel(PlanModule planModule, Provider<ZenlaNexFragment> provider)
    {
        return provideViewModelNonNull(planModule, provider.get());
    }

    public static ZenlaNexView provideViewModelNonNull(PlanModule planModule, ZenlaNexFragment fragment)
    {
        // bindViewModel is an identity upcast, so a NullPointerException with this message means
        // the fragment provider returned null.
        return Preconditions.checkNotNull(planModule.bindViewModel(fragment), "Cannot return null from a non-@Nullable @Provides method");
    }
}
