/*
 * Provides FavouriteView.FavouriteClickListener. PlanModule.getFavouriteViewListener returns the
 * module's BusRealTimeFragment, so clicks reported through the injected listener go to that same
 * fragment.
 */
package plan.di;

import com.selridex.main.tabs.plan.realtime.common.ui.FavouriteView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlanFavouriteViewFactory implements Factory<FavouriteView.FavouriteClickListener>
{
    private final PlanModule module;

    public PlanFavouriteViewFactory(PlanModule planModule)
    {
        this.module = planModule;
    }

    public static PlanFavouriteViewFactory create(PlanModule planModule)
    {
        return new PlanFavouriteViewFactory(planModule);
    }

    @Override
    public FavouriteView.FavouriteClickListener get()
    {
        return provideFavouriteViewListener(this.module);
    }

    public static FavouriteView.FavouriteClickListener provideFavouriteViewListener(PlanModule planModule)
    {
        return provideFavouriteViewListenerNonNull(planModule);
    }

    public static FavouriteView.FavouriteClickListener provideFavouriteViewListenerNonNull(PlanModule planModule)
    {
        // The returned listener is the same object that getCallbacks supplies as BusRealTimeView.
        // The check fails only when the module holds a null host.
        return Preconditions.checkNotNull(planModule.getFavouriteViewListener(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
