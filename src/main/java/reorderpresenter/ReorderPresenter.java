/*
 * Relays calls between two views that share the name ReorderView. The screen, fixed at
 * construction, receives moves and the close. The list, given later through setView, receives
 * rows, the title and the view-creation call. setView has to run before attach, showItems or
 * setTitle, because those calls go to list, which starts out null.
 */
package reorderpresenter;

import android.os.Bundle;
import android.view.View;

import com.selridex.app.persistence.BasePlace;

import java.util.List;

import reorderview.ReorderView;

/**
 * Between the reorder screen and its list: the screen's rows and title go to the list, and the
 * list's moves and close go back to the screen, which stores them.
 */
public class ReorderPresenter {

    private final ReorderView screen;
    private com.selridex.reorder.ui.ReorderView list;

    public ReorderPresenter(ReorderView screen) {
        this.screen = screen;
    }

    public void setView(com.selridex.reorder.ui.ReorderView list) {
        this.list = list;
    }

    public void attach(View view, Bundle savedInstanceState) {
        list.onViewCreated(view, savedInstanceState);
    }

    public void showItems(List<BasePlace> items) {
        list.showPlaces(items);
    }

    public void setTitle(String title) {
        list.showTitle(title);
    }

    public void movePlace(int fromPosition, int toPosition) {
        screen.onItemMoved(fromPosition, toPosition);
    }

    public void onCloseClicked() {
        screen.finishWithResult();
    }
}
