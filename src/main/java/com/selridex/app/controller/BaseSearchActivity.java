/*
 * Runs a location search screen and returns the chosen place to the caller as an activity result.
 * The static helpers put the search type, search text and filter flags into Intent extras.
 * onCreate reads them back, hands them to the injected presenter, and then either starts a search
 * or hides the results. The device location reaches currentLocation through onLocationReceived
 * after checkLocationPermissions registers the listener. returnCurrentLocation and
 * onLocationSelected both go through returnLocationResult, which sets RESULT_OK with the search
 * type and location and then finishes.
 */
package com.selridex.app.controller;

import android.Manifest.permission;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import com.firstgreatwestern.R;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.business.FirstGroupLocationResult;
import com.selridex.app.model.search.PlaceDetails;
import com.selridex.app.persistence.PreferencesManager;
import com.selridex.net.models.UnsupportedLocationError;
import com.selridex.net.models.UserFriendlyException;

import app.ui.binding2.SearchLocationBinding;
import app.dialog.DialogsKt;
import app.location2.LocationCallback;
import app.location2.LocationTracker;
import search.presenters.LocationSearchView;
import permissions.LocationUpdateListener;
import permissions.PermissionManager;
import app.navigation3.SearchLocationView;

public abstract class BaseSearchActivity extends BaseActivity implements SearchView2, LocationCallback, LocationUpdateListener
{
	/**
	 * Runs the settings and current-location actions after a 300 ms delay; onDestroy drops every
	 * pending callback, so none of them runs after the screen is gone.
	 */
	private final Handler handler = new Handler();
	protected boolean filterGroupStations;
	protected LocationSearchView navigator;
	protected PreferencesManager preferencesManager;
	protected LocationTracker locationTracker;
	protected PermissionManager permissionManager;
	protected String searchText;
	protected SearchLocationView presenter;
	/**
	 * The default is replaced in onCreate by the search_type extra, which is null if the launcher
	 * left it out.
	 */
	protected String searchType = "start_location";

	private SearchLocationBinding binding;
	/**
	 * Last fix from the tracker; it stays null until onLocationReceived runs, and while it is null
	 * returnCurrentLocation does nothing.
	 */
	private Location currentLocation;


	/**
	 * The resultCode argument is used as the request code, so the caller's onActivityResult sees
	 * it as requestCode.
	 */
	public static void startSearchActivityForResult(Class SearchActivity, Activity activity, int resultCode, String searchType, String searchText, boolean filterGroupStations, boolean isFromCollectAtStationSearch)
	{
		Intent intent = new Intent(activity.getApplicationContext(), SearchActivity);
		intent.putExtra("search_type", searchType);
		intent.putExtra("search_text", searchText);
		intent.putExtra("search_filter_group_stations", filterGroupStations);
		intent.putExtra("search_is_from_collect_at_station", isFromCollectAtStationSearch);
		activity.startActivityForResult(intent, resultCode);
	}

	public static void startSearchForFragment(Class SearchActivity, Fragment fragment, int resultCode, String searchType, String searchText)
	{
		// Only the "departure_board" type turns on group-station filtering; for example
		// "start_location" gives false.
		boolean shouldFilterGroupStations = "departure_board".equals(searchType);
		launchSearchForFragment(SearchActivity, fragment, resultCode, searchType, searchText, shouldFilterGroupStations);
	}

	/**
	 * Unlike the Activity variant, this builds the Intent from the fragment's context and sets no
	 * collect-at-station extra.
	 */
	public static void launchSearchForFragment(Class SearchActivity, Fragment fragment, int resultCode, String searchType, String searchText, boolean filterGroupsStation)
	{
		Intent intent = new Intent(fragment.getContext(), SearchActivity);
		intent.putExtra("search_type", searchType);
		intent.putExtra("search_text", searchText);
		intent.putExtra("search_filter_group_stations", filterGroupsStation);
		fragment.startActivityForResult(intent, resultCode);
	}

	@Override
	public boolean isFilterGroupStations()
	{
		return filterGroupStations;
	}

	private void openAppSettings()
	{
		permissionManager.goToAppSettings();
	}

	@Override
	public void openLocationSettings()
	{
		handler.postDelayed(this::openAppSettings, 300L);
	}

	@Override
	public void checkLocationPermissions()
	{
		// Both fine and coarse permission must be held; if location services are off, the
		// presenter shows the disabled state and no listener is registered.
		if(permissionManager.hasPermissions(permission.ACCESS_FINE_LOCATION, permission.ACCESS_COARSE_LOCATION))
		{
			if(locationTracker.isLocationEnabled())
			{
				locationTracker.addListener(this);
			}
			else
			{
				presenter.showLocationDisabled();
			}
		}
		else
		{
			// The non-short-circuit | makes both rationale checks run; if either is true the user
			// is sent to app settings, otherwise the presenter shows the permission-disabled
			// state.
			boolean shouldShowRationale = permissionManager.shouldShowRationale(permission.ACCESS_FINE_LOCATION) |
					permissionManager.shouldShowRationale(permission.ACCESS_COARSE_LOCATION);
			
			if(shouldShowRationale)
			{
				permissionManager.goToAppSettings();
			}
			else
			{
				presenter.showPermissionDisabled();
			}
		}
	}

	public void requestCurrentLocation()
	{
		checkLocationPermissions();
		// After 300 ms the stored fix is returned; if no fix has arrived by then, nothing is
		// returned and the screen stays open.
		handler.postDelayed(this::useCurrentLocation, 300L);
	}

	private void useCurrentLocation()
	{
		returnCurrentLocation();
	}

	public void retryLocation()
	{
		presenter.showPermissionDisabled();
	}

	@Override
	public void onLocationReceived(Location location)
	{
		this.currentLocation = location;
	}

	@Override
	public void returnCurrentLocation()
	{
		if(currentLocation != null)
		{
			// Labels the fix with the current_location string, which onCreate treats like empty
			// search text, so reopening with that label runs no search.
			FirstGroupLocation currentLocationObject = FirstGroupLocation.fromLatLng(getString(R.string.current_location), currentLocation.getLatitude(), currentLocation.getLongitude());
			returnLocationResult(currentLocationObject);
		}
	}

	@Override
	public void returnLocationResult(FirstGroupLocation fgLocation)
	{
		// The result carries the searchType read in onCreate next to the location, so the caller
		// gets both extras in the RESULT_OK data before finish() closes the screen.
		Intent intent = new Intent();
		intent.putExtra("search_type", searchType);
		intent.putExtra("search_location", fgLocation);
		setResult(Activity.RESULT_OK, intent);
		finish();
	}

	@Override
	public void onError(Throwable error)
	{
		if(isFinishing()) return; //don't show errors when calling finish()

		// Only these two error types show anything to the user, but presenter.onPaused() runs for
		// every error that gets past the finishing check.
		if(error instanceof UserFriendlyException)
		{
			showUserFriendlyError((UserFriendlyException) error);
		}
		else if(error instanceof UnsupportedLocationError)
		{
			DialogsKt.showTocDialog(this);
		}
		presenter.onPaused();
	}

	@Override
	public void showTitle(String title)
	{
		super.setTitle(title);
	}

	@Override
	public void onLocationSelected(FirstGroupLocation fgLocation)
	{
		returnLocationResult(fgLocation);
	}

	@Override
	public void closeScreen()
	{
		finish();
	}

	@Override
	public void onPlaceDetailsLoaded(PlaceDetails placeDetails)
	{

	}

	@Override
	public void onBackPressed()
	{
		// The presenter is told first, then the default back handling runs.
		presenter.onBackPressed();
		super.onBackPressed();
	}

	@Override public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		binding = SearchLocationBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());
		// Pads the content view by the system bars' top inset so the layout starts below them, and
		// fills the padded area with colorPrimary.
		ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content), (view, insets) -> {
			view.setPadding(0,insets.getInsets(WindowInsetsCompat.Type.systemBars()).top, 0,0);
			view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.colorPrimary));
			return insets;
		});

		searchType = getIntent().getStringExtra("search_type");
		searchText = getIntent().getStringExtra("search_text");
		// A missing filter extra gives false.
		filterGroupStations = getIntent().getBooleanExtra("search_filter_group_stations", false);

		presenter.setSearchSource(searchType);
		presenter.onViewCreated(binding.getRoot(), savedInstanceState);

		// Empty text or the current-location label hides the results; any other text, such as
		// "abc", is put into the field and searched at once.
		if(TextUtils.isEmpty(searchText) || searchText.equals(getString(R.string.current_location)))
		{
			presenter.onHidden();
		}
		else
		{
			presenter.setSearchText(searchText);
			performSearch(searchText);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		presenter.onCreateOptionsMenu(menu, getMenuInflater());
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	protected void onDestroy()
	{
		super.onDestroy();
		// Removes every pending delayed openAppSettings or useCurrentLocation callback so neither
		// can run after destruction.
		handler.removeCallbacksAndMessages(null);

		presenter.clearSearchField();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem menuItem)
	{
		presenter.onMenuItemSelected(menuItem);
		return super.onOptionsItemSelected(menuItem);
	}

	@Override
	public void onPause()
	{
		// The listener added in checkLocationPermissions is removed on every pause, so updates
		// stop until permissions are checked again.
		locationTracker.removeListener(this);
		presenter.release();
		super.onPause();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
	{
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);

		permissionManager.handlePermissionResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		presenter.focusSearchField();
	}

	@Override
	protected void initContent()
	{
		// permissionManager must already be injected here; onRequestPermissionsResult later
		// forwards results to it.
		permissionManager.attach(this);
	}

	@Override
	public void onLocationsLoaded(FirstGroupLocationResult result)
	{
		// Results that arrive while finishing are ignored; an empty list calls onShown and a
		// non-empty list calls onVisible.
		if(isFinishing()) return;

		if(result.getFirstGroupLocations().isEmpty())
		{
			presenter.onShown();
		}
		else
		{
			presenter.onVisible();
		}
	}
}
