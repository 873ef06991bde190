/*
 * Drives the journey results screen. onViewCreated binds the layout, and every other method except
 * navigateBack, requestLocation and onRouteClick uses that binding, so it must run before them.
 * Routes go into RouteListAdapter. An empty list or an error replaces the list with a message and
 * turns off swipe refresh, and a non-empty list turns it back on. Swipe, retry, route taps and
 * taps on the time row are forwarded to the PlanResultsView, which also receives the time picker's
 * result.
 */
package app.journey.results;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.calendar.CalendarUtils2;
import app.time.DateTimeResultListener;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Route;

import app.presenter.TimePickerDialogFragment;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import app.ui.binding2.RouteResultsBinding;
import app.planning.results.PlanResultsView;
import app.config4.FeatureFlags;

public class JourneyResultsViewImpl implements JourneyResultsView,
        RouteListAdapter.RouteClickListener, SwipeRefreshLayout.OnRefreshListener {

    private RouteResultsBinding binding;

    private final AppCompatActivity activity;
    private final PlanResultsView journeyPresenter;
    private final Context context;
    private final RouteListAdapter routeAdapter;
    private final FeatureFlags featureFlags;

    public JourneyResultsViewImpl(PlanResultsView journeyPresenter, RouteListAdapter routeAdapter, Context context, Activity activity, FeatureFlags featureFlags) {
        // Throws ClassCastException unless the activity is an AppCompatActivity, which the action
        // bar setup needs.
        this.activity = (AppCompatActivity) activity;
        this.journeyPresenter = journeyPresenter;
        this.routeAdapter = routeAdapter;
        this.context = context;
        this.featureFlags = featureFlags;
    }

    private void resetTime() {
        // A null time formatted as a departure gives the default time text.
        updateTimeText(null, true);
    }

    private void updateTimeText(Calendar time, boolean isDeparture) {
        binding.leavingOption.setText(CalendarUtils2.formatJourneyTime(time, isDeparture));
    }

    private void onRetryClick(View view) {
        // Retry starts a new route search through the presenter.
        requestLocation();
    }

    public void navigateBack() {
        journeyPresenter.showTitle();
    }

    /**
     * Both taps on the time row go to navigateBack, which only asks the presenter to show its
     * title.
     */
    private void onEarlierClick(View view) {
        navigateBack();
    }

    private void onLaterClick(View view) {
        navigateBack();
    }

    public void requestLocation() {
        journeyPresenter.searchRoutes();
    }

    private void showRefreshingIndicator() {
        binding.swipeContainer.setRefreshing(true);
    }

    private void hideRefreshingIndicator() {
        binding.swipeContainer.setRefreshing(false);
    }

    public void showNoResults() {
        // Swipe refresh stays off while the message shows until showRoutes receives routes. The
        // try-again button keeps whatever visibility it had.
        binding.swipeContainer.setEnabled(false);
        binding.errorMessage.setText(R.string.journey_results_empty_state);
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.routesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showLocationDisabledMessage() {
        Toast toast = Toast.makeText(context, context.getString(R.string.location_disabled), Toast.LENGTH_LONG);
        TextView textView = null;
        // The message is centred only when the toast exposes its view. If getView returns null,
        // the toast shows uncentred.
        if(toast.getView() != null)
            textView = (TextView) toast.getView().findViewById(android.R.id.message);
        if( textView != null) textView.setGravity(Gravity.CENTER);

        toast.show();
    }

    @Override
    public void showPermissionDisabledMessage() {
        Toast toast = Toast.makeText(context, context.getString(R.string.permission_location_disabled), Toast.LENGTH_LONG);
        TextView textView = null;
        if(toast.getView() != null)
            textView = (TextView) toast.getView().findViewById(android.R.id.message);
        if(textView != null) textView.setGravity(Gravity.CENTER);

        toast.show();
    }

    @Override
    public void showError() {
        binding.swipeContainer.setEnabled(false);
        binding.errorMessage.setText(R.string.server_error_generic);
        // Unlike showNoResults, this also shows try-again, whose click runs requestLocation.
        binding.errorMessageTryAgain.setVisibility(View.VISIBLE);
        binding.errorMessage.setVisibility(View.VISIBLE);
        binding.routesRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void showRefreshing() {
        // Posting to the container's queue defers the change until the view handles queued work.
        // The call is skipped if the spinner is already showing.
        if(binding.routesRecyclerView != null &&
                !binding.swipeContainer.isRefreshing()) {
            binding.swipeContainer.post(this::showRefreshingIndicator);
        }
    }

    @Override
    public void hideRefreshing() {
        binding.swipeContainer.post(this::hideRefreshingIndicator);
    }

    @Override
    public void onRefresh() {
        journeyPresenter.checkLocationAndSearch();
    }

    @Override
    public void onRouteClick(Route route) {
        journeyPresenter.openRoute(route);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        binding = RouteResultsBinding.bind(view);
        // setHasFixedSize tells RecyclerView that its own size does not change with the adapter
        // contents.
        binding.routesRecyclerView.setHasFixedSize(true);
        binding.routesRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.routesRecyclerView.setAdapter(routeAdapter);
        // The flag is copied into the adapter once here, so a later flag change does not reach it.
        routeAdapter.setBusReplacementEnabled(featureFlags.isBusReplacementEnabled());
        routeAdapter.setRouteClickListener(this);
        binding.swipeContainer.setOnRefreshListener(this);

        // The toolbar must become the support action bar before the getSupportActionBar calls
        // below, which configure it.
        activity.setSupportActionBar(binding.routeResultsToolbar);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setTitle(R.string.title_route_results);
        activity.getSupportActionBar().setDisplayShowTitleEnabled(true);
        resetTime();
        binding.errorMessageTryAgain.setOnClickListener(this::onRetryClick);
        binding.leavingOption.setOnClickListener(this::onEarlierClick);
        binding.leavingOptionIcon.setOnClickListener(this::onLaterClick);
    }

    @Override
    public boolean isEmpty() {
        return routeAdapter.getItemCount() == 0;
    }

    @Override
    public void showRoutes(List<Route> routeList) {
        if (routeList.size() > 0) {
            routeAdapter.setRoutes(routeList);
            binding.errorMessageTryAgain.setVisibility(View.GONE);
            binding.errorMessage.setVisibility(View.GONE);
            binding.routesRecyclerView.setVisibility(View.VISIBLE);
            binding.swipeContainer.setEnabled(true);
        } else {
            showNoResults();
        }
    }

    @Override
    public void hideEmptyState() {
        binding.errorMessageTryAgain.setVisibility(View.GONE);
        binding.errorMessage.setVisibility(View.GONE);
    }

    @Override
    public void openDatePicker(String title, Calendar filterCalendar, boolean showToggleButtons) {
        // The presenter is cast to DateTimeResultListener, so it must implement that interface or
        // this throws.
        new TimePickerDialogFragment.Builder(activity.getSupportFragmentManager())
                .setFilterCalendar(filterCalendar)
                .setTitle(title)
                .setMinDate(CalendarUtils2.getMinDate())
                .setHeaderMode("leave_at_arrive_by", showToggleButtons, true)
                .setCalledFrom("journey_planner")
                .setListener((DateTimeResultListener) journeyPresenter)
                .show();
    }

    @Override
    public void setJourneyTime(Calendar journeyTime, boolean isDeparture) {
        updateTimeText(journeyTime, isDeparture);
    }

    @Override
    public void clearRoutes() {
        // Hands the adapter an empty list, after which isEmpty returns true.
        routeAdapter.setRoutes(new ArrayList<>());
    }
}
