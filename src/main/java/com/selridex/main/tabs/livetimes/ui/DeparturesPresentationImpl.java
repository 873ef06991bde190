/*
 * Runs the recent departure boards screen. Once the view exists, it binds the views, pads the list
 * by the footer height and attaches an adapter whose data source reports selections back here.
 * Boards passed to showDepartureBoards go into that data source, and the view switcher shows its
 * first child when there are none and its second otherwise. Selecting a board or clicking the
 * toolbar is handed to the router given at construction.
 */
package com.selridex.main.tabs.livetimes.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ViewSwitcher;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.firstgreatwestern.R;
import com.selridex.app.model.train.recent.RecentStationDepartureBoard;

import java.util.List;

import mc.DeparturesRouter;
import qc.ViewLifecycle;
import rc.DeparturesAdapter;
import rc.DeparturesListener;

public class DeparturesPresentationImpl implements ViewLifecycle, DeparturesListener {
    DeparturesAdapter adapter = new DeparturesAdapter();
    @BindView(R.id.footerImage)
    View mFooterImage;
    @BindView(R.id.recentDepartureBoardsList)
    RecyclerView mRecentDepartureBoardsList;
    @BindView(R.id.contentViewSwitcher)
    ViewSwitcher mViewSwitcher;
    private final int emptyChildIndex;
    private final int boardsChildIndex;
    DeparturesRouter router;

    public DeparturesPresentationImpl(DeparturesRouter departuresRouter) {
        this.emptyChildIndex = 0;
        this.boardsChildIndex = 1;
        this.router = departuresRouter;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        // Binding must come first, because every later step reads the annotated view fields it
        // fills.
        ButterKnife.bind(this, view);
        ViewTreeObserver viewTreeObserver = this.mFooterImage.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            // Pad the list by the footer height so its last rows are not hidden behind the footer image.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    DeparturesPresentationImpl.this.mRecentDepartureBoardsList.setPadding(0, 0, 0, DeparturesPresentationImpl.this.mFooterImage.getMeasuredHeight());
                    // Removing the listener after the first layout pass applies the padding once
                    // rather than on every layout.
                    DeparturesPresentationImpl.this.mFooterImage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            });
        }
        // Registering this object on the data source is what routes board taps to
        // onDepartureBoardSelected.
        this.adapter.getDataSource().setListener(this);
        this.mRecentDepartureBoardsList.setAdapter(this.adapter);
        this.mRecentDepartureBoardsList.setLayoutManager(new LinearLayoutManager(this.mRecentDepartureBoardsList.getContext()));
    }

    @Override
    public void onDepartureBoardSelected(RecentStationDepartureBoard recentStationDepartureBoard) {
        this.router.openDepartureBoard(recentStationDepartureBoard.getDepartureName(), recentStationDepartureBoard.getDepartureCrs(), recentStationDepartureBoard.getNlc(), recentStationDepartureBoard.getArrivalName(), recentStationDepartureBoard.getArrivalCrs(), recentStationDepartureBoard.isTod());
    }

    @Override
    public void showDepartureBoards(List<RecentStationDepartureBoard> list) {
        this.adapter.getDataSource().setBoards(list);
        // An empty list shows child 0, and a list of three boards shows child 1; a null list would
        // throw at isEmpty.
        this.mViewSwitcher.setDisplayedChild(list.isEmpty() ? 0 : 1);
    }

    @OnClick({R.id.toolbar})
    public void onToolBarClick() {
        this.router.handleToolbarClick();
    }
}
