package childplaninject;

import app.config2.FlavourProvider;
import app.planning.child.ChildPlanFragment;
import dagger.Module;
import dagger.Provides;
import flavour.FlavourPagerAdapter;
import flavour.TicketsPresenterFactory;
import flavour.TicketsView;

/**
 * Bindings of the tickets screen hosted in the plan back stack: its presenter, which reports
 * titles to the fragment and pages through the fragment's own child fragments.
 */
@Module
public class ChildPlanModule {

    private final ChildPlanFragment fragment;

    public ChildPlanModule(ChildPlanFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public TicketsView providePresenter(FlavourProvider flavourProvider) {
        return TicketsPresenterFactory.newInstance(() -> fragment,
                () -> new FlavourPagerAdapter(fragment.getChildFragmentManager(), flavourProvider),
                () -> flavourProvider);
    }
}
