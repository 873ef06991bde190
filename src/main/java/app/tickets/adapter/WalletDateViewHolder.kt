/*
 * Shows a wallet row's last-refreshed label, which RefreshLabelSource builds from the row's
 * timestamp and the current clock.
 */
package app.tickets.adapter

import app.ticket.mapping.RefreshLabelSource
import app.ui.binding2.WalletDateBinding

class WalletDateViewHolder(
    private val binding: WalletDateBinding,
    private val walletRelativeDateFormatter: RefreshLabelSource
) : TicketViewHolder<Long?>(binding.root, null, null) {

    override fun bind(data: Long?) {
        val dateTitle = data?.let {
            walletRelativeDateFormatter.lastRefreshedText(it, System.currentTimeMillis())
        }

        // A null timestamp sets an empty label, which clears text left from a recycled row.
        binding.dateText.text = dateTitle ?: ""
    }
}
