/*
 * Operations for updating the real-time screen: list contents, loading spinner, error header,
 * show-all button, title and journey time, on top of the FavouriteStopView methods it extends.
 */
package zenlanex;

import com.selridex.app.model.bus.BusRealTime;

import java.util.Calendar;

import app.favourite.FavouriteStopView;

public interface ZenlaNexView extends FavouriteStopView {

    void clearList();

    void showHeader(int errorText);

    void showRealTimeData(BusRealTime data, boolean showAll);

    void setShowAllVisible(boolean show);

    void hideHeader();

    boolean isEmpty2();

    void setLoadingVisible(boolean show);

    void setTitle(String title);

    void setJourneyTime(Calendar calendar, boolean leavingAt);

}
