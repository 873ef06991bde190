/*
 * Android fragment for the departure board screen: it gets its collaborators injected through a
 * Dagger subcomponent, shows the recent departure-board stations, and routes searches to
 * searchPresenter. A station reaches the search presenter by one of two paths. The station search
 * screen started by openStationSearch returns a location that goes to showSolvaTix.
 * searchDepartures picks showSolvaTix or showGalneTor by whether a destination CRS is given, then
 * refreshes departuresPresenter. The recent list is loaded from preferences when the view is
 * created and reloaded on each change notification, which arrives only between onViewCreated and
 * onDestroyView.
 */
package departures.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selridex.app.App;
import com.selridex.app.controller.ChildVisibilityFragment;
import com.selridex.app.controller.BaseSearchActivity;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedListener;
import com.selridex.app.persistence.notifyrecentchanged.OnRecentDepartureBoardChangedNotifier;
import com.selridex.main.tabs.livetimes.DeparturesSearchStationsActivity;

import modules.DeparturesFragmentModule;
import app.journey.RouteSearchView;
import analytics.FirstAnalytics;
import app.ui.binding2.FragmentDeparturesBinding;
import tracking.Trackable;
import recents.RecentStationsPresenter;
import board.DeparturesPresenter;

public class DeparturesFragment extends ChildVisibilityFragment implements DeparturesView, OnRecentDepartureBoardChangedListener {

  /**
   * These fields are package-private so that DeparturesFragmentMembersInjector, in the same
   * package, can assign them.
   */
  RecentStationsPresenter recentStationsPresenter;
  RouteSearchView searchPresenter;
  DeparturesPresenter departuresPresenter;
  PreferencesManager preferences;
  OnRecentDepartureBoardChangedNotifier recentChangedNotifier;
  FirstAnalytics initializer;

  /**
   * Set in onCreateView and cleared in onDestroyView, so it is null outside that span.
   */
  private FragmentDeparturesBinding binding;

  public static DeparturesFragment newInstance() {
    return new DeparturesFragment();
  }

  @Override
  protected void injectDependencies() {
    // Passes this fragment into DeparturesFragmentModule so the subcomponent built by plus can
    // bind to it, then fills the fields above.
    App.getInstance().getAppComponent().plus(new DeparturesFragmentModule(this)).inject(this);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // initialise is called here and again each time the fragment is shown (see onHiddenChanged).
    initializer.initialise();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    setHasOptionsMenu(true);
    // attachToParent is false because the fragment machinery adds the returned root to container
    // itself.
    binding = FragmentDeparturesBinding.inflate(inflater, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Subscribed here and unsubscribed in onDestroyView, so notifyDataChanged only reaches
    // recentStationsPresenter while a view exists.
    recentChangedNotifier.subscribe(this);
    recentStationsPresenter.attach(binding.getRoot(), savedInstanceState);
    recentStationsPresenter.setStations(preferences.getRecentDepartureBoardStations());
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    // Only becoming visible triggers initialise; a hide does nothing.
    if (!hidden && initializer != null) {
      initializer.initialise();
    }
  }

  @Override
  protected Trackable getActiveChild() {
    return departuresPresenter;
  }

  @Override
  public void onDestroyView() {
    // Unsubscribes before binding is cleared, so no change notification can arrive after the view
    // is gone.
    recentChangedNotifier.unSubscribe(this);
    super.onDestroyView();
    binding = null;
  }

  @Override
  public void openStationSearch() {
    // Request code 90 must match the check in onActivityResult.
    BaseSearchActivity.launchSearchForFragment(
        DeparturesSearchStationsActivity.class,
        this,
        90,
        "departure_board",
        "",
        true
    );
  }

  @Override
  public void notifyDataChanged() {
    recentStationsPresenter.setStations(preferences.getRecentDepartureBoardStations());
  }

  @Override
  public void searchDepartures(String title, String originCrs, String originNlc, String originTiploc, String destinationCrs, boolean sameTocOnly) {
    // A null destination CRS sends an origin-only search to showSolvaTix, which gets no TIPLOC;
    // otherwise showGalneTor gets both the TIPLOC and the destination.
    if (destinationCrs == null) {
      searchPresenter.showSolvaTix(title, originCrs, originNlc, sameTocOnly);
    } else {
      searchPresenter.showGalneTor(title, originCrs, originNlc, originTiploc, destinationCrs, sameTocOnly);
    }
    // Runs after either branch.
    departuresPresenter.refresh();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Station picked in the search screen started by openStationSearch
    if (requestCode == 90 && resultCode == Activity.RESULT_OK) {
      // The picked station arrives as a parcelable under the key search_location.
      FirstGroupLocation location = data.getParcelableExtra("search_location");

      // This is the same call searchDepartures makes when there is no destination, with isTod in
      // the sameTocOnly position.
      searchPresenter.showSolvaTix(
          location.getTitle(),
          location.getCrs(),
          location.getNlc(),
          location.isTod()
          );
    }
    // super runs for every result, including the one handled above.
    super.onActivityResult(requestCode, resultCode, data);
  }
}
