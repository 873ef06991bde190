package com.selridex.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;

import com.firstgreatwestern.R;
import com.google.gson.Gson;
import com.selridex.app.App;
import com.selridex.designcomponents.listview.ListSummaryView;
import com.selridex.feature.refunds.refundoptions.mvp.RefundOptionsFragment;
import com.selridex.feature.refunds.refundreasondetail.mvi.RefundReasonDetailFragment;
import com.selridex.feature.refunds.refundsummary.mvp.RefundSummaryFragment;
import com.selridex.feature.refunds.refundconfirmation.mvp.RefundConfirmationFragment;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorAction;
import com.selridex.feature.refunds.refundticketselection.mvi.RefundSelvoDorFragment;
import com.selridex.feature.refunds.galreno.mvp.GalreNoFragment;
import com.selridex.feature.refunds.models.BeginRefundData;
import com.selridex.feature.refunds.parent.RefundsActivity;
import com.selridex.feature.refunds.refundrequest.mvp.RefundRequestFragment;
import com.selridex.feature.refunds.refundseasonoptions.mvi.RefundSeasonOptionsFragment;
import com.selridex.feature.refunds.refundseasonoptions.mvi.SeasonOptionsIntent;

import app.refunds.seasonoptions.RefundSeasonOption;

import app.net.backend.AmendmentOption;
import app.net.backend.RetrieveCancellationSummaryRequest;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.io.File;
import java.io.FileOutputStream;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import pricing.PriceFormatter;

/**
 * The refund flow as the ticket details screen starts it (request 402): a trip that can't be
 * refunded opens the refund-unavailable step; one ticket of a booked trip goes through ticket
 * selection and a refund reason, explained, to the summary, which shows what it pays back, and is refunded, as its confirmation shows; a season's
 * summary shows its last day, its destroyed gold card needs its photo before the claim, and cancelling on the summary steps back; a started season
 * is last used today until another day is picked. The refund request
 * step, which no step leads to (see the README), is opened in the refund graph with the refund begun.
 */
@SuppressWarnings("unchecked")
public class RefundFlowTest extends BackendAppTest {

    @Test
    public void aTripThatCannotBeRefundedOpensTheUnavailableStep() {
        Activity ticketDetails = Robolectric.buildActivity(Activity.class).setup().get();
        RefundsActivity.Companion.launchForResult(ticketDetails, null, null, "T1", false);
        ShadowActivity.IntentForResult started = shadowOf(ticketDetails).getNextStartedActivityForResult();
        assertEquals(402, started.requestCode);

        RefundsActivity refunds = Robolectric.buildActivity(RefundsActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment host = refunds.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        assertTrue(host.getChildFragmentManager().getFragments().get(0) instanceof GalreNoFragment);
    }

    @Test
    public void oneTicketOfABookedTripIsRefundedFromTicketSelectionThroughTheSummary() throws Exception {
        // a guest books and pays a flexible single for two from Paddington to Bristol for tomorrow morning
        Map.Entry<String, RefundsActivity> opened = bookFlexibleSingleAndOpenRefund(2);
        String reference = opened.getKey();
        RefundsActivity refunds = opened.getValue();

        RefundSelvoDorFragment selection = (RefundSelvoDorFragment) current(refunds);
        assertFalse(refunds.getRefundStore().getTickets().isEmpty());
        selection.presenter.handleIntent(new RefundSelvoDorAction.TicketSelected(refunds.getRefundStore().getTickets().get(0).getTicketId()));
        selection.presenter.handleIntent(RefundSelvoDorAction.Continue.INSTANCE);
        RefundOptionsFragment options = (RefundOptionsFragment) await(refunds, RefundOptionsFragment.class);

        // a reason that needs its explanation: one too short keeps Continue off, a longer one goes on to the summary
        AmendmentOption reason = options.reducer.getState().getAmendmentOptions().stream().filter(AmendmentOption::getExplanationMandatory).findFirst().get();
        JobScreensKt.clickComposeText(options.requireView(), reason.getTitle());
        View detail = await(refunds, RefundReasonDetailFragment.class).requireView();
        String next = refunds.getString(R.string.continue_label).toUpperCase(Locale.ROOT);
        for (String explanation : List.of("Late", "The train was cancelled")) {
            JobScreensKt.typeComposeText(detail, explanation);
            assertEquals(explanation.length() < 10, JobScreensKt.composeButton(detail, next).getConfig().contains(SemanticsProperties.INSTANCE.getDisabled()));
        }
        JobScreensKt.clickComposeText(detail, next);
        RefundSummaryFragment summary = (RefundSummaryFragment) await(refunds, RefundSummaryFragment.class);
        assertEquals("The train was cancelled", refunds.getRefundStore().getReasonComment());

        // before the claim, the summary shows the one passenger of the ticket chosen and what it pays back: its price less the £10 fee
        String chosen = refunds.getRefundStore().getTickets().get(0).getTicketId();
        int price = wallet().stream().filter(t -> chosen.equals(t.get("id"))).mapToInt(t -> ((Number) t.get("price")).intValue()).findFirst().getAsInt();
        assertEquals(List.of(PriceFormatter.format(price), PriceFormatter.format(1000), PriceFormatter.format(price - 1000), PriceFormatter.formatPassengers(refunds.getResources(), 1, 0, 0)),
                endTexts(summary, R.id.totalPaid, R.id.adminFee, R.id.refundAmount, R.id.listSummaryViewPassengers));
        // its dividers are plain lines, not the services list's empty state with its clear-filters button
        assertFalse(JobScreensKt.texts(summary.requireView()).contains(refunds.getString(R.string.button_clear_filters)));

        // the claim refunds the one ticket chosen, not its companion
        summary.requireView().findViewById(R.id.claimRefundButton).findViewById(R.id.primaryButton).performClick();
        // the confirmation shows what the claim pays back, and to whom
        assertEquals(List.of(PriceFormatter.format(price - 1000), PriceFormatter.formatPassengers(refunds.getResources(), 1, 0, 0)),
                endTexts(await(refunds, RefundConfirmationFragment.class), R.id.refundAmount, R.id.listSummaryViewPassengers));
        List<Object> refunded = new ArrayList<>(), active = new ArrayList<>();
        for (Map<String, Object> t : wallet())
            if (reference.equals(t.get("booking-reference"))) ("REFUNDED".equals(t.get("status")) ? refunded : active).add(t.get("id"));
        assertEquals(List.of(chosen), refunded);
        assertEquals(1, active.size());
    }

    @Test
    public void aSeasonTicketsDestroyedCardNeedsItsPhotoBeforeTheRefundIsClaimed() throws Exception {
        // a guest books and pays a weekly season from Paddington to Bristol
        Map<String, Object> search = data(post("SeasonTravelPass/seasonjourneysearch", Map.of("origin", "PAD", "destination", "BRI", "adults", 1)));
        Map<String, Object> journey = ((List<Map<String, Object>>) search.get("outward")).get(0);
        Map<String, Object> fare = ((List<Map<String, Object>>) ((Map<String, Object>) journey.get("single-fares")).get("standard-class")).get(0);
        RefundsActivity refunds = bookAndOpenRefund(search, journey, fare).getValue();

        // its gold card is destroyed
        RefundSeasonOptionsFragment season = (RefundSeasonOptionsFragment) await(refunds, RefundSeasonOptionsFragment.class);
        season.presenter.showNextStep(new SeasonOptionsIntent.IsGoldCardSelected(true));
        season.presenter.showNextStep(new SeasonOptionsIntent.GoldCardReturnOptionSelected(RefundSeasonOption.DESTROY));
        season.presenter.showNextStep(SeasonOptionsIntent.ConfirmIntent.INSTANCE);
        RefundOptionsFragment options = (RefundOptionsFragment) await(refunds, RefundOptionsFragment.class);
        options.presenter.showRefundOptions(options.reducer.getState().getAmendmentOptions().stream().filter(o -> !o.getExplanationMandatory()).findFirst().get());
        RefundSummaryFragment summary = (RefundSummaryFragment) await(refunds, RefundSummaryFragment.class);
        // the summary shows the season's last day as its search gave it
        assertEquals(LocalDateTime.parse((String) journey.get("valid-to")).atZone(ZoneId.systemDefault()).withZoneSameInstant(ZoneId.of("Europe/London"))
                        .format(DateTimeFormatter.ofPattern("EEE dd MMM yyyy, HH:mm", Locale.UK)),
                ((ListSummaryView) summary.requireView().findViewById(R.id.listSummaryViewReturn)).getEndTextView().getText().toString());
        // the refund's rows are labelled: its reason and the gold card's return; none reads the default label (the day last used,
        // shown once a season has started, has its label too)
        List<String> shown = JobScreensKt.texts(summary.requireView());
        assertTrue(shown.toString(), shown.containsAll(List.of(refunds.getString(R.string.refunds_content_options_heading_1), refunds.getString(R.string.refund_season_gold_card))));
        assertFalse(shown.contains(refunds.getString(R.string.defaultLabel)));
        assertEquals(refunds.getString(R.string.refund_ticket_last_used),
                ((TextView) summary.requireView().findViewById(R.id.itemViewTicketLastUsedDate).findViewById(R.id.loading_title)).getText().toString());

        // no photo of the destroyed card: the claim can't be sent
        View claim = summary.requireView().findViewById(R.id.claimRefundButton).findViewById(R.id.primaryButton);
        assertFalse(claim.isEnabled());
        // the photo picked for it enables the claim
        summary.requireView().findViewById(R.id.goldCardImageView).performClick();
        File photo = File.createTempFile("card", ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent chooser = shadowOf(refunds).getNextStartedActivityForResult().intent;
        shadowOf(refunds).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        for (int k = 0; k < 100 && !claim.isEnabled(); k++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(claim.isEnabled());
        assertTrue(refunds.getRefundStore().getBase64Image() != null);
        // cancelling on the summary withdraws the refund begun and steps back to the reasons
        assertTrue(shadowOf(refunds).clickMenuItem(R.id.cancel_refund));
        await(refunds, RefundOptionsFragment.class);
    }

    @Test
    public void aStartedSeasonIsLastUsedTodayUntilAnotherDayIsPicked() throws Exception {
        // a weekly season from Paddington to Bristol, booked three days ago, started two days ago
        post("clock", Map.of("now", LocalDate.now().minusDays(3) + "T12:00:00"));
        RefundsActivity refunds;
        try {
            Map<String, Object> search = data(post("SeasonTravelPass/seasonjourneysearch", Map.of("origin", "PAD", "destination", "BRI", "adults", 1,
                    "start-date", LocalDate.now().minusDays(2).toString())));
            Map<String, Object> journey = ((List<Map<String, Object>>) search.get("outward")).get(0);
            refunds = bookAndOpenRefund(search, journey, ((List<Map<String, Object>>) ((Map<String, Object>) journey.get("single-fares")).get("standard-class")).get(0)).getValue();
        } finally {
            post("clock", Map.of());
        }
        RefundSeasonOptionsFragment season = (RefundSeasonOptionsFragment) await(refunds, RefundSeasonOptionsFragment.class);
        assertTrue(season.reducer.getState().getSeasonDateStarted());
        assertEquals(LocalDate.now(), LocalDate.ofInstant(season.reducer.getState().getLastUsedDate().toInstant(), ZoneId.systemDefault()));
    }

    @Test
    public void theRefundRequestStepClaimsTheRefundBegunAndAClaimNoLongerOpenIsRefused() throws Exception {
        Map.Entry<String, RefundsActivity> opened = bookFlexibleSingleAndOpenRefund(1);
        RefundsActivity refunds = opened.getValue();
        // the refund that the flow began for the trip as it opened
        for (int k = 0; k < 100 && refunds.getRefundStore().getBeginRefundData() == null; k++) {
            Thread.sleep(50);
            current(refunds);
        }
        BeginRefundData begun = refunds.getRefundStore().getBeginRefundData();
        Bundle arguments = new Bundle();
        arguments.putParcelable("refund", begun);
        NavHostFragment host = (NavHostFragment) refunds.getSupportFragmentManager().findFragmentById(R.id.navHostFragment);
        host.getNavController().navigate(R.id.RefundRequest, arguments);
        await(refunds, RefundRequestFragment.class);

        // the step asks to claim the refund's amount; the claim refunds the trip's ticket and opens its details
        AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) ask.findViewById(android.R.id.message)).getText().toString().endsWith(PriceFormatter.format(begun.getAmount())));
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        RefundConfirmationFragment details = (RefundConfirmationFragment) await(refunds, RefundConfirmationFragment.class);
        assertEquals(begun, details.requireArguments().getParcelable("refundData"));
        for (Map<String, Object> t : wallet())
            if (opened.getKey().equals(t.get("booking-reference"))) assertEquals("REFUNDED", t.get("status"));

        // claimed again, the refund is no longer open: the step says why, and withdrawing closes the flow
        host.getNavController().navigate(R.id.RefundRequest, arguments);
        await(refunds, RefundRequestFragment.class);
        AlertDialog again = (AlertDialog) ShadowDialog.getLatestDialog();
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        for (int k = 0; k < 100 && ShadowDialog.getLatestDialog() == again; k++) {
            Thread.sleep(50);
            current(refunds);
        }
        AlertDialog refused = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("no open refund '" + begun.getPaymentGatewayRequestId() + "'", ((TextView) refused.findViewById(android.R.id.message)).getText().toString());
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(refunds.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(refunds).getResultCode());
    }

    /** A flexible single for the party from Paddington to Bristol tomorrow morning, booked, paid and its refund opened. */
    private static Map.Entry<String, RefundsActivity> bookFlexibleSingleAndOpenRefund(int adults) throws Exception {
        Map<String, Object> search = data(post("Shopping/jalvitor", Map.of("origin-crs", "PAD", "destination-crs", "BRI", "journey-type", "single", "adults", adults,
                "outward-time", LocalDate.now().plusDays(1) + "T10:00:00")));
        Map<String, Object> journey = ((List<Map<String, Object>>) search.get("outward")).get(0);
        Map<String, Object> fare = ((List<Map<String, Object>>) ((Map<String, Object>) journey.get("single-fares")).get("standard-class")).stream()
                .filter(f -> "SDS".equals(f.get("fare-type"))).findFirst().get();
        return bookAndOpenRefund(search, journey, fare);
    }

    /** Books and pays the fare found by the search, then opens its refund as ticket details does: the booking's reference and the refund screen. */
    private static Map.Entry<String, RefundsActivity> bookAndOpenRefund(Map<String, Object> search, Map<String, Object> journey, Map<String, Object> fare) throws Exception {
        Map<String, Object> booking = data(post("Booking/createbooking", Map.of("price-id_o", fare.get("id"), "leg-solution-id_o", journey.get("id"),
                "conversation-token", search.get("conversation-token"))));
        post("train/basket/purchase", Map.of());
        String reference = (String) booking.get("record-locator");
        int tripId = ((Number) ((List<Map<String, Object>>) booking.get("trips")).get(0).get("trip-id")).intValue();

        Activity ticketDetails = Robolectric.buildActivity(Activity.class).setup().get();
        RefundsActivity.Companion.launchForResult(ticketDetails, reference, tripId, null, true);
        RefundsActivity refunds = Robolectric.buildActivity(RefundsActivity.class,
                shadowOf(ticketDetails).getNextStartedActivityForResult().intent).setup().get();
        // ticket details keeps the booking's refund reasons, as its post-sales options bring them
        App.getInstance().getAppComponent().baseViewModel().getJourneyListLiveData().setValue(refunds.postSalesRepository
                .getPostSalesOptions("", new RetrieveCancellationSummaryRequest(reference, null)).blockingGet().getData().getRefundReasons());
        return Map.entry(reference, refunds);
    }

    /** The guest's tickets as the backend's wallet gives them. */
    private static List<Map<String, Object>> wallet() throws Exception {
        return (List<Map<String, Object>>) ((Map<String, Object>) data(post("train/ticket/wallet", Map.of())).get("attributes")).get("tickets");
    }

    /** The end texts of a step's summary rows. */
    private static List<String> endTexts(Fragment step, Integer... rows) {
        return Stream.of(rows).map(id -> ((ListSummaryView) step.requireView().findViewById(id)).getEndTextView().getText().toString()).toList();
    }

    private static Fragment current(RefundsActivity refunds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return refunds.getSupportFragmentManager().findFragmentById(R.id.navHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static Fragment await(RefundsActivity refunds, Class<?> step) throws InterruptedException {
        for (int k = 0; k < 100 && !step.isInstance(current(refunds)); k++) Thread.sleep(100);
        assertTrue(step.isInstance(current(refunds)));
        return current(refunds);
    }

    static String post(String path, Map<String, Object> body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("app.backend.origin") + "/" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.getOutputStream().write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        assertEquals(200, c.getResponseCode());
        return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
    }

    static Map<String, Object> data(String json) {
        return (Map<String, Object>) new Gson().fromJson(json, Map.class).get("data");
    }
}
