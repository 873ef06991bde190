/*
 * Renders a smartcard ticket into a bound layout and closes through its navigator when the
 * toolbar's close icon is tapped. onViewCreated must run first, because it creates the binding
 * that showTicket writes to.
 */
package app.tickets.smartcard;

import android.os.Bundle;
import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.SmartcardTicket;

import app.ui.binding2.SmartcardTicketBinding;
import app.util2.DateUtils2;

public class SmartcardTicketScreen implements SmartcardTicketView, View.OnClickListener {

	private app.tickets.smartcard.ui.SmartcardTicketView navigator;
	private SmartcardTicketBinding binding;

	public SmartcardTicketScreen(app.tickets.smartcard.ui.SmartcardTicketView navigator) {
		this.navigator = navigator;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		binding = SmartcardTicketBinding.bind(view);
		binding.toolbar.setTitle(R.string.tod_ticket_info_title);
		binding.toolbar.setNavigationIcon(R.drawable.ic_close);
		binding.toolbar.setNavigationOnClickListener(this);
	}

	@Override
	public void showTicket(SmartcardTicket ticket) {
		binding.bookingReference.setText(ticket.getBookingReference());
		binding.journeyType.setText(ticket.getJourneyType());
		binding.ticketView.setTicket(ticket);

		// Masks each word character that has at least four more word characters after it, so
		// 1234567890 becomes ******7890; a separator breaks the run, so groups shorter than five
		// stay unmasked.
		String cardNumber = ticket.getSmartcardNumber().replaceAll("\\w(?=\\w{4})", "*");
		binding.smartcardNumber.setText(cardNumber);

		String collectionDate = DateUtils2.reformatToLondon(ticket.getCollectionDate(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear);
		binding.collectionDate.setText(collectionDate);
	}

	@Override
	public void onClick(View v) {
		// Only the toolbar navigation is registered with this listener, so any click here closes
		// the screen.
		navigator.close();
	}
}
