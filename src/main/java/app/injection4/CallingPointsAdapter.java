/*
 * Renders the stops of one rail service as RecyclerView rows, each showing times, platform, change
 * note, onward destination, carriage count and a status line. updateCallingPoints must run first:
 * it stores the service result and the shared station-name map, merges the service's calling
 * points with live train services, settles origin and destination and whether the whole route is
 * shown, highlights the stretch between them and refreshes the list. Each bind reads that state,
 * fills gaps in a calling point's names from the map, writes names it learns back into it, and may
 * rewrite the point's status before styling the row. Tapping a row with a train id reports it to
 * the listener.
 */
package app.injection4;

import android.content.res.Resources;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.LastRailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.PathType;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCallingPoint;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import callingpoints.CallingPointsHighlighter;
import callingpoints.CallingPointsMerger;
import app.ticketing.TimeFormatter;
import app.ui.binding2.ItemRailCallingPointBinding;
import app.util2.DateUtils2;
import app.util2.TextUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CallingPointsAdapter extends RecyclerView.Adapter<CallingPointsAdapter.CallingPointViewHolder> {

    /**
     * Rows in display order, replaced whole by updateCallingPoints; it starts empty, so
     * getItemCount is 0 before any data arrives.
     */
    private List<RailCallingPoint> callingPoints = new ArrayList<>();
    /**
     * CRS codes bounding the highlighted stretch; when the caller passes null they fall back to
     * the first and last merged calling point.
     */
    private String originCrs;
    private String destinationCrs;
    /**
     * Service result used to find the latest calling point when deciding whether a stop has
     * already been passed.
     */
    private RailServiceResult serviceResult;
    /**
     * CRS-to-name map shared with the caller, so names added during binding are visible to it; the
     * key "destination" holds the name shown on boarding rows that have no destination of their
     * own.
     */
    private Map<String, String> stationNames;
    /**
     * True only when neither origin nor destination CRS was given; while true, bindCallingPoint
     * never rewrites a status to DEPARTED.
     */
    private Boolean isFullRoute;
    /**
     * Receives train selections from row taps; while null, taps do nothing.
     */
    private CallingPointsListener disruptionListener;

    /**
     * Holds the generated binding so a bind reaches every row view without lookups.
     */
    static class CallingPointViewHolder extends RecyclerView.ViewHolder {
        ItemRailCallingPointBinding binding;

        CallingPointViewHolder(ItemRailCallingPointBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemCount() {
        return callingPoints.size();
    }

    /**
     * Fills one row from a calling point and mutates the point itself: missing names are filled in
     * from stationNames, and the status may be set to "" or rewritten to DEPARTED. Rows are
     * recycled, so the branches below set visibility and strike-through explicitly rather than
     * relying on the inflated layout.
     */
    private void bindCallingPoint(CallingPointViewHolder holder, RailCallingPoint callingPoint) {
        final ItemRailCallingPointBinding binding = holder.binding;

        // Two-way sync with the shared map: a point without a name borrows one by CRS, while a
        // named point records its name only if its CRS is not mapped yet, so an existing entry is
        // never overwritten.
        if (callingPoint.getStationName() == null) {
            callingPoint.setStationName(stationNames.get(callingPoint.getCrs()));
        } else if (!stationNames.containsKey(callingPoint.getCrs())) {
            stationNames.put(callingPoint.getCrs(), callingPoint.getStationName());
        }

        // A destination name is looked up only when the point has a destination CRS but no name;
        // an unknown CRS leaves it null.
        if (callingPoint.getDestination() == null && callingPoint.getDestinationCrs() != null) {
            callingPoint.setDestination(stationNames.get(callingPoint.getDestinationCrs()));
        }
        Resources resources = binding.getRoot().getContext().getResources();

        binding.callingPointPathView.setType(callingPoint.getPathType());
        binding.callingPointStationName.setText(callingPoint.getStationName());
        // Both times start in London time with the time24 pattern; the status branches below may
        // reformat the expected time with time24Alt or hide it.
        binding.callingPointScheduledTime.setText(
                DateUtils2.convertToLondonTime(callingPoint.getScheduledTime(), DateUtils2.time24));
        binding.callingPointExpectedTime.setText(
                DateUtils2.convertToLondonTime(callingPoint.getExpectedTime(), DateUtils2.time24)
        );

        // Platform text shows only when the point has one; GONE otherwise, so the row collapses.
        if (callingPoint.getPlatform() != null) {
            binding.callingPointPlatform.setText(
                    resources.getString(R.string.real_time_train_platform, callingPoint.getPlatform())
            );
            binding.callingPointPlatform.setVisibility(View.VISIBLE);
        } else {
            binding.callingPointPlatform.setVisibility(View.GONE);
        }

        // The change note needs a station name, which can still be null if the map had no entry
        // for the CRS.
        if (callingPoint.hasChanges() && callingPoint.getStationName() != null) {
            String changesText =
                    resources.getString(R.string.calling_point_rail_change, callingPoint.getStationName());
            binding.callingPointChanges.setText(changesText);
            binding.callingPointChanges.setVisibility(View.VISIBLE);
        } else {
            binding.callingPointChanges.setVisibility(View.GONE);
        }

        // Destination text prefers the point's own destination; otherwise the origin, intermediate
        // and intermediate-change boarding points fall back to the map's "destination" entry. For
        // example, a change boarding point with no destination of its own and "destination" mapped
        // to "Bristol" shows the destination string for Bristol.
        String destination = stationNames.get("destination");
        if (callingPoint.getDestination() != null && !callingPoint.getDestination().isEmpty()) {
            final String destinationText =
                    resources.getString(R.string.calling_points_rail_destination, callingPoint.getDestination());
            binding.callingPointBoardingStation.setText(destinationText);
            binding.callingPointBoardingStation.setVisibility(View.VISIBLE);
        } else if (destination != null && isBoardingPoint(callingPoint)) {
            final String destinationText =
                    resources.getString(R.string.calling_points_rail_destination, destination);
            binding.callingPointBoardingStation.setText(destinationText);
            binding.callingPointBoardingStation.setVisibility(View.VISIBLE);
        } else {
            // With no destination text the carriage count and facilities label are hidden too; the
            // train-id check below then sets both again in either branch.
            binding.callingPointBoardingStation.setVisibility(View.GONE);
            binding.callingPointCarriageCount.setVisibility(View.GONE);
            binding.viewFacilitiesActionLabel.setVisibility(View.GONE);
        }

        // Without a train id there is no carriage count or facilities link, and any click listener
        // is cleared.
        if (callingPoint.getTrainId() == null || callingPoint.getTrainId().isEmpty()) {
            binding.callingPointCarriageCount.setVisibility(View.GONE);
            binding.viewFacilitiesActionLabel.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
        } else {
            binding.callingPointCarriageCount.setVisibility(View.VISIBLE);
            // The plural form is chosen by the carriage count and the same number fills the
            // placeholder, so 1 and 5 carriages get different wording.
            binding.callingPointCarriageCount.setText(
                    resources.getQuantityString(R.plurals.carriage_count, callingPoint.getCarriageCount(), callingPoint.getCarriageCount())
            );
            binding.viewFacilitiesActionLabel.setVisibility(View.VISIBLE);
            // The listener is only set on this branch; the other branch clears it on a recycled
            // row.
            holder.itemView.setOnClickListener(v -> onCallingPointClicked(callingPoint, v));
        }

        // A null or empty status becomes "", so the switch below never gets null. Otherwise, on a
        // partial route, any status other than CANCELLED or DELAYED at or before the latest
        // calling point becomes DEPARTED: with the latest point at index 3, an ON TIME stop at
        // index 2 or 3 shows as DEPARTED, while index 4 stays ON TIME.
        if (TextUtils.isEmpty(callingPoint.getStatus())) {
            callingPoint.setStatus("");
        } else if (!isFullRoute &&
                !isAfterLatestCallingPoint(serviceResult, callingPoint) &&
                !callingPoint.getStatus().equals("CANCELLED") &&
                !callingPoint.getStatus().equals("DELAYED")) {
            callingPoint.setStatus("DEPARTED");
        }

        // The default status colour is the delayed colour and only CANCELLED overrides it; setting
        // it on every bind stops a recycled row keeping the cancelled colour.
        binding.callingPointStatus.setTextColor(
            binding.getRoot().getContext().getColor(R.color.rail_calling_point_delayed));

        // A status that matches no case leaves the time and status views as the lines above, or
        // the recycled row, left them.
        switch (callingPoint.getStatus()) {
            // Cancelled: the scheduled time is struck through, the expected time is hidden but
            // keeps its space (INVISIBLE), and the status shows in the cancelled colour.
            case "CANCELLED": {
                binding.callingPointScheduledTime.setPaintFlags(
                        binding.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.callingPointExpectedTime.setVisibility(View.INVISIBLE);
                binding.callingPointStatus.setText(TextUtils2.capitalize("CANCELLED"));
                binding.callingPointStatus.setVisibility(View.VISIBLE);
                binding.callingPointStatus.setTextColor(
                    binding.getRoot().getContext()
                        .getColor(R.color.rail_calling_point_cancelled));
                break;
            }
            // On time or no status: no status text; the expected time appears, with the scheduled
            // time struck through, only when DateUtils2.isWithinSixtySeconds reports the two times
            // are not within sixty seconds.
            case "ON TIME":
            case "":
                binding.callingPointStatus.setText("");
                binding.callingPointStatus.setVisibility(View.GONE);

                if (!TextUtils.isEmpty(callingPoint.getExpectedTime()) &&
                        !DateUtils2.isWithinSixtySeconds(callingPoint.getScheduledTime(), callingPoint.getExpectedTime())) {
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    // The expected time is reformatted with time24Alt, replacing the time24 text
                    // set earlier.
                    binding.callingPointExpectedTime.setText(
                            DateUtils2.convertToLondonTime(callingPoint.getExpectedTime(), DateUtils2.time24Alt));
                    binding.callingPointExpectedTime.setVisibility(View.VISIBLE);
                } else {
                    // remove the strike through text flag if it exists
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.callingPointExpectedTime.setVisibility(View.INVISIBLE);
                }
                break;
            // Late with an expected time outside sixty seconds of schedule: the status carries the
            // lateness text TimeFormatter.formatLateness builds from the seconds between scheduled
            // and expected, or the DELAYED label if that text is empty. Otherwise only the DELAYED
            // label shows.
            case "LATE": {
                if (!TextUtils.isEmpty(callingPoint.getExpectedTime()) &&
                        !DateUtils2.isWithinSixtySeconds(callingPoint.getScheduledTime(), callingPoint.getExpectedTime())) {
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.callingPointExpectedTime.setText(
                            DateUtils2.convertToLondonTime(callingPoint.getExpectedTime(), DateUtils2.time24Alt));
                    binding.callingPointExpectedTime.setVisibility(View.VISIBLE);

                    int delay =
                            DateUtils2.secondsBetween(callingPoint.getScheduledTime(), callingPoint.getExpectedTime());
                    String delayMessage = TimeFormatter.formatLateness(delay);
                    if (!TextUtils.isEmpty(delayMessage)) {
                        binding.callingPointStatus.setText(delayMessage);
                        binding.callingPointStatus.setVisibility(View.VISIBLE);
                    } else {
                        binding.callingPointStatus.setText(TextUtils2.capitalize("DELAYED"));
                        binding.callingPointStatus.setVisibility(View.VISIBLE);
                    }
                } else {
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.callingPointExpectedTime.setVisibility(View.INVISIBLE);
                    binding.callingPointStatus.setText(TextUtils2.capitalize("DELAYED"));
                    binding.callingPointStatus.setVisibility(View.VISIBLE);
                }
                break;
            }
            // Delayed: the expected time is hidden and the DELAYED label shown; the scheduled
            // time's strike-through flag is left as it was.
            case "DELAYED":
                binding.callingPointExpectedTime.setVisibility(View.INVISIBLE);
                binding.callingPointStatus.setText(TextUtils2.capitalize("DELAYED"));
                binding.callingPointStatus.setVisibility(View.VISIBLE);
                break;
            // Departed compares the actual time, not the expected one, with schedule; when they
            // differ the actual time fills the expected slot and any lateness text is wrapped in
            // the departed string, otherwise the status is hidden.
            case "DEPARTED": {
                if (!TextUtils.isEmpty(callingPoint.getActualTime()) &&
                        !DateUtils2.isWithinSixtySeconds(callingPoint.getScheduledTime(), callingPoint.getActualTime())) {
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.callingPointExpectedTime.setText(
                            DateUtils2.convertToLondonTime(callingPoint.getActualTime(), DateUtils2.time24Alt));
                    binding.callingPointExpectedTime.setVisibility(View.VISIBLE);
                    int delay =
                            DateUtils2.secondsBetween(callingPoint.getScheduledTime(), callingPoint.getActualTime());
                    String delayMessage = TimeFormatter.formatLateness(delay);
                    if (!TextUtils.isEmpty(delayMessage)) {
                        binding.callingPointStatus
                                .setText(resources.getString(R.string.real_time_train_departed_text, delayMessage));
                        binding.callingPointStatus.setVisibility(View.VISIBLE);
                    } else {
                        binding.callingPointStatus.setVisibility(View.GONE);
                    }
                } else {
                    binding.callingPointScheduledTime.setPaintFlags(
                            binding.callingPointScheduledTime.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
                    binding.callingPointExpectedTime.setVisibility(View.INVISIBLE);
                    binding.callingPointStatus.setVisibility(View.GONE);
                }
                break;
            }
        }
    }

    /**
     * Matches the three boarding path types (origin, intermediate, intermediate change); only
     * these fall back to the shared destination name.
     */
    private boolean isBoardingPoint(RailCallingPoint railCallingPoint) {
        return railCallingPoint.getPathType() == PathType.ORIGIN_BOARDING_POINT ||
                railCallingPoint.getPathType() == PathType.INTERMEDIATE_BOARDING_POINT ||
                railCallingPoint.getPathType() == PathType.INTERMEDIATE_CHANGE_BOARDING_POINT;
    }

    /**
     * Compares positions by indexOf in the service result's own calling-point list, not in the
     * merged list the adapter shows; a point indexOf cannot find gets -1 and so is never after the
     * latest one.
     */
    private boolean isAfterLatestCallingPoint(RailServiceResult serviceResult, RailCallingPoint callingPoint) {
        // With no latest calling point the train has not started, so every point counts as after
        // it and no status is rewritten.
        LastRailCallingPoint latestCallingPoint = serviceResult.getData().getAttributes().getLatestCallingPoint();

        if (latestCallingPoint == null) {
            return true;
        }

        int indexOfLatestCallingPoint = serviceResult.getData().getAttributes().getCallingPoints()
                .indexOf(latestCallingPoint.getRailCallingPoint());
        int indexOfCallingPoint = serviceResult.getData().getAttributes().getCallingPoints()
                .indexOf(callingPoint);
        return indexOfCallingPoint > indexOfLatestCallingPoint;
    }

    /**
     * Forwards the row's train id, scheduled time, destination name and operator code, in that
     * order, to onTrainSelected; with no listener the tap is ignored.
     */
    private void onCallingPointClicked(RailCallingPoint callingPoint, View v) {
        if (disruptionListener != null) {
            disruptionListener.onTrainSelected(callingPoint.getTrainId(), callingPoint.getScheduledTime(),
                callingPoint.getDestination(), callingPoint.getTocCode());
        }

    }

    /**
     * The position maps straight into callingPoints; this adapter adds no header offset of its
     * own.
     */
    @Override public void onBindViewHolder(final CallingPointViewHolder holder, int position) {
        bindCallingPoint(holder, callingPoints.get(position));
    }

    /**
     * Inflates without attaching to the parent (false) so RecyclerView adds the row itself.
     */
    @Override public CallingPointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemRailCallingPointBinding binding = ItemRailCallingPointBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CallingPointViewHolder(binding);
    }

    /**
     * CallingPointsSectionAdapter.setDisruptionListener also calls this with its own listener.
     */
    public void setDisruptionListener(CallingPointsListener disruptionListener) {
        this.disruptionListener = disruptionListener;
    }

    /**
     * Entry point for new data, which must run before any bind, since bindCallingPoint reads
     * serviceResult and stationNames; the map is kept by reference.
     */
    void updateCallingPoints(String originStationCrs, String destinationStationCrs,
                                           RailServiceResult serviceResult, final Map<String, String> stationNames,
                                           List<TrainService> trainServices) {
        this.serviceResult = serviceResult;
        this.stationNames = stationNames;
        // Merging comes before the origin and destination fallbacks, so they read the merged list;
        // if it is empty and a CRS is null, get(0) or get(-1) throws.
        List<RailCallingPoint> callingPoints = CallingPointsMerger.merge(
                serviceResult.getData().getAttributes().getCallingPoints(), trainServices
        );
        this.callingPoints = callingPoints;

        originCrs =
                originStationCrs != null ? originStationCrs : callingPoints.get(0).getCrs();
        destinationCrs = destinationStationCrs != null ?
                destinationStationCrs : callingPoints.get(callingPoints.size() - 1).getCrs();
        // Only both CRS codes being null counts as the full route; an origin with a null
        // destination is partial, with the destination taken from the last merged point.
        isFullRoute =
                (originStationCrs == null && destinationStationCrs == null);

        // Highlighting runs on the stored list once origin and destination are settled, then the
        // whole list is redrawn.
        CallingPointsHighlighter.highlight(this.callingPoints, originCrs, destinationCrs);

        notifyDataSetChanged();
    }

}
