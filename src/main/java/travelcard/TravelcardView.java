/*
 * Declares the view calls for adding a travelcard and dismissing loading, plus a static helper
 * that applies the default argument of addTravelCardClicked.
 */
package travelcard;

import com.selridex.main.tabs.tickets.rail.selvodor.model.reservation.AdditionalOptionsResponse;

import java.util.List;

import ui.list.ExpandableGroup;

import app.caltaren.booking.AdditionalOptionsListener;

public interface TravelcardView extends AdditionalOptionsListener {
    void addTravelCardClicked(List<? extends ExpandableGroup> list, String operator, String journeyId, AdditionalOptionsResponse additionalOptionsResponse);

    void dismissLoading();

    public final class DefaultImpls {
        /**
         * A non-null handler always throws. Otherwise, for example, mask 8 replaces the response
         * with null while mask 0 forwards it, and the other three arguments pass through
         * unchanged.
         */
        public static void addTravelCardClicked$default(TravelcardView travelcardView, List list, String operator, String journeyId, AdditionalOptionsResponse additionalOptionsResponse, int mask, Object handler) {
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: addTravelCardClicked");
            }
            // Bit 3 of the mask means the response argument was left out and defaults to null
            if ((mask & 8) != 0) {
                additionalOptionsResponse = null;
            }
            travelcardView.addTravelCardClicked(list, operator, journeyId, additionalOptionsResponse);
        }
    }
}
