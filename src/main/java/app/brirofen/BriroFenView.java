/*
 * Display and navigation callbacks for a fare-selection screen: loading state, single or double
 * fares, a selected fare, error states, going back and hiding the keyboard.
 */
package app.brirofen;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;

public interface BriroFenView {
    /**
     * Loading can be toggled by the flag here or turned off by hideLoading below.
     */
    void showLoading(boolean show);
    void hideLoading();
    /**
     * The single and double variants take the same DoubleSingleFare type.
     */
    void showSingleFare(DoubleSingleFare fare);
    void showDoubleFare(DoubleSingleFare fare);
    void showSelectedFare(Fare fare);
    void showFare(Fare fare);
    void showNoFaresError();
    void showSearchError();
    void navigateBack();
    void hideKeyboard();
    void refreshFares();
}
