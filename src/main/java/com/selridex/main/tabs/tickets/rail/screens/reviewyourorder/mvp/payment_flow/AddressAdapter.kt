/*
 * Shows saved addresses as cards in a RecyclerView, remembers which card was last tapped, and
 * reports card taps and more-icon taps to the caller by adapter position. changeList and clearList
 * change the ArrayList passed in, so the caller's list and the adapter's list are one object. The
 * selection is a plain index that clearList resets, and changeList calls clearList, so a new list
 * always starts with no card selected. A lone card fills the width; when there are several, each
 * gets a fixed width and an end gap.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.account2.Address
import app.ui.binding2.AddressDetailAddedBinding
import com.firstgreatwestern.R

class AddressAdapter(
    private val addresses: ArrayList<Address>,
    private val onItemClick: (Int) -> Unit,
    private val onMoreClick: (Int) -> Unit
) : RecyclerView.Adapter<AddressAdapter.AddressViewHolder>() {

    /**
     * Holds an index, not an Address; NO_POSITION (-1) means no card has been tapped since the
     * last clear.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION

    inner class AddressViewHolder(val binding: AddressDetailAddedBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressViewHolder {
        val view = AddressDetailAddedBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AddressViewHolder(view)
    }

    override fun onBindViewHolder(holder: AddressViewHolder, position: Int) {
        val address = addresses[position]

        // Bind address details
        holder.binding.addressTitle.text = address.addressee
        holder.binding.streetText.text =
            "${address.addressLineOne}\n${address.addressLineTwo ?: ""}\n${address.town}\n${address.postCode}"

        // Apply background based on selection
        val backgroundRes =
            if (selectedPosition == position) R.drawable.bg_address_card_selected else R.drawable.bg_address_card
        holder.binding.root.setBackgroundResource(backgroundRes)

        // Item click listener
        holder.binding.root.setOnClickListener {
            // Both the old and the new card are redrawn so only one shows the selected background;
            // for example, going from card 1 to card 3 rebinds 1 and then 3.
            val previous = selectedPosition
            selectedPosition = position
            notifyItemChanged(previous)
            notifyItemChanged(selectedPosition)
            // The callback receives the position captured when this holder was bound.
            onItemClick(position)
        }

        // More icon click listener
        holder.binding.moreIcon.setOnClickListener {
            onMoreClick(position)
        }

        // Show/hide "Default" tag
        if (address.isDefault == true) {
            holder.binding.tvDefault.visibility = View.VISIBLE
        } else {
            holder.binding.tvDefault.visibility = View.GONE
        }

        val params = holder.binding.root.layoutParams as ViewGroup.MarginLayoutParams
        // One card stretches to the full width with no trailing gap; two or more use the
        // margin_250 width with a margin_8 gap.
        if (addresses.size == 1) {
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.marginEnd = 0
        } else {
            params.width = holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_250)
            params.marginEnd = holder.binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_8)
        }
        holder.binding.root.layoutParams = params
    }

    override fun getItemCount(): Int = addresses.size


    /**
     * True before any tap and after any clearList or changeList.
     */
    fun isNoItemSelected(): Boolean = selectedPosition == RecyclerView.NO_POSITION

    fun changeList(newList: List<Address>) {
        clearList()
        addresses.addAll(newList)
        notifyDataSetChanged()
    }

    fun clearList() {
        addresses.clear()
        notifyDataSetChanged()
        selectedPosition = RecyclerView.NO_POSITION
    }

    /**
     * Matches only isDefault == false, so addresses whose flag is null are skipped; returns null
     * when none match.
     */
    fun getFirstNonDefaultItem(): Address? {
        val index = addresses.indexOfFirst { it.isDefault == false }
        return if (index != -1) addresses[index] else null
    }

    /**
     * Returns the index of the first default address, or -1 if there is none; it does not change
     * the selection.
     */
    fun clickDefaultItem(): Int {
        val index = addresses.indexOfFirst { it.isDefault == true }
        return index
    }
}
