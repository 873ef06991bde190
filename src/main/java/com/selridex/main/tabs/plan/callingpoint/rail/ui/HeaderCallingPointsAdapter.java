/*
 * Puts a disruption header row above the rows of a RailCallingPointsAdapter by extending
 * SectionHeaderAdapter with the rail adapter passed to its constructor. updateData is the entry
 * point: it keeps the RailServiceResult for the header, hands the same data to the rail adapter
 * and then refreshes. The header's AlertView shows the result's disruptions, and a tap on the
 * header passes that list to the CallingPointsListener. setListener also gives that listener to
 * the rail adapter, so one listener receives both header taps and calling-point taps.
 */
package com.selridex.main.tabs.plan.callingpoint.rail.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.route.Disruption;
import com.selridex.app.ui.alert.AlertView;
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailServiceResult;
import com.selridex.main.tabs.plan.realtime.rail.net.models.TrainService;

import java.util.List;
import java.util.Map;

import app.injection4.CallingPointsListener;

import n6.SectionHeaderAdapter;

public class HeaderCallingPointsAdapter extends SectionHeaderAdapter {

	protected static class HeaderStepViewHolder extends RecyclerView.ViewHolder {
		@BindView(R.id.alertView)
		AlertView alertView;

		@BindView(R.id.ctaTicketsRoute)
		Button ctaView;

		public HeaderStepViewHolder(View itemView) {
			super(itemView);
			ButterKnife.bind(this, itemView);
			// The ticket call-to-action button is hidden once per holder at creation, and nothing
			// here shows it again.
			ctaView.setVisibility(View.GONE);
		}
	}

	private RailServiceResult serviceResult;

	private CallingPointsListener listener;
	private final RailCallingPointsAdapter railAdapter;

	public HeaderCallingPointsAdapter(RailCallingPointsAdapter adapter) {
		super(adapter, true);
		railAdapter = adapter;
	}

	/**
	 * Taps are ignored until setListener has supplied a listener.
	 */
	private void onHeaderClicked(View view) {
		if (listener != null) {
			listener.showDisruptions(serviceResult.getData().getAttributes().getDisruptions());
		}
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder) {
		// serviceResult is read without a null check, so updateData must have run before the
		// header is bound.
		List<Disruption> disruptions = serviceResult.getData().getAttributes().getDisruptions();
		((HeaderStepViewHolder) holder).alertView.setDisruptions(disruptions);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_step_header, parent, false);
		RecyclerView.ViewHolder holder = new HeaderStepViewHolder(view);
		holder.itemView.setOnClickListener(this::onHeaderClicked);
		return holder;
	}

	@Override
	public boolean hasDisruptions() {
		if (serviceResult == null) {
			return false;
		}
		List<Disruption> disruptions = serviceResult.getData().getAttributes().getDisruptions();
		return disruptions != null && !disruptions.isEmpty();
	}

	public void setListener(CallingPointsListener callingPointsListener) {
		this.listener = callingPointsListener;
		railAdapter.setListener(callingPointsListener);
	}

	public void updateData(String originCrs, String destinationCrs, RailServiceResult serviceResult, Map<String, String> stationNames, List<TrainService> trainServices) {
		this.serviceResult = serviceResult;
		railAdapter.updateCallingPoints(originCrs, destinationCrs, serviceResult, stationNames, trainServices);
		notifyDataSetChanged();
	}
}
