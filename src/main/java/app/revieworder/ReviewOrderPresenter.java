package app.revieworder;

import app.styles.BaseFragmentView;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.model.ReviewYourOrderState;

/**
 * Screen contract for seat and ticket actions on the review order screen.
 */
public interface ReviewOrderPresenter extends BaseFragmentView<ReviewOrderView> {
    void showState(ReviewYourOrderState state);
    /**
     * The int argument identifies the ticket the action applies to.
     */
    void onSelectSeat(int ticket);


    void onRemoveSeat(int ticket);

    void onAddSeat(int ticket);

    boolean isReserving();

    /**
     * Books the chosen services and fares with the extras chosen on the screen: the bike and
     * CaltaRen ids as optional prices, and the seat preferences.
     */
    void createBooking(java.util.List<String> optionalPriceIds, java.util.List<String> seatPreferences);

    void trackPurchaseComplete();

    /**
     * The screen was hidden; presenters that change the host's chrome restore it here.
     */
    default void onHidden() {
    }

}
