/*
 * Binds an Addon to the bus ticket layout: a date line, a bus icon, the ticket type description
 * and the region. The holder is given no flags or remote config, and bind calls none of the
 * base-class helpers that read them.
 */
package app.tickets.adapter;

import android.view.View;

import com.firstgreatwestern.R;
import com.selridex.app.App;
import com.selridex.app.model.Addon;

import java.text.ParseException;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import app.util2.DateUtils2;
import app.ui.binding2.WalletBusTicketBinding;

public class AddonViewHolder extends TicketViewHolder<Addon> {
    private WalletBusTicketBinding binding;
    private List<View> itemViews;

    public AddonViewHolder(WalletBusTicketBinding binding) {
        // Null is passed for both providers, so the inherited flags and resources fields are null
        // in this holder.
        super(binding.getRoot(), null, null);
        this.binding = binding;
        setItemViews(Arrays.asList(binding.ticketDate, binding.ticketType, binding.ticketOrigin, binding.ticketDestination, binding.ticketIconContainer));
    }

    private void setItemViews(List<View> itemViews) {
        this.itemViews = itemViews;
    }

    @Override
    public void bind(Addon addon) {
        try {
            // readyToUseTo is parsed with the ISO pattern and compared to the current time; a
            // ParseException is caught and printed, so bind still goes on to set the text fields.
            if (DateUtils2.isoDateTime.parse(addon.getReadyToUseTo()).before(new Date())) {
                for (View item : itemViews) {
                    item.setAlpha(1f);
                }
            } else {
                for (View item : itemViews) {
                    item.setAlpha(1f);
                }
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Ticket type 1 shows only the readyToUseFrom date; any other type shows a from-to range
        // of readyToUseFrom and readyToUseTo.
        if (addon.getTicketType() == 1) {
            binding.ticketDate.setText(DateUtils2.reformatToLondon(addon.getReadyToUseFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear));
        } else {
            binding.ticketDate.setText(App.getInstance().getString(R.string.tickets_journey_from_to,
                    DateUtils2.reformatToLondon(addon.getReadyToUseFrom(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear),
                    DateUtils2.reformatToLondon(addon.getReadyToUseTo(), DateUtils2.isoDateTime, DateUtils2.shortWeekdayDayMonthYear)));
        }

        binding.ticketType.setImageResource(R.drawable.ic_bus_icon_red);
        binding.ticketOrigin.setText(addon.getTicketTypeDescription());
        binding.ticketDestination.setText(addon.getRegion());
    }
}
