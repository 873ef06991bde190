/*
 * View contract for a service-selection screen, extending BaseView. It adds calls to show or hide
 * progress, loading, retry, empty and error states, a summary, a title and a navigation arrow. It
 * also shows single or listed TicketService entries, service details with a SelectServiceType, and
 * the current SelvoDor selection.
 */
package app.selectservice;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;

import java.util.List;

import app.styles.BaseView;

import selectservice.SelectServiceType;

public interface SelvoDorView extends BaseView {
    void setSummaryVisible(boolean visible);

    void setLoadingState(boolean loading);

    void showDialog();

    void showEmpty();

    void showErrorMessage(String message);

    void showNavigationArrow(boolean visible);

    void showProgress();

    void showRetry();

    void showSelection(SelvoDor selvoDor);

    void showService(TicketService ticketService);

    void showServiceDetails(TicketService ticketService, SelectServiceType selectServiceType);

    void showServiceList(List<TicketService> servicesList, String origin, SelvoDor selection, boolean toggleEnabled);

    void showTitle(String title);

    void hideProgress();

    void setupView();
}
