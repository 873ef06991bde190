/*
 * Shows a list header with the time of the last refresh: bind takes a timestamp in milliseconds
 * and formats it against the current clock with the injected WalletDateFormatter.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ui

import ai.BaseItemViewHolder

import android.view.View
import android.widget.TextView

import bi.WalletDateFormatter

import butterknife.BindView
import butterknife.ButterKnife

import com.firstgreatwestern.R

class TicketItemRefreshHeaderViewHolder(
    itemView: View,
    private val walletRelativeDateFormatter: WalletDateFormatter
) : BaseItemViewHolder<Long>(itemView, null, null) {

    @BindView(R.id.refreshHeaderTitle)
    lateinit var refreshHeaderTitle: TextView

    init {
        ButterKnife.bind(this, itemView)
    }

    override fun bind(item: Long?) {
        // A null timestamp gives an empty title instead of leaving stale text.
        val text = item?.let { walletRelativeDateFormatter.format(it, System.currentTimeMillis()) }.orEmpty()
        refreshHeaderTitle.text = text
    }
}
