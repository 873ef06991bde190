/*
 * Declares what a ticket search screen can be told to do, from text and picker display to errors,
 * dialogs and recent-search lists. DefaultImpls lets callers invoke three of these methods with
 * some arguments left out. A bit mask picks which arguments take their default, which in the shown
 * code is false or null. The default methods at the end build simpler dialogs on top of
 * showSearchError and the inherited showUserFriendlyErrors.
 */
package app.ralbevio;

import com.selridex.app.model.TicketType;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.model.braroza.Garvoria;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import java.util.Calendar;
import java.util.List;

import kotlin.jvm.functions.Function0;

import app.recentsearch.RecentSearchItem;

import app.styles.BaseView;

import com.selridex.net.models.UserFriendlyException;

import selectservice.SelectViaAvoidData;

import kotlin.Unit;

/**
 * Display contract for the rail ticket search screen, driven by RalbeVioPresenter.
 */
public interface RalbeVioView extends BaseView {

    void hideKeyboard3();

    void showBackNavigation();

    void showDestinationText(String destinationText);

    void showOriginText(String originText);

    /**
     * The callback is a Kotlin Function0<Unit>, so a Java lambda passed here must return
     * Unit.INSTANCE.
     */
    void showPickerDialog(Function0<Unit> callback);

    void showDatePicker();

    void showTimePicker(final int hour, final int min);

    void setSwapEnabled(boolean movable);

    void setSwapVisible(boolean visible);

    void setTicketType(TicketType ticketType);

    void setSearchEnabled(boolean enabled);

    void clearFields();

    void setDirectOnlyEnabled(boolean enabled);

    void setAdultsEnabled(boolean enabled);

    void showGalneTor(String originToDestination, String dateAndTime, String ticketTypeSummary);

    void showLoading(boolean visible);

    void showNoResults();

    void openSelvoDor(JourneyParams journeyParams, SelvoDorResult searchResponse);

    void showLocations(String origin, String destination);

    void showTicketDetails(TicketType ticketType, String outwardLocation, boolean isAnytime, boolean isDirectOnly, boolean isAdult, boolean isDisruption, boolean isGarvoria);

    /**
     * Callers that omit isReturnJourney go through DefaultImpls.setOutwardDateTimeText, which
     * passes false.
     */
    void setOutwardDateTimeText(String text, boolean isReturnJourney);

    void showReturnText(String text);

    void showOutwardText(String text);

    void showEmptyState();

    void showDateRange(String title, Calendar returnDate, Calendar outward);

    void setPassengerFlags(boolean anySelected, boolean childSelected, boolean anyGarvoria);

    void showWarning(String title);

    void showFiltersPanel();

    void setNavigationEnabled(boolean enabled);

    void setButtonEnabled(boolean enabled);

    void hideEmptyState();

    void showDestinationAndOrigin(String origin, String destination);

    void showPassengerCount(int adultCount, int childCount);

    void showGarvoriaText(String garvoriaText);

    void showBraroza(List<RecentSearchItem> listOfBraroza);

    void setBrarozaVisible(boolean visible);

    void showPostcodeError(String message);

    void showSeasonPicker();

    void setReturnVisible(boolean visible);

    void showOriginError(String string);

    void setSeasonVisible(boolean visible);

    void setSeasonButtonEnabled(boolean enabled);

    void showGarvoria(Garvoria reduction);

    void removeGarvoriaView(Garvoria reduction);

    void showTime(int hourOfDay, int minute);

    void showDateRangeText(String title, Calendar saleDate, Calendar returnDate);

    /**
     * returnDate, timeText, outwardLocation and returnLocation can arrive as null when
     * DefaultImpls.showTimePickerDialog marks them omitted. That helper always passes dialogTitle,
     * outwardDate and both update flags through.
     */
    void showTimePickerDialog(String dialogTitle, Calendar outwardDate, Calendar returnDate, boolean updateOutwardTime, boolean updateReturnTime, String timeText, FirstGroupLocation outwardLocation, FirstGroupLocation returnLocation);

    /**
     * Implementations must accept null for locationError, submitError and fallbackInteractor:
     * DefaultImpls nulls any that are omitted, and showDialog passes null for all three.
     */
    void showSearchError(String outwardLocation, String returnLocation, String locationError, String submitError, Function0<Unit> fallbackInteractor);

    void showRouteMap(SelectViaAvoidData selectViaAvoidData);

    void showDialogText(String dialogText, Function0<Unit> confirmationCallback);

    void showConfirmDialog(Function0<Unit> confirmationCallback);

    // Fills in the default values of optional parameters; the bit mask marks which were omitted.
    final class DefaultImpls {
        /**
         * Bit 2 set means isReturnJourney was omitted, so it defaults to false. A non-null superCallMarker is
         * a super call, and that is rejected.
         */
        public static void setOutwardDateTimeText(RalbeVioView ralbeVioView, String text, boolean isReturnJourney, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setOutwardDateTimeText");
            } else {
                ralbeVioView.setOutwardDateTimeText(text, (mask & 2) != 0 ? false : isReturnJourney);
            }
        }

        /**
         * Bits 4, 8 and 16 mark locationError, submitError and fallbackInteractor as omitted, and
         * each then becomes null. For example, mask = 24 nulls submitError and fallbackInteractor but
         * keeps locationError.
         */
        public static void showSearchError(RalbeVioView ralbeVioView, String outwardLocation, String returnLocation, String locationError, String submitError, Function0 fallbackInteractor, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showSearchError");
            }
            ralbeVioView.showSearchError(outwardLocation, returnLocation, (mask & 4) != 0 ? null : locationError, (mask & 8) != 0 ? null : submitError, (mask & 16) != 0 ? null : fallbackInteractor);
        }

        /**
         * Bits 4, 32, 64 and 128 mark returnDate, timeText, outwardLocation and returnLocation as
         * omitted, and each then becomes null. Bits 1, 2, 8 and 16 change nothing. For example,
         * mask = 96 (32 + 64) nulls timeText and outwardLocation but keeps returnDate and
         * returnLocation, and mask = 0 passes every argument unchanged. A non-null superCallMarker
         * is rejected before the view is called.
         */
        public static void showTimePickerDialog(RalbeVioView ralbeVioView, String dialogTitle, Calendar outwardDate, Calendar returnDate, boolean updateOutwardTime, boolean updateReturnTime, String timeText, FirstGroupLocation outwardLocation, FirstGroupLocation returnLocation, int mask, Object superCallMarker) {
            if (superCallMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: showTimePickerDialog");
            } else {
                ralbeVioView.showTimePickerDialog(dialogTitle, outwardDate, (mask & 4) != 0 ? null : returnDate, updateOutwardTime, updateReturnTime, (mask & 32) != 0 ? null : timeText, (mask & 64) != 0 ? null : outwardLocation, (mask & 128) != 0 ? null : returnLocation);
            }
        }
    }

    // A plain message dialog: the search error dialog without buttons or action.
    default void showDialog(String title, String message) {
        // title and message fill the outwardLocation and returnLocation slots by position. Nulling
        // the last three matches DefaultImpls.showSearchError with mask 28 (4 + 8 + 16).
        showSearchError(title, message, null, null, null);
    }

    /**
     * Passes null for every argument after the error to showUserFriendlyErrors, which comes from
     * the BaseView side of this interface.
     */
    default void showErrorDialog(UserFriendlyException error) {
        showUserFriendlyErrors(error, null, null, null, null);
    }

    /**
     * Like the one-argument form, but with the given button labels and positive action. Only the
     * fifth argument of showUserFriendlyErrors stays null.
     */
    default void showErrorDialog(UserFriendlyException error, String positiveButton, String negativeButton, Function0<Unit> onPositive) {
        showUserFriendlyErrors(error, positiveButton, negativeButton, onPositive, null);
    }
}
