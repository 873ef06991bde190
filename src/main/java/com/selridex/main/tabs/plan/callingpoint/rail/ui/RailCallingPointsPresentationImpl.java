package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import androidx.transition.Transition;
import androidx.transition.TransitionManager;

import com.firstgreatwestern.R;
import com.selridex.app.config.FeatureToggles;
import com.selridex.app.model.route.Disruption;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImpl;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.LastRailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPointsAttributes;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityVehicle;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.modules.tabs.plan.callingpoints.rail.presenter.DisruptionsPresenter;
import com.selridex.modules.tabs.plan.callingpoints.util.CapacityVehicleConverter;
import com.selridex.uicomponents.carriageview.CarriageCapacityUtils;
import com.selridex.uicomponents.carriageview.CarriageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RailCallingPointsPresentationImpl extends BaseCallingPointsPresentationImpl
        implements RailCallingPointsView, ViewLifecycleCallbacks {

    @BindView(R.id.callingPointsRecyclerView)
    RecyclerView mCallingPointsRecyclerView;
    @BindView(R.id.callingPointsRelativeView)
    RelativeLayout mCallingPointsRelativeView;
    @BindView(R.id.carriageView)
    CarriageView carriageView;
    @BindView(R.id.callingPointsParentView)
    ConstraintLayout parentView;
    @BindView(R.id.callingPointNestedScrollView)
    NestedScrollView nestedScrollView;

    private final Activity activity;

    private final Context context;
    private final HeaderCallingPointsAdapter headerAdapter;
    private final DisruptionsPresenter disruptionsPresenter;

    private final FeatureToggles featureToggles;

    private ArrayList<RailCallingPointView> callingPointViews;
    private Toolbar toolbar;
    private boolean resultReceived = false;

    private boolean initialScrollDone = false;

    public RailCallingPointsPresentationImpl(DisruptionsPresenter disruptionsPresenter,
                                             HeaderCallingPointsAdapter headerAdapter,
                                             Context context, Activity activity, FeatureToggles featureToggles) {
        super(disruptionsPresenter);
        this.disruptionsPresenter = disruptionsPresenter;
        this.activity = activity;
        this.context = context;
        this.headerAdapter = headerAdapter;
        this.featureToggles = featureToggles;

    }

    /**
     * Hides every marker view whose leg number is not in ids; views with no calling point are
     * always hidden. An empty list hides them all.
     */
    private void hideUnlistedViews(List<Integer> ids) {
        for (RailCallingPointView callingPointView : callingPointViews) {
            if (callingPointView.getLastRailCallingPoint() == null ||
                    !ids.contains(callingPointView.getLastRailCallingPoint().getRailCallingPoint().getLegNumber())) {
                callingPointView.clearAnimation();
                callingPointView.setVisibility(View.GONE);
            }
        }
    }

    private int adjustForHeader(int position) {
        // Adapter positions move down by one when a header row is present; data indices must pass
        // through here before view holders are looked up.
        return headerAdapter.hasHeader() ? position + 1 : position;
    }

    /**
     * Finds the marker for the same leg by leg number, not by object equality, so an updated point
     * for that leg reuses its view. Returns null when none match.
     */
    private RailCallingPointView findViewFor(LastRailCallingPoint point) {
        if (callingPointViews.size() == 0) {
            return null;
        }

        RailCallingPointView callingPointView = null;

        for (RailCallingPointView view : callingPointViews) {
            if (view.getLastRailCallingPoint() != null) {
                if (point.getRailCallingPoint().getLegNumber() ==
                        view.getLastRailCallingPoint().getRailCallingPoint().getLegNumber()) {
                    callingPointView = view;
                    break;
                }
            }
        }

        return callingPointView;
    }

    /**
     * Returns the index of the first point with this crs, or 0 when none matches; 0 also means a
     * match on the first item, so callers cannot tell these apart.
     */
    private int indexOfCrs(List<RailCallingPoint> callingPoints, String crs) {
        int index = 0;
        for (RailCallingPoint point : callingPoints) {
            if (point.getCrs().equals(crs)) {
                index = callingPoints.indexOf(point);
                break;
            }
        }
        return index;
    }

    /**
     * Adds the heights of the rows above the position. Only rows with a bound view holder count,
     * so rows scrolled out of the RecyclerView make the result short.
     */
    private float heightAbove(int position) {
        float height = 0;
        position = adjustForHeader(position);
        for (int i = 0; i < position; ++i) {
            RecyclerView.ViewHolder vh = mCallingPointsRecyclerView.findViewHolderForAdapterPosition(i);
            if (vh != null) {
                height += vh.itemView.getHeight();
            }
        }
        return height;
    }

    private RailCallingPointView createCallingPointView(LastRailCallingPoint point) {
        // Each new marker is added to the overlay layout and tracked in callingPointViews, so
        // later results move it instead of creating another.
        final RailCallingPointView pointView = new RailCallingPointView(context);
        pointView.setLastRailCallingPoint(point);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int offset = context.getResources()
                .getDimensionPixelOffset(R.dimen.rail_calling_point_service_icon_margin_start);
        params.setMarginStart(offset);
        mCallingPointsRelativeView.addView(pointView, params);
        callingPointViews.add(pointView);
        return pointView;
    }

    private void handleResult(RailServiceResult data) {
        RailCallingPointsAttributes dataAttrs = data.getData()
                .getAttributes();
        LastRailCallingPoint latestCallingPoint = dataAttrs.getLatestCallingPoint();

        List<LastRailCallingPoint> latestCallingPoints =  dataAttrs
                .getLatestCallingPointsList();

        // A non-empty list of latest points takes priority; a single latest point is used only
        // when the service icon is wanted. Otherwise all markers are hidden.
        if (latestCallingPoints != null && latestCallingPoints.size() > 0) {
            handleLatestList(dataAttrs);
        } else if (latestCallingPoint != null && dataAttrs.getShowServiceIcon()) {
            handleSingleLatest(dataAttrs);
        } else {
            hideUnlistedViews(new ArrayList<Integer>());
        }
    }

    private void handleLatestList(RailCallingPointsAttributes dataAttrs) {
        List<LastRailCallingPoint> latestCallingPoints = dataAttrs
                .getLatestCallingPointsList();
        List<Integer> legNumbers = new ArrayList<>();
        for (LastRailCallingPoint point : latestCallingPoints) {
            // Get position of calling point within whole list so we can determine the distance
            int position = dataAttrs.getCallingPoints()
                    .indexOf(point.getRailCallingPoint());
            updateCallingPoint(point, position);
            legNumbers.add(point.getRailCallingPoint().getLegNumber());
        }
        // Runs after every point is placed, so markers for legs missing from this result are
        // hidden.
        hideUnlistedViews(legNumbers);
    }

    private void updateCallingPoint(LastRailCallingPoint point, int position) {
        // the distance from the station is used as a fraction of the row height below the station at position
        float offset = point.getDistanceFromTheStation();
        RailCallingPointView pointView = findViewFor(point);
        if (pointView == null) {
            // no view yet for this leg
            pointView = createCallingPointView(point);
            animateToPosition(pointView, offset, position);
        } else if (!point.equals(pointView.getLastRailCallingPoint())) {
            // calling point changed: move the existing view
            pointView.setLastRailCallingPoint(point);
            animateToPosition(pointView, offset, position);
        }
    }

    private void handleSingleLatest(RailCallingPointsAttributes dataAttrs) {
        LastRailCallingPoint latestCallingPoint = dataAttrs.getLatestCallingPoint();
        int position = dataAttrs.getCallingPoints()
                .indexOf(latestCallingPoint.getRailCallingPoint());
        updateCallingPoint(latestCallingPoint, position);
    }

    private void animateCarriage() {
        // The constraints are cloned from the current layout and applied after the transition
        // begins, so the carriage view change is animated.
        ConstraintSet set = new ConstraintSet();
        set.clone(parentView);
        // carriage view: top to the toolbar's bottom, bottom unset
        set.connect(carriageView.getId(),
                3, toolbar.getId(), 4);
        set.connect(carriageView.getId(),
                4, -1, 4);

        // Transition of 700 ms for the carriage view change.
        Transition transition = new androidx.transition.AutoTransition();
        transition.setDuration(700);
        TransitionManager.beginDelayedTransition(parentView, transition);

        set.applyTo(parentView);
    }

    private void animateToPosition(final RailCallingPointView pointView, float offset, int position) {
        // Posted so the RecyclerView has laid out its rows before heights are read; if the row has
        // no view holder yet, nothing happens and the marker keeps its state.
        mCallingPointsRecyclerView.post(() -> {
            int adjustedPosition = adjustForHeader(position);
            RecyclerView.ViewHolder viewHolder = mCallingPointsRecyclerView
                    .findViewHolderForAdapterPosition(adjustedPosition);
            if (viewHolder != null) {
                float offsetInRow = offset * viewHolder.itemView.getHeight();
                // Both parts are cast to int separately, so up to 1px is lost in each.
                int newYPosition = (int) heightAbove(position) + (int) offsetInRow;

                ObjectAnimator translateYAnimator = ObjectAnimator.ofFloat(pointView, "translationY",
                        pointView.isFirstAnimation() ? newYPosition : pointView.getLastPositionLiveTimesView(), newYPosition);
                translateYAnimator.setDuration(pointView.isFirstAnimation() ? 0 : 500);

                pointView.setVisibility(View.VISIBLE);
                //set ripple effect indicating current train
                AnimatorSet pulseAnimator = (AnimatorSet) AnimatorInflater.loadAnimator(context, R.animator.pulse_animator);
                pulseAnimator.setTarget(pointView.getExternalCircle());
                AnimatorSet set = new AnimatorSet();
                // The pulse on the outer circle starts only after the move ends.
                set.play(translateYAnimator).before(pulseAnimator);
                set.start();
                pointView.setFirstAnimation(false);

                // Stored so the next move starts from here rather than from the view's current
                // translation.
                pointView.setLastPositionLiveTimesView(newYPosition);
            }
        });
    }

    @Override
    public boolean isResultReceived() {
        return resultReceived;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Must run first: every bound field used below is null until this returns.
        ButterKnife.bind(this, view);

        toolbar = view.findViewById(R.id.callingPointsToolbar);

        ((AppCompatActivity) activity)
                .setSupportActionBar(toolbar);
        ((AppCompatActivity) activity)
                .getSupportActionBar()
                .setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) activity)
                .getSupportActionBar()
                .setTitle(R.string.title_calling_points_rail_route);
        ((AppCompatActivity) activity)
                .getSupportActionBar()
                .setDisplayShowTitleEnabled(true);

        mCallingPointsRecyclerView.setHasFixedSize(true);
        mCallingPointsRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mCallingPointsRecyclerView.setAdapter(headerAdapter);

        headerAdapter.setCallback(this);
        carriageView.setTitleText(R.string.carriage_availability_title);
        // The marker list is created here, so calls that use it before onViewCreated would fail.
        callingPointViews = new ArrayList<>();
    }

    @Override
    public void onServiceResult(String WTT, String origin, RailServiceResult result) {
        headerAdapter.setData(WTT, origin, result);
        handleResult(result);
        // The WTT value is matched against station crs codes; with no match the index is 0.
        int index = indexOfCrs(result.getData().getAttributes().getCallingPoints(), WTT);
        // first result only: scroll so the row before the matching station is at the top
        mCallingPointsRecyclerView.post(() -> {
            if (!initialScrollDone) {
                // Scrolls to the row before the match, so the previous station stays in view;
                // index 0 is kept at 0.
                int adjustedIndex = index != 0 ? index - 1 : 0;
                int scrollYPosition = (int) heightAbove(adjustedIndex);
                nestedScrollView.scrollTo(0, scrollYPosition);
                // The flag is set inside the posted block, so later results never scroll again,
                // even if an earlier post has not yet run.
                initialScrollDone = true;
            }
        });
        resultReceived = true;
    }

    @Override
    public void showCapacity(RailCapacity railCapacity) {
        boolean showNumberCarriages = featureToggles.isPicoEnabled();

        // A null capacity, null vehicle list or empty converted list clears the carriage view and
        // leaves its visibility and titles unchanged.
        if (railCapacity == null || railCapacity.getVehicles() == null) {
            carriageView.setVehicles(Collections.emptyList(), showNumberCarriages);
            return;
        }

        ArrayList<RailCapacityVehicle> vehicles = CapacityVehicleConverter.convert(railCapacity.getVehicles());

        if (vehicles.isEmpty()) {
            carriageView.setVehicles(Collections.emptyList(), showNumberCarriages);
            return;
        }

        // Visibility is read before the update so the slide-in runs only when the view was gone
        // before this call.
        int currentVisibility = carriageView.getVisibility();

        // The capacity title needs both the feature toggle and at least one vehicle with capacity
        // data.
        if (showNumberCarriages && CarriageCapacityUtils.hasCapacity(vehicles)) {
            carriageView.setTitleText(R.string.carriage_availability_title_with_capacity);
        } else {
            carriageView.setTitleText(R.string.carriage_availability_title);
        }

        carriageView.setSubtitleText(context.getResources().getQuantityString(R.plurals.carriage_availability_subtitle,
                vehicles.size(), vehicles.size()));

        carriageView.setVehicles(vehicles, showNumberCarriages);
        carriageView.setBottomPadding(CarriageCapacityUtils.hasCapacity(vehicles) || !CarriageCapacityUtils.hasVehicleDetails(vehicles));

        // only animate in if previously gone
        if (currentVisibility == View.GONE) {
            animateCarriage();
        }
    }

    @Override
    public void stopAnimations() {
        for (RailCallingPointView trainRepresentation : callingPointViews) {
            if (trainRepresentation != null) {
                trainRepresentation.clearAnimation();
            }
        }
    }

    @Override
    public void onDisruptions(List<Disruption> disruptions) {
        disruptionsPresenter.showDisruptions(disruptions);
    }
}
