/*
 * Footer row holder with no views to fill; bind only logs its payload under a fixed Timber tag.
 */
package app.tickets.adapter;

import timber.log.Timber;
import app.ui.binding2.WalletTicketFooterBinding;

public class TicketFooterViewHolder extends TicketViewHolder<Integer> {
    public TicketFooterViewHolder(WalletTicketFooterBinding binding) {
        super(binding.getRoot(), null, null);
        // Nothing to bind
    }

    @Override
    public void bind(Integer payload) {
        Timber.tag("TicketItemFooterViewHolder").d("bindItem: %s", payload);
    }
}
