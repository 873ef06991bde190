/*
 * Runs the reorder screen for a ReorderPresenter: it shows places in a ReorderAdapter list, lets
 * the user drag rows, and sends each move and the close action back to the presenter.
 * onViewCreated has to run before showTitle, because it binds the toolbar and the list and
 * attaches the adapter, the layout manager and an ItemTouchHelper driven by ItemTouchCallback.
 */
package com.selridex.reorder.ui;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.firstgreatwestern.R;
import com.selridex.app.persistence.BasePlace;

import java.util.List;

import reorderpresenter.ReorderPresenter;

import reorderview.ItemTouchCallback;

public class ReorderPresentationImp implements ReorderView, Toolbar.OnClickListener,
        ReorderAdapter.OnPlaceMovedListener {

    @BindView(R.id.orderToolbar)
    Toolbar mOrderToolbar;
    @BindView(R.id.reorderList)
    RecyclerView mRecyclerView;

    private final RecyclerView.LayoutManager layoutManager;
    private final ReorderAdapter adapter;
    private ReorderPresenter presenter;
    private ItemTouchHelper itemTouchHelper;

    public ReorderPresentationImp(ReorderPresenter presenter, RecyclerView.LayoutManager layoutManager,
                                  ReorderAdapter adapter) {
        this.presenter = presenter;
        this.layoutManager = layoutManager;
        this.adapter = adapter;
    }

    @Override
    public void showPlaces(List<BasePlace> places) {
        // An empty list is ignored, leaving whatever places the adapter already holds.
        if (!places.isEmpty()) {
            adapter.setPlaces(places);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ButterKnife.bind(this, view);
        mOrderToolbar.setNavigationIcon(R.drawable.ic_close);
        mOrderToolbar.setNavigationOnClickListener(this);
        // The move listener is set before the touch helper is attached, so onItemMove never runs
        // without it.
        adapter.setMoveListener(this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);
        ItemTouchCallback callback = new ItemTouchCallback(adapter);
        itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    @Override
    public void showTitle(String title) {
        mOrderToolbar.setTitle(title);
    }

    @Override
    public void onPlaceMoved(int fromPosition, int toPosition) {
        // The indices are the adapter positions just swapped in ReorderAdapter.onItemMove.
        presenter.movePlace(fromPosition, toPosition);
    }

    @Override
    public void onClick(View v) {
        presenter.onCloseClicked();
    }
}
