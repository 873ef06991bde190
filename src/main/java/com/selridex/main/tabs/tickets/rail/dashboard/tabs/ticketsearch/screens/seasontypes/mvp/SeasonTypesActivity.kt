package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.tickets.seasonlist.SeasonTicketAdapter
import com.firstgreatwestern.R
import com.selridex.app.SeasonTicketType

/**
 * Lists the season ticket lengths; the chosen one goes back to the caller as "ticket_season_type".
 * Leaving without a choice gives a cancelled result.
 */
class SeasonTypesActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.tickets_type_season)
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SeasonTypesActivity)
            adapter = SeasonTicketAdapter(SeasonTicketType.values().toList()) { onSeasonTypeSelected(it) }
        })
    }

    private fun onSeasonTypeSelected(seasonTicketType: SeasonTicketType) {
        setResult(Activity.RESULT_OK, Intent().putExtra("ticket_season_type", seasonTicketType))
        finish()
    }

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int) {
            fragment.startActivityForResult(Intent(fragment.requireContext(), SeasonTypesActivity::class.java), requestCode)
        }
    }
}
