/*
 * Fills the bus route tab: a title made from the line and destination, a "not operating yet"
 * banner, and the calling point list. setRouteData hands the data to the adapter, which highlights
 * and redraws it, then scrolls near the origin stop. onViewCreated must run first, since it binds
 * the views and attaches the adapter that setRouteData uses. A tapped row comes back through
 * onCallingPointClick and is shown on the map through the MapListener.
 */
package com.selridex.main.tabs.plan.callingpoint.bus.route.ui;

import routemap.MapListener;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import busroute.BusCallingPointsRoutePresentation;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.bus.net.model.BusCallingPointData;
import com.selridex.main.tabs.plan.callingpoint.common.ui.BaseCallingPointsPresentationImplOld;
import com.google.android.gms.maps.model.LatLng;

import nq.TicketDateFormatter;

import java.util.List;

import operators.OperatorGroup;

public class BusCallingPointsRoutePresentationImpl extends BaseCallingPointsPresentationImplOld implements BusCallingPointsRoutePresentation, BusCallingPointsAdapter.OnCallingPointClickListener {

    private final Activity mActivity;
    private final BusCallingPointsAdapter mAdapter;
    private final MapListener mapListener;
    @BindView(R.id.callingPointBusName)
    TextView mCallingPointBusName;

    @BindView(R.id.serviceNotOperatingMessageText)
    TextView mServiceNotOperatingMessageText;

    @BindView(R.id.callingPointsRecyclerView)
    RecyclerView mCallingPointsRecyclerView;

    /**
     * The same MapListener goes to the base class and is also kept here for row clicks.
     */
    public BusCallingPointsRoutePresentationImpl(MapListener mapListener, Activity activity, BusCallingPointsAdapter busCallingPointsAdapter) {
        super(mapListener);
        this.mapListener = mapListener;
        this.mActivity = activity;
        this.mAdapter = busCallingPointsAdapter;
    }

    /**
     * Returns the position of the first point whose code equals the given one. A null code or no
     * match gives 0, which cannot be told apart from a match on the first stop.
     */
    private int indexOfCallingPoint(List<BusCallingPoint> callingPoints, String callingPointAtcoCode) {
        if (callingPointAtcoCode != null) {
            for (BusCallingPoint callingPoint : callingPoints) {
                if (callingPointAtcoCode.equals(callingPoint.getAtcoCode())) {
                    return callingPoints.indexOf(callingPoint);
                }
            }
        }
        return 0;
    }

    @Override
    public void setRouteData(BusCallingPointData busCallingPointData, OperatorGroup operatorGroup, String destinationAtco) {
        String busNumber = busCallingPointData.getAttributes().getLine();
        String busDestination = busCallingPointData.getAttributes().getDestination();
        // The format receives the line first and the destination second.
        String busTitle = String.format(mActivity.getString(R.string.title_calling_points_bus_title), busNumber, busDestination);
        mCallingPointBusName.setText(busTitle);
        // The banner appears only when the service starts in the future and a first scheduled time
        // exists to show; otherwise it is hidden.
        if (busCallingPointData.getAttributes().isFutureScheduledTime() && busCallingPointData.getAttributes().getFirstScheduledTime() != null) {
            // The resource text is parsed as HTML after the formatted first departure time is
            // inserted.
            mServiceNotOperatingMessageText.setText(Html.fromHtml(mActivity.getString(R.string.calling_points_service_not_operating_message, TicketDateFormatter.format(busCallingPointData.getAttributes().getFirstScheduledTime(), TicketDateFormatter.DATE_TIME_FORMAT))));
            mServiceNotOperatingMessageText.setVisibility(View.VISIBLE);
        } else {
            mServiceNotOperatingMessageText.setVisibility(View.GONE);
        }
        // The adapter gets its data before the scroll, so the target position exists.
        mAdapter.setCallingPointData(busCallingPointData, operatorGroup, destinationAtco);
        // Uses the origin code from the attributes, not the adapter's fallback; for example, an
        // origin at index 3 scrolls to 2, and an origin at 0 or not found scrolls to 0.
        int userPosition = indexOfCallingPoint(busCallingPointData.getAttributes().getCallingPoints(), busCallingPointData.getAttributes().getOriginAtcoCode());
        // Keep the stop before the origin in view as well
        mCallingPointsRecyclerView.scrollToPosition(userPosition != 0 ? userPosition - 1 : 0);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Binding has to come first; every line below reads a bound field.
        ButterKnife.bind(this, view);
        // Row clicks in the adapter are routed back into onCallingPointClick.
        mAdapter.setOnCallingPointClickListener(this);
        mCallingPointsRecyclerView.setHasFixedSize(true);
        mCallingPointsRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        mCallingPointsRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onCallingPointClick(BusCallingPoint callingPoint) {
        // The point must have coordinates; its name and latitude/longitude go to the map listener.
        mapListener.showOnMap(callingPoint.getName(),new LatLng(callingPoint.getCoords().getLatitude(),callingPoint.getCoords().getLongitude()));
    }
}
