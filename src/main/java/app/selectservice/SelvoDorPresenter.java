/*
 * Contract for the presenter of a service-selection screen, bound to a SelvoDorView through
 * BaseFragmentView. It covers loading, showing and updating TicketService lists, picking a service
 * and a ticket type, and applying a restriction. It also holds a SelectServiceState selection
 * alongside a default one, toggles a return journey and checks whether the selection is valid.
 * Lifecycle hooks cover pause, resume and destroy.
 */
package app.selectservice;

import com.selridex.app.model.selvodor.SelvoDor;
import com.selridex.app.model.selvodor.TicketService;

import java.util.List;

import app.styles.BaseFragmentView;

import selectservice.SelectServiceState;

public interface SelvoDorPresenter extends BaseFragmentView<SelvoDorView> {
            void applyRestriction(TicketService selectedTicket, String ticketType);
        void clearSelection();
        SelectServiceState getDefaultSelection();
        SelectServiceState getSelection();
        boolean hasOutboundService();
        boolean isReturnJourney();
        boolean isSelectionValid();
        void loadServices();
        void onDataChanged();
        void onPause();
        void onResume();
        void onDestroy();
        void refreshOptions();
        void resetSelection();
        void selectService(TicketService service);
        void selectTicketType(String tocType);
        void setSelection(SelectServiceState selection);
        void showServices(List<TicketService> services, SelvoDor selvoDor, TicketService selectedTicket, boolean isReturn);
        void showSummary();
        void toggleReturn();

        void updateServices(List<TicketService> services, SelvoDor selvoDor, TicketService selectedTicket);
}
