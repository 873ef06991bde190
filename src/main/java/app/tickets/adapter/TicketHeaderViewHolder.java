/*
 * Section header row holder: bind unboxes the Integer payload to a string resource ID and shows
 * that text in the title view.
 */
package app.tickets.adapter;

import app.ui.binding2.WalletTicketHeaderBinding;

public class TicketHeaderViewHolder extends TicketViewHolder<Integer> {

    private WalletTicketHeaderBinding binding;

    public TicketHeaderViewHolder(WalletTicketHeaderBinding binding) {
        super(binding.getRoot(), null, null);
        this.binding = binding;
    }

    @Override
    public void bind(Integer integer) {
        binding.refreshHeaderTitle.setText(integer);
    }
}
