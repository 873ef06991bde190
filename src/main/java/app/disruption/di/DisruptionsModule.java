/*
 * Dagger module built around one DisruptionListFragment instance; its two providers give that
 * fragment's subcomponent the list view and the tracker-backed delegate.
 */
package app.disruption.di;

import analytics.AnalyticsTracker;
import app.disruption.ui.DisruptionListFragment;
import dagger.Module;
import dagger.Provides;
import disruptions.DisruptionAdapter;
import disruptions.DisruptionsScreenFactory;
import disruptions.DisruptionsView;
import selmeza.SelmeZaPresenterFactory;
import selmeza.SelmeZaView;

/**
 * Bindings of the disruption list: the screen that draws the list in the fragment's activity, and
 * the tracker that reports the screen.
 */
@Module
public class DisruptionsModule {

    /**
     * Held so the view provider can reach the fragment's activity.
     */
    private final DisruptionListFragment fragment;

    public DisruptionsModule(DisruptionListFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public DisruptionsView providePresenter() {
        // requireActivity is passed as a method reference, so the activity is looked up when the
        // factory calls it, not when Dagger provides the view.
        return DisruptionsScreenFactory.provideInstance(fragment::requireActivity, DisruptionAdapter::new);
    }

    @Provides
    public SelmeZaView provideDelegate(AnalyticsTracker tracker) {
        // The tracker is handed over inside a supplier lambda rather than directly.
        return SelmeZaPresenterFactory.newInstance(() -> tracker);
    }
}
