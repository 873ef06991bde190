/*
 * Renders a rail service's calling points as a timeline of rows. updateCallingPoints merges the
 * result's calling points with the given train services, fills in the origin and destination
 * codes, marks the journey as full or partial and highlights the route before a refresh.
 * onBindViewHolder then hands each merged point to bindCallingPoint. That method fills in missing
 * names from the shared station map, sets the path, times, platform, change, destination and
 * carriage lines, and styles the status from a derived status. The Context used for resources is
 * taken in onCreateViewHolder, so a holder must be created before any bind.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.LastRailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import d7.DelayFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.injection4.CallingPointsListener;

import md.CallingPointHighlighter;

import md.CallingPointMerger;

import nq.StatusTextResolver;
import nq.TicketDateFormatter;

public class RailCallingPointsAdapter extends RecyclerView.Adapter<RailCallingPointsAdapter.TimelineViewHolder> {

	static class TimelineViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.callingPointPathView)
		PathView callingPointPathView;

		@BindView(R.id.callingPointStationName)
		TextView callingPointStationName;

		@BindView(R.id.callingPointScheduledTime)
		TextView callingPointScheduledTime;

		@BindView(R.id.callingPointExpectedTime)
		TextView callingPointExpectedTime;

		@BindView(R.id.callingPointStatus)
		TextView callingPointStatus;

		@BindView(R.id.callingPointPlatform)
		TextView callingPointPlatform;

		@BindView(R.id.callingPointBoardingStation)
		TextView callingPointBoardingStation;

		@BindView(R.id.callingPointChanges)
		TextView callingPointChanges;

		@BindView(R.id.callingPointCarriageCount)
		TextView callingPointCarriageCount;

		@BindView(R.id.viewFacilitiesActionLabel)
		TextView viewFacilitiesActionLabel;

		TimelineViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
		}
	}

	private Context context;

	/**
	 * Starts empty, so getItemCount returns 0 before the first updateCallingPoints. After that it
	 * holds the merged, highlighted points.
	 */
	private List<RailCallingPoint> callingPoints = new ArrayList<>();
	/**
	 * This is the caller's map itself, not a copy: bindCallingPoint reads missing names from it
	 * and writes the names it learns back into it, so the caller sees those additions.
	 */
	private Map<String, String> stationNames;
	private CallingPointsListener listener;
	private RailServiceResult serviceResult;
	/**
	 * Boxed and unset until updateCallingPoints runs. It is true only when neither an origin code
	 * nor a destination code was passed in.
	 */
	private Boolean isFullJourney;
	private String originCrs;
	private String destinationCrs;

	/**
	 * Writes to the point as well as the views. A missing name or destination is filled in, and
	 * the status is replaced by the derived one, which a later bind of the same point starts from.
	 */
	private void bindCallingPoint(TimelineViewHolder viewHolder, RailCallingPoint point) {
		// Example: an unnamed point with code C takes stationNames.get(C). A named point whose C
		// is not yet a key adds it, so later unnamed points with C get that name. Existing map
		// entries are never overwritten.
		if (point.getStationName() == null) {
			point.setStationName(stationNames.get(point.getCrs()));
		} else if (!stationNames.containsKey(point.getCrs())) {
			stationNames.put(point.getCrs(), point.getStationName());
		}

		if (point.getDestination() == null && point.getDestinationCrs() != null) {
			point.setDestination(stationNames.get(point.getDestinationCrs()));
		}

		Resources res = context.getResources();
		viewHolder.callingPointPathView.setType(point.getPathType());

		viewHolder.callingPointStationName.setText(point.getStationName());
		viewHolder.callingPointScheduledTime.setText(TicketDateFormatter.format(point.getScheduledTime(), TicketDateFormatter.TIME_FORMAT));
		viewHolder.callingPointExpectedTime.setText(TicketDateFormatter.format(point.getExpectedTime(), TicketDateFormatter.TIME_FORMAT));

		if (point.getPlatform() != null) {
			viewHolder.callingPointPlatform.setText(res.getString(R.string.real_time_train_platform, point.getPlatform()));
			viewHolder.callingPointPlatform.setVisibility(View.VISIBLE);
		} else {
			viewHolder.callingPointPlatform.setVisibility(View.GONE);
		}

		if (point.hasChanges() && point.getStationName() != null) {
			viewHolder.callingPointChanges.setText(res.getString(R.string.calling_point_rail_change, point.getStationName()));
			viewHolder.callingPointChanges.setVisibility(View.VISIBLE);
		} else {
			viewHolder.callingPointChanges.setVisibility(View.GONE);
		}

		String destinationName = stationNames.get("destination");
		// The point's own destination takes priority. The map entry under the literal key
		// "destination" is used only for the three boarding-point path types, and rows with
		// neither get no destination line.
		if (point.getDestination() != null && !point.getDestination().isEmpty()) {
			viewHolder.callingPointBoardingStation.setText(res.getString(R.string.calling_points_rail_destination, point.getDestination()));
			viewHolder.callingPointBoardingStation.setVisibility(View.VISIBLE);
		} else if (destinationName != null && isBoardingPoint(point)) {
			viewHolder.callingPointBoardingStation.setText(res.getString(R.string.calling_points_rail_destination, destinationName));
			viewHolder.callingPointBoardingStation.setVisibility(View.VISIBLE);
		} else {
			viewHolder.callingPointBoardingStation.setVisibility(View.GONE);
			viewHolder.callingPointCarriageCount.setVisibility(View.GONE);
			viewHolder.viewFacilitiesActionLabel.setVisibility(View.GONE);
		}

		// A non-empty train id shows the carriage count and the facilities label and makes the row
		// tappable. getQuantityString uses the same count both to choose the plural form and to
		// fill it in.
		if(point.getTrainId() != null && !point.getTrainId().isEmpty()) {
			viewHolder.callingPointCarriageCount.setVisibility(View.VISIBLE);
			viewHolder.callingPointCarriageCount.setText(res.getQuantityString(R.plurals.carriage_count, point.getCarriageCount(), point.getCarriageCount()));
			viewHolder.viewFacilitiesActionLabel.setVisibility(View.VISIBLE);

			viewHolder.itemView.setOnClickListener((view) -> onCallingPointClicked(point, view));
		} else {
			viewHolder.callingPointCarriageCount.setVisibility(View.GONE);
			viewHolder.viewFacilitiesActionLabel.setVisibility(View.GONE);
		}

		// On a partial journey, points up to the latest reported calling point count as departed
		if (TextUtils.isEmpty(point.getStatus())) {
			// A null status would make the string switch below throw NullPointerException, so null
			// and empty both become "", which the switch treats like ON TIME.
			point.setStatus("");
		} else if (!isFullJourney && !isAfterLatestCallingPoint(serviceResult, point)
				&& !point.getStatus().equals("CANCELLED")
				&& !point.getStatus().equals("DELAYED")) {
			// Example on a partial journey: with the latest calling point at index 3 of the
			// service's list, a point at index 2 reporting ON TIME or LATE becomes DEPARTED, while
			// one at index 5 keeps its status. On a full journey no status is rewritten.
			point.setStatus("DEPARTED");
		}

		// Every row starts with the delayed colour, so a holder last used for a cancelled point
		// loses the cancelled colour. Only the CANCELLED case changes the colour.
		viewHolder.callingPointStatus.setTextColor(context.getColor(R.color.rail_calling_point_delayed));
		// A hidden expected time uses INVISIBLE rather than GONE, so it keeps its space in the
		// row. Strike-through is added with OR and removed with AND NOT so that other paint flags
		// survive.
		switch (point.getStatus()) {
			case "ON TIME":
			case "":
				viewHolder.callingPointStatus.setText("");
				viewHolder.callingPointStatus.setVisibility(View.GONE);
				if (!TextUtils.isEmpty(point.getExpectedTime())
						&& !TicketDateFormatter.isSameTime(point.getScheduledTime(), point.getExpectedTime())) {
					// An expected time that differs from the scheduled one strikes out the
					// scheduled time and shows the new time in the updated format; otherwise the
					// scheduled time stays plain.
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					viewHolder.callingPointExpectedTime.setText(TicketDateFormatter.format(point.getExpectedTime(), TicketDateFormatter.UPDATED_TIME_FORMAT));
					viewHolder.callingPointExpectedTime.setVisibility(View.VISIBLE);
				} else {
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					viewHolder.callingPointExpectedTime.setVisibility(View.INVISIBLE);
				}
				break;
			case "DELAYED":
				viewHolder.callingPointExpectedTime.setVisibility(View.INVISIBLE);
				viewHolder.callingPointStatus.setText(StatusTextResolver.resolve("DELAYED"));
				viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
				break;
			case "LATE":
				if (!TextUtils.isEmpty(point.getExpectedTime())
						&& !TicketDateFormatter.isSameTime(point.getScheduledTime(), point.getExpectedTime())) {
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					viewHolder.callingPointExpectedTime.setText(TicketDateFormatter.format(point.getExpectedTime(), TicketDateFormatter.UPDATED_TIME_FORMAT));
					viewHolder.callingPointExpectedTime.setVisibility(View.VISIBLE);

					// The delay text is built from the scheduled-to-expected difference. When
					// DelayFormatter returns empty text, the generic DELAYED label is used
					// instead, so a LATE row with a new time always shows some status text.
					String durationText = DelayFormatter.format(TicketDateFormatter.timeDifference(point.getScheduledTime(), point.getExpectedTime()));
					if (!TextUtils.isEmpty(durationText)) {
						viewHolder.callingPointStatus.setText(durationText);
						viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
					} else {
						viewHolder.callingPointStatus.setText(StatusTextResolver.resolve("DELAYED"));
						viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
					}
				} else {
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					viewHolder.callingPointExpectedTime.setVisibility(View.INVISIBLE);
					viewHolder.callingPointStatus.setText(StatusTextResolver.resolve("DELAYED"));
					viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
				}
				break;
			case "CANCELLED":
				viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
				viewHolder.callingPointExpectedTime.setVisibility(View.INVISIBLE);
				viewHolder.callingPointStatus.setText(StatusTextResolver.resolve("CANCELLED"));
				viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
				viewHolder.callingPointStatus.setTextColor(context.getColor(R.color.rail_calling_point_cancelled));
				break;
			case "DEPARTED":
				// DEPARTED compares the actual time, not the expected time, against the schedule.
				// When the delay text is empty the status line is hidden, unlike LATE, which falls
				// back to a label.
				if (!TextUtils.isEmpty(point.getActualTime())
						&& !TicketDateFormatter.isSameTime(point.getScheduledTime(), point.getActualTime())) {
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
					viewHolder.callingPointExpectedTime.setText(TicketDateFormatter.format(point.getActualTime(), TicketDateFormatter.UPDATED_TIME_FORMAT));
					viewHolder.callingPointExpectedTime.setVisibility(View.VISIBLE);

					String durationText = DelayFormatter.format(TicketDateFormatter.timeDifference(point.getScheduledTime(), point.getActualTime()));
					if (!TextUtils.isEmpty(durationText)) {
						viewHolder.callingPointStatus.setText(res.getString(R.string.real_time_train_departed_text, durationText));
						viewHolder.callingPointStatus.setVisibility(View.VISIBLE);
					} else {
						viewHolder.callingPointStatus.setVisibility(View.GONE);
					}
				} else {
					viewHolder.callingPointScheduledTime.setPaintFlags(viewHolder.callingPointScheduledTime.getPaintFlags() & (~Paint.STRIKE_THRU_TEXT_FLAG));
					viewHolder.callingPointExpectedTime.setVisibility(View.INVISIBLE);
					viewHolder.callingPointStatus.setVisibility(View.GONE);
				}
				break;
		}
	}

	private boolean isBoardingPoint(RailCallingPoint point) {
		return point.getPathType() == PathType.ORIGIN_BOARDING_POINT
				|| point.getPathType() == PathType.INTERMEDIATE_BOARDING_POINT
				|| point.getPathType() == PathType.INTERMEDIATE_CHANGE_BOARDING_POINT;
	}

	/**
	 * Compares list positions; true when there is no latest point. A point not in the list gives
	 * -1, so it never counts as after.
	 */
	private boolean isAfterLatestCallingPoint(RailServiceResult serviceResult, RailCallingPoint point) {
		LastRailCallingPoint latest = serviceResult.getData().getAttributes().getLatestCallingPoint();
		if (latest == null) {
			return true;
		}

		int latestPosition = serviceResult.getData().getAttributes().getCallingPoints().indexOf(latest.getRailCallingPoint());
		int position = serviceResult.getData().getAttributes().getCallingPoints().indexOf(point);
		// Example: with the latest point at index 3, a point at index 4 gives true and the latest
		// point itself gives false.
		return position > latestPosition;
	}

	/**
	 * Passes the point's train id, scheduled time, destination and toc code to the listener, and
	 * does nothing until setListener provides a listener.
	 */
	private void onCallingPointClicked(RailCallingPoint callingPoint, View view) {
		if (listener != null) {
			listener.showTrainFacilities(callingPoint.getTrainId(), callingPoint.getScheduledTime(),
					callingPoint.getDestination(), callingPoint.getTocCode());
		}
	}

	@Override
	public void onBindViewHolder(TimelineViewHolder holder, int pos) {
		RailCallingPoint point = callingPoints.get(pos);
		bindCallingPoint(holder, point);
	}

	@Override
	public TimelineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_rail_calling_point, parent, false);
		context = parent.getContext();
		return new TimelineViewHolder(view);
	}

	void updateCallingPoints(String originCrs, String destinationCrs, RailServiceResult serviceResult, Map<String, String> stationNames, List<TrainService> trainServices) {
		this.serviceResult = serviceResult;
		this.stationNames = stationNames;
		callingPoints = CallingPointMerger.merge(
				serviceResult.getData().getAttributes().getCallingPoints(), trainServices);

		// When a code is null, the merged list must be non-empty, because its first or last point
		// supplies the missing origin or destination code.
		this.originCrs = originCrs != null ? originCrs : callingPoints.get(0).getCrs();
		this.destinationCrs = destinationCrs != null ? destinationCrs : callingPoints.get(callingPoints.size() - 1).getCrs();
		// This tests the parameters, not the filled-in fields. For example, passing only an origin
		// makes the journey partial even though the destination field is filled from the last
		// point.
		this.isFullJourney = originCrs == null && destinationCrs == null;

		// Runs after the defaults are applied, so the highlighter gets the filled-in codes. It
		// also runs before the refresh, so rows are bound from the highlighted list.
		CallingPointHighlighter.highlight(callingPoints, this.originCrs, this.destinationCrs);
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		return callingPoints.size();
	}

	public void setListener(CallingPointsListener callingPointsListener) {
		this.listener = callingPointsListener;
	}
}
