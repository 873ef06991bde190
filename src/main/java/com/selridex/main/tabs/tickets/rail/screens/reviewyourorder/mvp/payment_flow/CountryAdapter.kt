/*
 * Shows a list of countries in a RecyclerView and narrows it to a search query. The fixed source
 * list is copied into a mutable filtered list that backs every bind and the item count. Both
 * filter and resetList rebuild that list and then refresh the whole view.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CountryItemBinding
import java.util.Locale

class CountryAdapter(
    private val originalList: List<CountryItem>,
    private val onClick: (CountryItem, Int) -> Unit
) : RecyclerView.Adapter<CountryAdapter.CountryViewHolder>() {

    /**
     * Filled from originalList in init, so every country shows before any query is entered.
     */
    private val filteredList = mutableListOf<CountryItem>()

    init {
        filteredList.addAll(originalList)
    }

    inner class CountryViewHolder(val binding: CountryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CountryViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val item = filteredList[position]
        holder.binding.countryName.text = "${item.countryName}"

        holder.binding.root.setOnClickListener {
            // The position is read from filteredList at bind time, so after filtering it counts
            // within the filtered list, not within originalList.
            onClick(item, position)
        }
    }

    override fun getItemCount(): Int = filteredList.size

    @SuppressLint("NotifyDataSetChanged")
    fun filter(query: String) {
        filteredList.clear()
        if (query.isEmpty() || query.isBlank()) {
            filteredList.addAll(originalList)
        } else {
            // Matching is a case-insensitive substring test on either the name or the code. For
            // example, "fr" matches a name that contains "fr" and also the code "FR".
            val lowerCaseQuery = query.lowercase(Locale.getDefault())
            val filtered = originalList.filter {
                it.countryName.lowercase(Locale.getDefault()).contains(lowerCaseQuery) ||
                        it.code.lowercase(Locale.getDefault()).contains(lowerCaseQuery)
            }
            filteredList.addAll(filtered)
        }
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun resetList() {
        filteredList.clear()
        filteredList.addAll(originalList)
        notifyDataSetChanged()
    }
}
