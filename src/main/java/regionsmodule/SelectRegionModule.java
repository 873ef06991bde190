/*
 * Supplies the region screen's graph from its activity. The activity serves as RegionsView,
 * FlavourProvider as RegionPresenter and RegionPresentationImpl as RegionView, while DataLoader
 * reports to the same activity.
 */
package regionsmodule;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selridex.regions.controller.SelectRegionActivity;
import com.selridex.regions.ui.RegionAdapter;
import com.selridex.regions.ui.RegionPresentationImpl;

import javax.inject.Provider;

import app.feedback.ApptentiveFeedback;
import app.rail.net.FirstGroupApi2;
import app.regions.RegionsView;
import app.regions2.RegionsMapper;
import app.rx.SchedulerProvider;
import dagger.Module;
import dagger.Provides;
import regionpresenter.RegionPresenter;
import regionsdata.DataLoader;
import regionspresenter.FlavourProvider;
import regionupdate.RegionUpdater;
import regionview.RegionView;

/**
 * Bindings of the region screen; the screen receives the loaded regions and the user's pick.
 */
@Module
public class SelectRegionModule {

    private final SelectRegionActivity activity;

    public SelectRegionModule(SelectRegionActivity activity) {
        this.activity = activity;
    }

    /**
     * The activity itself is the RegionsView, so loaded regions, load errors and the user's pick
     * all end on it.
     */
    @Provides
    public RegionsView provideRegionsView() {
        return activity;
    }

    @Provides
    public RegionAdapter provideAdapter() {
        return new RegionAdapter();
    }

    @Provides
    public RecyclerView.LayoutManager provideLayoutManager() {
        // A vertical linear list that uses the activity as its context.
        return new LinearLayoutManager(activity);
    }

    @Provides
    public RegionView provideRegionView(RegionPresentationImpl view) {
        return view;
    }

    /**
     * Receives a Provider rather than the view, which leaves resolving RegionView until
     * FlavourProvider calls get.
     */
    @Provides
    public FlavourProvider providePresenter(RegionsView screen, Provider<RegionView> view) {
        return new FlavourProvider(screen, view);
    }

    /**
     * Exposes the FlavourProvider it receives under the RegionPresenter interface.
     */
    @Provides
    public RegionPresenter provideRegionPresenter(FlavourProvider presenter) {
        return presenter;
    }

    /**
     * A new RegionsMapper per loader; the loader reports to the activity directly, not through
     * FlavourProvider.
     */
    @Provides
    public DataLoader provideDataLoader(FirstGroupApi2 api, SchedulerProvider schedulers, RegionsView screen) {
        return new DataLoader(api, schedulers, new RegionsMapper(), screen);
    }

    @Provides
    public RegionUpdater provideRegionUpdater(ApptentiveFeedback feedback) {
        return new RegionUpdater(feedback);
    }
}
