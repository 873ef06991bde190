/*
 * Runs ticket lookups against the repository and delivers results to the view. Each load method
 * first disposes the request held in its slot. It then converts failures with failuresToException,
 * works on the io scheduler and observes on the Android main thread. On success a private publish
 * method wraps the response data in a TicketDetails inside a TicketDetailsResult and calls the
 * matching view method; on error the matching view error method runs. cancel() disposes and clears
 * every slot.
 */
package presenter2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import app.rail.net.FirstGroupApi2;

import ticketdetails.TicketDetailsContract;

import com.selridex.app.model.ticketdetails.TicketDetails;
import com.selridex.app.model.selvodor.TicketInformationRequest;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResult;
import com.selridex.main.tabs.tickets.rail.screens.ticketdetails.net.model.TicketDetailsResultNew;
import com.selridex.net.models.ExceptionsKt;

import io.reactivex.disposables.Disposable;

/**
 * Outbound details and information share availabilityDisposable, and return details and
 * information share returnDisposable, so starting one cancels the other of its direction only;
 * loadDetailsById and loadAvailability share ticketDisposable in the same way.
 */
public class TicketDetailsPresenterImpl implements TicketDetailsPresenter {
    /**
     * Source of the single-result streams; fetchTicketDetails takes a string and
     * fetchTicketInformation takes a TicketInformationRequest.
     */
    private FirstGroupApi2 repository;
    /**
     * Receives every success and error callback, always on the main thread because of observeOn.
     */
    private TicketDetailsContract view;
    // Each disposable holds one running request; starting a new one disposes the previous one.
    private Disposable ticketDisposable,availabilityDisposable,returnDisposable;

    public TicketDetailsPresenterImpl(TicketDetailsContract view, FirstGroupApi2 repository){
        this.repository = repository;
        this.view = view;
    }
    /**
     * Disposing first means a slow earlier response in this slot can no longer reach the view
     * after a newer request starts.
     */
    @Override
    public void loadOutboundDetails(String requestInformation){
        if(null != availabilityDisposable)
            availabilityDisposable.dispose();
        // Success goes to publishOutboundDetails and any failure to showOutboundDetailsError. The
        // new Disposable replaces the old one so that a later call or cancel() can stop it.
        availabilityDisposable = ExceptionsKt.failuresToException(repository.fetchTicketDetails(requestInformation)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishOutboundDetails, view::showOutboundDetailsError);
    }
    /**
     * Takes getData() from the response and stores it as the availability of a fresh
     * TicketDetails. It then wraps that in a TicketDetailsResult for the return-leg view method.
     */
    private void publishReturnDetails(TicketDetailsResultNew  tdrn){
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
       view.showReturnDetails(result);
    }
    /**
     * The wrapping matches publishReturnDetails, and information results also reach the view
     * through showReturnDetails.
     */
    private void publishReturnInformation(TicketDetailsResultNew  tdrn){
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
        view.showReturnDetails(result);
    }
    /**
     * Wraps the response data the same way and hands it to showOutboundDetails.
     */
    private void publishOutboundDetails(TicketDetailsResultNew  tdrn) {
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
        view.showOutboundDetails(result);
    }
    /**
     * The outbound information result uses the same view method as outbound details,
     * showOutboundDetails.
     */
    private void publishOutboundInformation(TicketDetailsResultNew  tdrn) {
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
      view.showOutboundDetails(result);
    }

    @Override
    public void loadReturnDetails(String requestInformation) {
        if(null != returnDisposable)
            returnDisposable.dispose();
        // This is the same fetchTicketDetails call as the outbound load, but it is tracked in
        // returnDisposable. Loading both legs therefore keeps both requests alive.
        returnDisposable = ExceptionsKt.failuresToException(repository.fetchTicketDetails(requestInformation)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishReturnDetails, view::showReturnDetailsError);
    }

    @Override
    public void loadDetailsById(String ticketId) {
        if(null != ticketDisposable)
            ticketDisposable.dispose();
        // This uses the same endpoint as the outbound and return detail loads. Only the slot, the
        // success method and the error view method differ.
        ticketDisposable = ExceptionsKt.failuresToException(repository.fetchTicketDetails(ticketId)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishDetailsById, view::showTicketDetailsError);
    }

    @Override
    public void loadAvailability(TicketInformationRequest tirq) {
        if(null != ticketDisposable)
            ticketDisposable.dispose();
        // The request object goes to fetchTicketInformation rather than fetchTicketDetails.
        // Success and failure reach the same view methods as loadDetailsById.
        ticketDisposable = ExceptionsKt.failuresToException(repository.fetchTicketInformation(tirq)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishAvailability, view::showTicketDetailsError);
    }

    /**
     * The slots start as null, so each check avoids calling dispose on a request that never
     * started. Setting a slot back to null lets the next load skip a redundant dispose.
     */
    @Override
    public void cancel() {
        if(availabilityDisposable != null) {
            availabilityDisposable.dispose();
            availabilityDisposable = null;
        }
        if(ticketDisposable != null) {
            ticketDisposable.dispose();
            ticketDisposable = null;
        }
        if(returnDisposable != null) {
            returnDisposable.dispose();
            returnDisposable = null;
        }
    }
    /**
     * Result of loadDetailsById, wrapped like the others and sent to showTicketDetails.
     */
    private void publishDetailsById(TicketDetailsResultNew  tdrn){
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
        view.showTicketDetails(result);
    }
    /**
     * Result of loadAvailability. It has the same shape as publishDetailsById, so the view cannot
     * tell which load produced it.
     */
    private void publishAvailability(TicketDetailsResultNew tdrn){
        TicketDetails ticketDetails = new TicketDetails();
        ticketDetails.setAvailability(tdrn.getData());
        TicketDetailsResult result = new TicketDetailsResult();
        result.setData(ticketDetails);
        view.showTicketDetails(result);
    }

    @Override
    public void loadOutboundInformation(TicketInformationRequest tirq) {
        if(null != availabilityDisposable)
            availabilityDisposable.dispose();
        // Shares availabilityDisposable with loadOutboundDetails, so calling one while the other
        // is in flight disposes the earlier request.
        availabilityDisposable = ExceptionsKt.failuresToException(repository.fetchTicketInformation(tirq)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishOutboundInformation, view::showOutboundDetailsError);
    }

    @Override
    public void loadReturnInformation(TicketInformationRequest tirq) {
        if(null != returnDisposable)
            returnDisposable.dispose();
        // Shares returnDisposable with loadReturnDetails. On success the result goes to
        // publishReturnInformation, and on failure showReturnDetailsError runs.
        returnDisposable = ExceptionsKt.failuresToException(repository.fetchTicketInformation(tirq)).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(this::publishReturnInformation, view::showReturnDetailsError);
    }
}
