/*
 * Declares the calls a fare-screen view must handle: switching between loading, content, error and
 * empty states, and receiving titles, dates, journey details, fare class choices and fare
 * summaries. Extending ViewCreatedListener means an implementation also receives that callback.
 * ShowEmptyStateViewDefaults lets callers pass a bit mask instead of explicit nulls for the
 * empty-state arguments they omit.
 */
package app.selvodor.ui;

import android.graphics.drawable.Drawable;

import androidx.fragment.app.FragmentActivity;

import app.config2.FlavourProvider;
import app.navigation3.ViewCreatedListener;
import app.selectservice.SelvoDorNavigator;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;
import com.selridex.app.provider.model.FareClassType;

import java.util.List;

public interface BriroFenView extends ViewCreatedListener {

    void showContent();

    void showError(String error);

    void showLoading(boolean show);

    void showTitle(String title);

    /**
     * Day, month and year arrive as separate ints with no range checks at this level; the
     * implementation decides how month is numbered.
     */
    void showDate(int day, int month, int year);

    void showJourneyDetails(String fromValue, int returnMarginVisibility, boolean reason, FlavourProvider flavourProvider, SelvoDorNavigator navigator, boolean isAffiliateCheckoutEnabled);

    void showMessage(String title, String message, boolean removeBriroFen);

    void showEmptyStateView(String title, String message, String journeyStationDisplay, String reason, Drawable icon, String helpline2, String helpline, String footerMessage);

    void showFareClassSelection(FragmentActivity supportFragmentManager, boolean isPremiumDetailsAvailable, FareClassType fareClassType);

    void setFareClass(FareClassType fareClassType);

    void showFareSummary(boolean newState, boolean isSelected, FareClassType fareClassType, boolean isFreeFare, Double price, String thirdDecimalFare, String thirdPenceDecimalFare, DoubleSingleFare doubleSingleFare, List<Fare> fares, boolean isUtt, String carrierDisplayName);

    void onPause();

    final class ShowEmptyStateViewDefaults {
        // Applies default arguments: each set bit of the mask replaces that parameter with null.
        public static void showEmptyStateView(BriroFenView briroFenView, String title, String message, String journeyStationDisplay, String reason, Drawable icon, String helpline2, String helpline, String footerMessage, int _mask, Object marker) {
            // Any non-null marker is rejected with UnsupportedOperationException, so callers must
            // pass null here.
            if (marker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showEmptyStateView");
            } else {
                // Each mask bit nulls one argument: 1 title, 2 message, 4 journeyStationDisplay,
                // 16 icon, 32 helpline2, 64 helpline, 128 footerMessage; reason has no bit and is
                // forwarded as given. Example: mask 5 is bits 1 and 4, so title and
                // journeyStationDisplay become null and the rest pass through; mask 0 forwards
                // every value.
                briroFenView.showEmptyStateView(((_mask & 1) != 0) ? null : title, ((_mask & 2) != 0) ? null : message, ((_mask & 4) != 0) ? null : journeyStationDisplay, reason, ((_mask & 16) != 0) ? null : icon, ((_mask & 32) != 0) ? null : helpline2, ((_mask & 64) != 0) ? null : helpline, ((_mask & 128) != 0) ? null : footerMessage);
            }
        }
    }
}
