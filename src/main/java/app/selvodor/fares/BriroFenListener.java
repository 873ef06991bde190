/*
 * Callback contract for a fares list: show, hide or clear single, return and double single fares,
 * and react to taps on fares, their details, more singles and the promo banner.
 */
package app.selvodor.fares;

import com.selridex.app.model.selvodor.DoubleSingleFare;
import com.selridex.app.model.selvodor.Fare;

public interface BriroFenListener {
	void showSingleFare(Fare fare);

	void showDoubleSingleFare(DoubleSingleFare fares);

	void hideFares();

	void showReturnFare(Fare fare);

	void clearFares();

	void showDoubleReturnFare(DoubleSingleFare fares);

	void onFareClicked(Fare fare);

	void onDoubleSingleFareClicked(DoubleSingleFare fares);

	void onFareDetailsClicked(Fare fare);

	void onDoubleSingleFareDetailsClicked(DoubleSingleFare fares);

	void onMoreSinglesClicked();

	void onPromoBannerClicked();
}
