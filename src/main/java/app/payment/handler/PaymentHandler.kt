/*
 * RecyclerView adapter for the payment cards sheet. submitItems replaces the whole list. Each
 * row's layout resource doubles as its view type, so onCreateViewHolder picks a holder class from
 * the layout id alone. onBindViewHolder hands every holder its item together with the click
 * listener current at that moment.
 */
package app.payment.handler

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.PaymentCardItemBinding
import app.ui.binding2.AccountLinkBinding
import app.ui.binding2.PayWithAltMethodItemBinding
import app.viewholders.AccountLinkViewHolder
import app.viewholders.BaseViewHolder
import app.viewholders.DebouncedItemViewHolder
import app.viewholders.PaymentCardViewHolder
import app.viewholders.PlaceholderViewHolder
import app.viewholders.ViewClickViewHolder
import com.firstgreatwestern.R
import payment.methods.CardListItem

/**
 * The list of the payment cards sheet: each row's layout is its view type, and a click on a row is
 * handed to the item click listener with the row's item.
 */
class PaymentHandler : RecyclerView.Adapter<BaseViewHolder>() {

    private val items = ArrayList<CardListItem>()
    /**
     * This stays null until setItemClickListener is called, and holders bound before then are
     * given null.
     */
    private var itemClickListener: ((CardListItem) -> Unit)? = null

    fun setItemClickListener(listener: (CardListItem) -> Unit) {
        itemClickListener = listener
    }

    fun submitItems(newItems: Array<CardListItem>) {
        items.clear()
        items.addAll(newItems)
        // The whole list is swapped at once, so every visible row is rebound rather than diffed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * Two items that share a layout share a view type, and so share recycled holders.
     */
    override fun getItemViewType(position: Int): Int = items[position].layoutRes

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            R.layout.payment_card_item -> PaymentCardViewHolder(PaymentCardItemBinding.inflate(inflater, parent, false))
            R.layout.item_pay_with_alt_method -> DebouncedItemViewHolder(PayWithAltMethodItemBinding.inflate(inflater, parent, false))
            R.layout.item_account_link_footer -> AccountLinkViewHolder(AccountLinkBinding.inflate(inflater, parent, false))
            // Both new-card layouts use the same plain click holder; only the inflated layout
            // differs.
            R.layout.item_pay_with_new_card, R.layout.item_pay_with_new_card_coj ->
                ViewClickViewHolder(inflater.inflate(viewType, parent, false))
            else -> PlaceholderViewHolder(inflater.inflate(viewType, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        holder.bind(items[position], itemClickListener)
    }
}
