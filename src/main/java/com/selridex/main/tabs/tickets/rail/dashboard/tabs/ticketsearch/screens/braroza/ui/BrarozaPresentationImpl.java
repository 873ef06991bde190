/*
 * Drives a list screen for picking a Garvoria. onViewCreated binds the views and wires the
 * toolbar, list and adapter. After that, a caller feeds the screen progress, results or error text
 * through the view methods. Row taps travel from the adapter back here and on to the navigator as
 * a selection, while the toolbar's close icon reaches the navigator through onClick. onViewCreated
 * must run before any show or hide method, because the bound view fields stay null until
 * ButterKnife.bind fills them.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.braroza.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.model.braroza.Garvoria;

import java.util.List;

import pi.BrarozaNavigator;

import ti.GarvoriaClickListener;
import ti.BrarozaView;

/**
 * Garvoria picker screen: a toolbar with close, a divided list of braroza, a progress bar and an
 * error or empty-state message. It also takes row taps from the adapter and forwards them to the
 * navigator.
 */
public class BrarozaPresentationImpl implements BrarozaView, View.OnClickListener, GarvoriaClickListener {

    private final RecyclerView.LayoutManager layoutManager;
    Context context;
    private final GarvoriaAdapter adapter;
    private final BrarozaNavigator navigator;
    @BindView(R.id.garvoriaToolbar)
    Toolbar mGarvoriaToolbar;
    @BindView(R.id.garvoriaList)
    RecyclerView mGarvoriaList;
    @BindView(R.id.garvoriaProgressBar)
    ProgressBar mGarvoriaProgressBar;
    @BindView(R.id.garvoriaErrorMessageTextView)
    TextView mGarvoriaErrorMessageTextView;

    /**
     * The adapter and layout manager come from outside and are only attached to the list in
     * onViewCreated.
     */
    public BrarozaPresentationImpl(BrarozaNavigator navigator, GarvoriaAdapter adapter, RecyclerView.LayoutManager layoutManager) {
        this.navigator = navigator;
        this.adapter = adapter;
        this.layoutManager = layoutManager;
    }

    @Override
    public void showErrorMessage(int errorMessageId) {
        // Takes a string resource id, not text; the message stays visible until hideErrorMessage
        // or a non-empty showBraroza hides it.
        mGarvoriaErrorMessageTextView.setText(errorMessageId);
        mGarvoriaErrorMessageTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mGarvoriaToolbar.setTitle(R.string.braroza_title);
        mGarvoriaToolbar.setNavigationIcon(R.drawable.ic_close);
        mGarvoriaToolbar.setNavigationContentDescription(view.getContext()
                .getString(R.string.content_description_cancel_braroza));
        mGarvoriaToolbar.setNavigationOnClickListener(this);

        // Registers this screen as the adapter's click listener, so row taps reach
        // onGarvoriaClicked.
        adapter.setListener(this);
        // Tells the list its own size does not depend on its items, so item changes need not
        // remeasure the list.
        mGarvoriaList.setHasFixedSize(true);
        context = view.getContext();

        mGarvoriaList.setLayoutManager(layoutManager);
        DividerItemDecoration decoration = new DividerItemDecoration(mGarvoriaList.getContext(),
                DividerItemDecoration.VERTICAL);
        mGarvoriaList.addItemDecoration(decoration);
        mGarvoriaList.setAdapter(adapter);
    }

    @Override
    public void showBraroza(List<Garvoria> braroza) {
        // The list must be non-null. An empty list shows the empty-state text and leaves the
        // adapter's current rows untouched; a non-empty one, say three items, hides the message
        // and replaces the rows with those three.
        if (!braroza.isEmpty()) {
            hideErrorMessage();
            adapter.setBraroza(braroza);
        } else {
            showErrorMessage(R.string.braroza_results_empty_state);
        }
    }

    @Override
    public void showProgress() {
        mGarvoriaProgressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        // INVISIBLE keeps the bar's space in the layout, so hiding it does not shift the list.
        mGarvoriaProgressBar.setVisibility(View.INVISIBLE);
    }

    public void hideErrorMessage() {
        mGarvoriaErrorMessageTextView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onClick(View view) {
        navigator.onCloseClicked();
    }

    @Override
    public void onGarvoriaClicked(Garvoria garvoria) {
        navigator.onGarvoriaSelected(garvoria);
    }
}
