package com.selridex.start;

import static com.selridex.start.RefundFlowTest.data;
import static com.selridex.start.RefundFlowTest.post;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.Parcel;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.firstgreatwestern.R;
import com.google.gson.Gson;
import com.selridex.app.model.business.FirstGroupLocation;
import com.selridex.app.persistence.PreferencesManagerImpl;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.model.JourneyParams;
import com.selridex.main.tabs.tickets.rail.screens.elviria.ElviRiaContainerActivity;
import com.selridex.main.tabs.tickets.rail.screens.reserveseats.model.SeatReservationStateInfoModel;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import rail.booking.BasketResult;

/** The delivery method screen as review-and-pay starts it for a booked basket: the booking's options from the backend, and a choice set on the booking. */
@SuppressWarnings("unchecked")
public class DeliveryMethodTest extends BackendAppTest {

    @Test
    public void aBookedBasketShowsItsDeliveryOptionsAndTakesTheChosenOne() throws Exception {
        ElviRiaContainerActivity delivery = startDeliveryForABookedBasket().get();

        RecyclerView list = loadedOptions(delivery);
        List<String> options = new ArrayList<>();
        for (int i = 1; i < list.getChildCount(); i++) {
            options.add(((TextView) list.getChildAt(i).findViewById(R.id.raldaVanTitle)).getText().toString());
        }
        // both ends have smartcard validators, so loading onto a smartcard is offered too
        assertEquals(List.of("eTicket", "Collect at the station", "Load to smartcard"), options);

        list.getChildAt(1).performClick();
        for (int i = 0; i < 100 && !delivery.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(delivery.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(delivery).getResultCode());
        assertEquals("ETK", shadowOf(delivery).getResultIntent().getStringExtra("arg_selected_fulfilment_type_name"));
    }

    @Test
    public void aRecreatedDeliveryScreenShowsOneListOfTheOptions() throws Exception {
        ActivityController<ElviRiaContainerActivity> controller = startDeliveryForABookedBasket();
        loadedOptions(controller.get());

        ElviRiaContainerActivity delivery = controller.recreate().get();
        RecyclerView list = loadedOptions(delivery);
        assertEquals(1, ((ViewGroup) delivery.findViewById(R.id.fragmentContainerView)).getChildCount());
        assertEquals(4, list.getChildCount());
    }

    /** The search's journey params ride in the delivery screen's intent; parcelled (as a rebuilt process gets them), they keep the search's outward time, operator filter and conversation token. */
    @Test
    public void theJourneyParamsInTheDeliveryIntentKeepTheSearchThroughAParcel() {
        JourneyParams params = new JourneyParams("single", "PAD", "London Paddington", "BRI", "Bristol Temple Meads", null, null, 1, 0);
        params.setOutwardTime(LocalDate.now().plusDays(1) + "T10:00:00");
        params.setTocOnlyFilter(true);
        params.setConversationToken("conversation");
        FragmentActivity review = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment reviewScreen = new Fragment();
        review.getSupportFragmentManager().beginTransaction().add(reviewScreen, "review").commitNow();
        ElviRiaContainerActivity.Companion.startBasketDeliveryForResult(reviewScreen, new SeatReservationStateInfoModel(false), 0, params,
                null, "conversation", 7, "", "", "", null, null, null, null, "", "", "single", "");

        Parcel parcel = Parcel.obtain();
        shadowOf(review).getNextStartedActivityForResult().intent.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        JourneyParams copy = Intent.CREATOR.createFromParcel(parcel).getParcelableExtra("arg_journey_params");
        assertEquals(params.getOutwardTime(), copy.getOutwardTime());
        assertEquals(Boolean.TRUE, copy.getTocOnlyFilter());
        assertEquals("conversation", copy.getConversationToken());
    }

    /** A guest books a single from Paddington to Bristol for tomorrow morning, as the ticket search left it; review-and-pay opens the delivery screen for it. */
    private static ActivityController<ElviRiaContainerActivity> startDeliveryForABookedBasket() throws Exception {
        Map<String, Object> search = data(post("Shopping/jalvitor", Map.of("origin-crs", "PAD", "destination-crs", "BRI", "journey-type", "single", "adults", 1,
                "outward-time", LocalDate.now().plusDays(1) + "T10:00:00")));
        Map<String, Object> journey = ((List<Map<String, Object>>) search.get("outward")).get(0);
        Map<String, Object> fare = ((List<Map<String, Object>>) ((Map<String, Object>) journey.get("single-fares")).get("standard-class")).get(0);
        String conversation = (String) search.get("conversation-token");
        String reference = (String) data(post("Booking/createbooking", Map.of("price-id_o", fare.get("id"), "leg-solution-id_o", journey.get("id"),
                "conversation-token", conversation))).get("record-locator");
        Gson gson = new Gson();
        BasketResult basket = gson.fromJson(gson.toJson(data(post("Booking/retrievebooking", Map.of("record-locator", reference))).get("basket-result")), BasketResult.class);
        new PreferencesManagerImpl(RuntimeEnvironment.getApplication(), null, null)
                .saveLastTicketSearch(new FirstGroupLocation("London Paddington", "PAD"), new FirstGroupLocation("Bristol Temple Meads", "BRI"));

        FragmentActivity review = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment reviewScreen = new Fragment();
        review.getSupportFragmentManager().beginTransaction().add(reviewScreen, "review").commitNow();
        ElviRiaContainerActivity.Companion.startBasketDeliveryForResult(reviewScreen, new SeatReservationStateInfoModel(false), 0, new JourneyParams("single", null, null, null, null, null, null, 1, 0),
                basket, conversation, 7, "", reference, "", null, null, null, null, "", "", "single", reference);
        return Robolectric.buildActivity(ElviRiaContainerActivity.class,
                shadowOf(review).getNextStartedActivityForResult().intent).setup();
    }

    /** The option list once the backend's options are in, laid out on a phone screen. */
    private static RecyclerView loadedOptions(Activity delivery) throws Exception {
        RecyclerView list = delivery.findViewById(R.id.recyclerView);
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
