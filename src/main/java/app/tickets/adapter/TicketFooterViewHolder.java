package app.tickets.adapter;

import app.ui.binding2.WalletTicketFooterBinding;

public class TicketFooterViewHolder extends TicketViewHolder<Integer> {
    /**
     * The footer has no data; bind only logs its payload.
     */
    public TicketFooterViewHolder(WalletTicketFooterBinding binding) {
        super(binding.getRoot(), null, null);
        // Nothing to bind
    }

    @Override
    public void bind(Integer payload) {
        cc0.a_2.g("TicketItemFooterViewHolder").a("bindItem: %s", payload);
    }
}
