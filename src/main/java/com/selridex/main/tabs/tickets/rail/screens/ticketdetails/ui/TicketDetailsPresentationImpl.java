/*
 * Runs the ticket details screen. After init binds the toolbar and container, the caller picks a
 * tabbed or single layout, and that layout becomes the delegate that receives results, loading and
 * error states. Each show…View call empties the container and installs a new delegate, so later
 * calls reach only the newest view. Until one is picked, the four state methods do nothing.
 */
package com.selridex.main.tabs.tickets.rail.screens.ticketdetails.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;

import navigation.TicketDetailsNavigator;

import presentation.TicketDetailsContract;
import presentation.TicketDetailsViewDelegate;

public class TicketDetailsPresentationImpl implements TicketDetailsContract, View.OnClickListener {

	@BindView(R.id.ticketDetailsToolbar)
	Toolbar mTicketDetailsToolbar;

	@BindView(R.id.ticketDetailsContainer)
	ViewGroup mTicketDetailsContainer;

	private TicketDetailsViewDelegate delegate;
	private final TicketDetailsNavigator navigator;

	public TicketDetailsPresentationImpl(TicketDetailsNavigator navigator) {
		this.navigator = navigator;
	}

	@Override
	public void init(View view, Bundle savedInstanceState) {
		// Must run before the show methods, because the toolbar and container fields stay null
		// until bound.
		ButterKnife.bind(this, view);
		mTicketDetailsToolbar.setTitle(R.string.ticket_details_title);
		mTicketDetailsToolbar.setNavigationIcon(R.drawable.ic_close);
		// Only the toolbar's close icon is wired to this listener, so any click here closes the
		// screen.
		mTicketDetailsToolbar.setNavigationOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		navigator.close();
	}

	@Override
	public void showTabbedView() {
		mTicketDetailsContainer.removeAllViews();
		// The delegate is also the View placed in the container, which is why it is cast before
		// addView.
		delegate = new TicketDetailsTabbedView(mTicketDetailsContainer.getContext());
		mTicketDetailsContainer.addView((TicketDetailsTabbedView) delegate);
	}

	@Override
	public void showSingleView() {
		mTicketDetailsContainer.removeAllViews();
		delegate = new TicketDetailsSingleView(mTicketDetailsContainer.getContext());
		mTicketDetailsContainer.addView((TicketDetailsSingleView) delegate);
	}

	@Override
	public void displayResult(TicketDetailsResult result) {
		// Null until showTabbedView or showSingleView runs, so results that arrive earlier are
		// dropped.
		if (delegate != null) {
			delegate.displayResult(result);
		}
	}

	@Override
	public void updateResult(TicketDetailsResult result) {
		if (delegate != null) {
			delegate.updateResult(result);
		}
	}

	@Override
	public void showLoading() {
		if (delegate != null) {
			delegate.showLoading();
		}
	}

	@Override
	public void showError() {
		if (delegate != null) {
			delegate.showError();
		}
	}
}
