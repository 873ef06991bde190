/*
 * Drives a location search screen. It binds the search layout, sets up the toolbar and results
 * list, and passes search text, submissions, selections and current-location requests to the
 * SearchView2 controller. Subclasses supply the adapter, title and hint, say whether the search
 * field is inline, and decide how that field is observed. Four display states (onShown, onPaused,
 * onVisible, onHidden) toggle the progress bar, result card and message. onViewCreated must run
 * before any method that touches binding. locationCallbacks must be injected through
 * SearchInjector before locateOrRequestPermission runs, and release cancels pending delayed work
 * and disposes the query observer.
 */
package app.navigation3;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import permissions.LocationUpdateListener;
import permissions.PermissionManager;
import app.search.SearchQueryListener;
import app.search.SearchQueryObserver;
import app.ticketing.UiUtils;
import app.ui.binding2.SearchLocationBinding;

import com.firstgreatwestern.R;
import com.selridex.app.controller.LocationSelectionListener;
import com.selridex.app.controller.SearchView2;
import com.selridex.app.model.business.FirstGroupLocation;

import androidx.appcompat.content.res.AppCompatResources;

import java.util.Objects;

public abstract class BaseLocationSearchScreen implements SearchLocationView, LocationSelectionListener, SearchQueryListener, View.OnClickListener, LocationUpdateListener {

    /**
     * Injected through SearchInjector and read only by hasLocationPermission, so it must be set
     * before the current-location row is tapped.
     */
    PermissionManager locationCallbacks;

    /**
     * Null until onViewCreated binds the view; the search-state methods dereference it without
     * checks.
     */
    SearchLocationBinding binding;
    /**
     * Carries the delayed current-location request from locateOrRequestPermission, and release
     * clears its pending callbacks. It is built on the constructing thread's looper, so the screen
     * must be created on a thread that has one, such as the main thread.
     */
    private Handler postHandler = new Handler();
    protected Context context;
    protected final Activity activity;
    protected final SearchView2 controller;
    private final RecyclerView.LayoutManager layoutManager;
    protected final SearchQueryObserver searchRequestor;
    protected Toolbar toolbar;
    /**
     * Set by setSearchSource; onViewCreated compares it with "via_location" and "avoid_location"
     * to pick the up-button description, so it must be set before the view is created.
     */
    protected String searchSource;
    /**
     * Last text given to setSearchText; SearchViewScreen uses it to prefill its SearchView.
     */
    protected String queryText;

    public BaseLocationSearchScreen(Context context, SearchView2 controller,
                                    RecyclerView.LayoutManager layoutManager, SearchQueryObserver searchRequestor, Activity activity) {
        this.context = context;
        this.activity = activity;
        this.controller = controller;
        this.layoutManager = layoutManager;
        this.searchRequestor = searchRequestor;
    }

    /**
     * getView may return null, and then the toast is shown without its text being centred.
     */
    public void showLocationDisabled() {
        Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
        TextView v = (toast.getView() != null) ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
        if (v != null) v.setGravity(Gravity.CENTER);
        toast.show();
    }

    /**
     * Same centring logic as showLocationDisabled, using the permission message instead.
     */
    public void showPermissionDisabled() {
        Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
        TextView v = (toast.getView() != null) ? (TextView) toast.getView().findViewById(android.R.id.message) : null;
        if (v != null) v.setGravity(Gravity.CENTER);
        toast.show();
    }

    @Override
    public void onMenuItemSelected(MenuItem item) {
        activity.onBackPressed();
    }

    @Override
    public void onLocationPermissionGranted() {
        controller.checkLocationPermissions();
        new Handler().postDelayed(() -> BaseLocationSearchScreen.this.fetchLocationDelayed(), 300);
    }

    @Override
    public void onLocationSelected(FirstGroupLocation location) {
        controller.returnLocationResult(location);
    }

    @Override
    public void onSearchTextChanged(String query) {
        if (query.length() < controller.getRequestCode()) {
            onHidden();
        } else {
            binding.progressBar.setVisibility(View.VISIBLE);
            controller.performSearch(query);
        }
    }

    @Override
    public void onSearchSubmitted(String query) {
        if (query.length() >= controller.getRequestCode()) {
            FirstGroupLocation location = new FirstGroupLocation(query);
            controller.returnLocationResult(location);
        }
    }

    @Override
    public void clearSearchField() {
        UiUtils.hideKeyboard(binding.modalSearchField.searchEditText);
    }

    @Override
    public void setSearchText(String queryText) {
        this.queryText = queryText;
    }

    @Override
    public void requestLocationPermissions() {
        controller.checkLocationPermissions();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = SearchLocationBinding.bind(view);

        binding.locationsRecyclerView.setHasFixedSize(true);
        binding.locationsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        DividerItemDecoration dividerDecoration = new DividerItemDecoration(binding.locationsRecyclerView.getContext(), LinearLayoutManager.VERTICAL);
        binding.locationsRecyclerView.addItemDecoration(dividerDecoration);
        // The injected layout manager is the one the list finally uses; it replaces the one set
        // above.
        binding.locationsRecyclerView.setLayoutManager(layoutManager);
        binding.locationsRecyclerView.setAdapter(createAdapter());

        // The use-current-location row appears only when the controller reports a current
        // location.
        binding.currentLocationLayout.setVisibility(controller.hasCurrentLocation() ? View.VISIBLE : View.GONE);

        toolbar = (Toolbar) view.findViewById(R.id.searchLocationToolbar);
        AppCompatActivity compatActivity = (AppCompatActivity) activity;
        compatActivity.setSupportActionBar(toolbar);
        compatActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // A title shows only for inline search; otherwise subclasses put a search field in the
        // toolbar or menu.
        compatActivity.getSupportActionBar().setDisplayShowTitleEnabled(isInlineSearch());

        // Via and avoid searches get their own up-button description; a null or any other source
        // falls back to the station wording.
        if (Objects.equals(searchSource, "via_location") || Objects.equals(searchSource, "avoid_location")) {
            compatActivity.getSupportActionBar().setHomeActionContentDescription(compatActivity.getString(R.string.content_description_cancel_via_avoid_search));
        } else {
            compatActivity.getSupportActionBar().setHomeActionContentDescription(compatActivity.getString(R.string.content_description_cancel_station_search));
        }

        // Tints both progress drawables with the primary colour.
        binding.progressBar.getIndeterminateDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        binding.progressBar.getProgressDrawable().setColorFilter(ContextCompat.getColor(context, R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        binding.modalSearchField.searchEditText.setCompoundDrawablesWithIntrinsicBounds(AppCompatResources.getDrawable(context, R.drawable.ic_search), null, null, null);

        // Inline search uses the layout's own field under a close icon whose click goes to
        // onClick; otherwise that field is hidden.
        if (isInlineSearch()) {
            controller.showTitle(getSearchTitle());
            toolbar.setNavigationIcon(R.drawable.ic_close);
            toolbar.setNavigationOnClickListener(this);
            toolbar.setElevation(0);

            binding.modalSearchField.searchEditText.setHint(getHintText());
            binding.modalSearchField.getRoot().setBackgroundColor(ContextCompat.getColor(context, R.color.colorPrimary));
            binding.modalSearchField.getRoot().setVisibility(View.VISIBLE);
        } else {
            binding.modalSearchField.getRoot().setVisibility(View.GONE);
        }
        // Tapping the current-location row starts the permission and location flow.
        binding.currentLocationLayout.setOnClickListener(v -> onSearchButtonClicked(v));
    }

    /**
     * Adapter for the results list, created on each onViewCreated call.
     */
    protected abstract RecyclerView.Adapter createAdapter();

    protected abstract String getSearchTitle();

    protected abstract String getHintText();

    /**
     * Read several times during setup and by subclasses, so it should return the same value each
     * time.
     */
    protected abstract boolean isInlineSearch();

    public boolean hasLocationService() {
        return controller.hasCurrentLocation();
    }

    @Override
    public void onShown() {
        binding.progressBar.setVisibility(View.GONE);
        binding.locationsCardView.setVisibility(View.GONE);
        binding.locationsNoResultsMessage.setText(activity.getString(R.string.search_no_results));
        binding.locationsNoResultsMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPaused() {
        binding.progressBar.setVisibility(View.GONE);
        binding.locationsCardView.setVisibility(View.GONE);
        binding.locationsNoResultsMessage.setText(activity.getString(R.string.server_error_generic));
        binding.locationsNoResultsMessage.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVisible() {
        binding.progressBar.setVisibility(View.GONE);
        binding.locationsCardView.setVisibility(View.VISIBLE);
        binding.locationsNoResultsMessage.setVisibility(View.GONE);
    }

    @Override
    public void onHidden() {
        binding.progressBar.setVisibility(View.GONE);
        binding.locationsCardView.setVisibility(View.GONE);
        binding.locationsNoResultsMessage.setVisibility(View.GONE);
    }

    @Override
    public void setSearchSource(String source) {
        this.searchSource = source;
    }

    @Override
    public void release() {
        postHandler.removeCallbacksAndMessages(null);
        searchRequestor.dispose();
    }

    /**
     * Does nothing without a location service. If hasLocationPermission fails, it opens location
     * settings. If it passes, it re-checks permissions and requests the current location after 300
     * ms on postHandler, where release can cancel it.
     */
    public void locateOrRequestPermission() {
        if (hasLocationService()) {
            if (!hasLocationPermission()) {
                controller.openLocationSettings();
            } else {
                controller.checkLocationPermissions();
                postHandler.postDelayed(() -> requestLocationDelayed(), 300);
            }
        }
    }

    @Override
    public void onClick(View v) {
        controller.closeScreen();
    }

    private boolean hasLocationPermission() {
        // Throws NullPointerException if locationCallbacks was never injected.
        return locationCallbacks.hasPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private void onSearchButtonClicked(View v) {
        locateOrRequestPermission();
    }

    private void requestLocationDelayed() {
        controller.returnCurrentLocation();
    }

    private void fetchLocationDelayed() {
        controller.returnCurrentLocation();
    }
}
