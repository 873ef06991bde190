/*
 * Keeps no state of its own: every method is a one-line forward. List calls go through view.get()
 * to RegionView, and user actions go to the activity's RegionsView, so any call order is the
 * caller's to keep.
 */
package regionspresenter;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.model.regions.Region;

import java.util.List;

import javax.inject.Provider;

import app.regions.RegionsView;
import regionpresenter.RegionPresenter;
import regionview.RegionView;

/**
 * Presenter of the region screen: drives the list view for the screen and hands the user's pick,
 * or the close, back to the screen.
 */
public class FlavourProvider implements RegionPresenter {

    private final RegionsView screen;
    /**
     * Asked for the view on each call rather than once.
     */
    private final Provider<RegionView> view;

    public FlavourProvider(RegionsView screen, Provider<RegionView> view) {
        this.screen = screen;
        this.view = view;
    }

    /**
     * Gives the list view its root and saved state through onViewCreated.
     */
    public void attach(View root, Bundle savedInstanceState) {
        view.get().onViewCreated(root, savedInstanceState);
    }

    public void start() {
        view.get().showLoading();
    }

    public void showMessage(int messageId) {
        view.get().showErrorMessage(messageId);
    }

    public void hideLoading() {
        view.get().hideLoading();
    }

    public void showRegionList(List<Region> regions, int selectedPosition) {
        view.get().showRegions(regions, selectedPosition);
    }

    /**
     * The pick goes straight to the activity; nothing here stores it.
     */
    @Override
    public void onRegionSelected(Region region) {
        screen.showSelectedRegion(region);
    }

    /**
     * The screen's showLoading is its leave path: it keeps the fallback region and finishes.
     */
    @Override
    public void onCloseClicked() {
        screen.showLoading();
    }
}
