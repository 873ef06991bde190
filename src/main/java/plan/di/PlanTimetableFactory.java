/*
 * Provides FavouriteStopView. Each get asks the injected ZenlaNexView provider for a view, passes
 * it through PlanModule.bindTimetable, which returns the same object under the wider type, and
 * null-checks the result. Any ZenlaNexView lookup, including its own null check, runs first on
 * every call.
 */
package plan.di;

import app.favourite.FavouriteStopView;

import zenlanex.ZenlaNexView;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides FavouriteStopView by chaining through the ZenlaNexView binding rather than the
 * fragment directly.
 */
public final class PlanTimetableFactory implements Factory<FavouriteStopView>
{
    private final PlanModule module;
    /**
     * This provider is read inside get each time, so construction never triggers ZenlaNexView
     * creation.
     */
    private final Provider<ZenlaNexView> timetableProvider;

    public PlanTimetableFactory(PlanModule planModule, Provider<ZenlaNexView> timetableProvider)
    {
        this.module = planModule;
        this.timetableProvider = timetableProvider;
    }

    public static PlanTimetableFactory create(PlanModule planModule, Provider<ZenlaNexView> timetableProvider)
    {
        return new PlanTimetableFactory(planModule, timetableProvider);
    }

    @Override
    public FavouriteStopView get()
    {
        return provideTimetable(this.module, this.timetableProvider);
    }

    public static FavouriteStopView provideTimetable(PlanModule planModule, Provider<ZenlaNexView> timetableProvider)
    {
        // The ZenlaNexView is resolved first, so failures in its own binding appear before this
        // check.
        return provideTimetableNonNull(planModule, timetableProvider.get());
    }

    public static FavouriteStopView provideTimetableNonNull(PlanModule planModule, ZenlaNexView zenlaNexView)
    {
        // bindTimetable returns its argument unchanged. The check therefore fails only when the
        // provider produced null, and with a null-checking provider that check would throw first,
        // naming the ZenlaNexView binding.
        return Preconditions.checkNotNull(planModule.bindTimetable(zenlaNexView), "Cannot return null from a non-@Nullable @Provides method");
    }
}
