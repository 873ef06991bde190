/*
 * Fragment view for journey entry: it shows journey and station details, errors and warnings, and
 * validates the outward and return inputs, returning the result as a boolean.
 */
package app.solvatix.ui;

import app.styles.BaseFragmentView;

public interface SelvoDorView extends BaseFragmentView<SelvoDorPresenter> {
    void showJourneyDetails(String fromStation, String toStation, String startDate, String endDate);
    void showStationInfo(String departing, String arriving, String outwardCode, String inwardCode);
    boolean validateInput(String outwardType, String outwardDate, String outwardTime, String returnType, String date, String time);
    void showError(String errorMsg);
    void showWarning(String errorMsg);

}
