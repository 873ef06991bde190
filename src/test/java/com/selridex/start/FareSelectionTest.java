/*
 * Drives the fare flow on a host opened on the tickets tab. The journey is searched straight
 * through the backend API and handed to the tickets fragment as a search result. The first outward
 * service is passed to the service list's presenter. The window is laid out to read the fare
 * cards, and the £51.00 card is clicked. The continue on the seats-and-extras screen books the
 * fare, and review and pay shows the total. Each step waits for the next screen by polling the
 * nested fragment stacks.
 */
package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.main.controller.BottomBarHostActivity;
import com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow.ReviewAndPayCardSelectionSilverFragment;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.selvodor.net.model.SelvoDorResult;

import app.brirofen.BriroFenFragment;
import app.revieworder.SeatSelectionFragment;
import app.list.holders.TicketServiceViewHolder;
import app.selectservice.SelectServiceFragment;
import app.tickets.journeyselection.SelvoDorHost;

import java.time.LocalDate;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * A journey searched on the backend, its first service chosen on the tickets tab, leads to that
 * service's fares; a fare card leads to the seats-and-extras step, whose continue books the fare
 * and opens review and pay on the booking.
 */
public class FareSelectionTest extends BackendAppTest {

    @Test
    public void choosingAServiceAndAFareReachesReviewAndPay() {
        BottomBarHostActivity host = Robolectric.buildActivity(BottomBarHostActivity.class).setup().get();
        host.showTickets(false);
        // Runs the queued fragment transactions, so the tickets fragment exists before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The first fragment of that type; get() throws if the tab shows none.
        SelvoDorHost tickets = (SelvoDorHost) host.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SelvoDorHost).findFirst().get();

        JourneyParams params = new JourneyParams("single", "PAD", "London Paddington", "BRI", "Bristol Temple Meads", null, null, 1, 0);
        params.setOutwardTime(LocalDate.now().plusDays(1) + "T10:00:00");
        // blockingGet waits on the test thread for the search, so the result is complete before it
        // is handed on.
        SelvoDorResult result = App.getInstance().getAppComponent().backendApi().searchJourneys(null, params).blockingGet().body();
        // Handed over as the search screen would hand it, with the same params.
        tickets.onJourneyTicketsSelected(params, result);
        shadowOf(Looper.getMainLooper()).idle();

        // The service list is the top screen of the tickets fragment's top child.
        SelectServiceFragment services = (SelectServiceFragment) child(child(tickets));
        // The test next expects the fares, so this call with the first outward service is what
        // moves the flow on.
        services.presenter.applyRestriction(result.getData().getOutwardServices().get(0), services.getString(R.string.service_already_departed));
        shadowOf(Looper.getMainLooper()).idle();

        Fragment fares = child(child(tickets));
        assertTrue(String.valueOf(fares), fares instanceof BriroFenFragment);
        RecyclerView list = fares.requireView().findViewById(R.id.ticketList);
        View root = host.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2160, View.MeasureSpec.EXACTLY));
        // Measuring the whole window exactly at 1080 by 2160 lays out the fare list, so its rows
        // exist as child views.
        root.layout(0, 0, 1080, 2160);
        java.util.List<String> prices = new java.util.ArrayList<>();
        View card = null;
        // Only laid-out rows are seen; rows of other holder types are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            RecyclerView.ViewHolder holder = list.getChildViewHolder(list.getChildAt(i));
            if (!(holder instanceof TicketServiceViewHolder)) continue;
            prices.add(((TextView) holder.itemView.findViewById(R.id.totalPrice)).getText().toString());
            // If several cards show £51.00, the last one is kept.
            if (prices.get(prices.size() - 1).equals("£51.00")) card = holder.itemView;
        }
        assertTrue("no fare card shown", !prices.isEmpty());
        // the backend's Anytime Day Single, Paddington to Bristol: 3.20 GBP + 0.23 GBP a km of track
        assertTrue(String.valueOf(prices), card != null);

        card.performClick();
        // Returns silently after about 10 s, leaving the assertion below to name the screen
        // actually shown.
        idleUntil(() -> child(child(tickets)) instanceof SeatSelectionFragment);
        Fragment extras = child(child(tickets));
        assertTrue(String.valueOf(extras), extras instanceof SeatSelectionFragment);
        extras.requireView().findViewById(R.id.ly_btn).performClick();
        // Review and pay sits one level up, directly in the tickets fragment's child stack.
        idleUntil(() -> child(tickets) instanceof ReviewAndPayCardSelectionSilverFragment);
        Fragment pay = child(tickets);
        assertTrue(String.valueOf(pay), pay instanceof ReviewAndPayCardSelectionSilverFragment);
        // the booking's total: the fare chosen
        assertEquals("£51.00", ((ReviewAndPayCardSelectionSilverFragment) pay).getBinding().totalPriceText.getText().toString());
    }

    /** Runs the main looper until the screens have answered the backend (or ten seconds pass). */
    private static void idleUntil(java.util.function.BooleanSupplier done) {
        // At most 200 passes, 50 ms apart, which is about 10 s. The condition is checked again
        // before each pass.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    /** The screen on top of a fragment's own stack. */
    private static Fragment child(Fragment parent) {
        java.util.List<Fragment> shown = parent.getChildFragmentManager().getFragments();
        // The last fragment that the manager lists is taken as the top one; an empty stack throws
        // IndexOutOfBoundsException.
        return shown.get(shown.size() - 1);
    }
}
