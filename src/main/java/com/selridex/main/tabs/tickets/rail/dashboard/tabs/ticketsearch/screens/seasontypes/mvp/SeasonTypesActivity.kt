/*
 * Builds the presenter in onCreate from a config manager and attaches this activity as its view.
 * The GatewayConfig overrides are what the attached presenter can call: showing the list,
 * returning a choice, opening a link or showing an error. coroutineScope gives the presenter
 * lifecycleScope. The view is detached before the activity finishes being destroyed.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.ticketsearch.screens.seasontypes.mvp

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.season.presenter.CytaNiaPresenter
import app.season.presenter.GatewayConfig
import app.tickets.seasonlist.SeasonTicketAdapter
import com.firstgreatwestern.R
import com.selridex.app.SeasonTicketType
import com.selridex.app.persistence.ConfigManagerImpl
import com.selridex.net.models.UserFriendlyException
import kotlinx.coroutines.CoroutineScope

/**
 * Lists the season ticket types the app's config enables (CytaNiaPresenter); the chosen one goes back to the caller
 * as "ticket_season_type", the custom type opens its web page. Leaving without a choice gives a cancelled result.
 */
class SeasonTypesActivity : AppCompatActivity(), GatewayConfig {

    private lateinit var presenter: CytaNiaPresenter

    /**
     * This is a getter, so every read returns the current lifecycleScope. Coroutines started in it
     * are cancelled when the activity is destroyed.
     */
    override val coroutineScope: CoroutineScope get() = lifecycleScope

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.tickets_type_season)
        presenter = CytaNiaPresenter(ConfigManagerImpl(this))
        // Attached right after construction, so anything the presenter does on attach already has
        // a view to call.
        presenter.attachView(this)
    }

    override fun onDestroy() {
        // Detached before super.onDestroy, while the activity is still whole.
        presenter.detachView()
        super.onDestroy()
    }

    override fun showTicketTypes(ticketTypes: List<SeasonTicketType>) {
        // There is no XML layout. The content is a RecyclerView built in code, and each call
        // replaces the whole content view with a new one.
        setContentView(RecyclerView(this).apply {
            layoutManager = LinearLayoutManager(this@SeasonTypesActivity)
            // A tap goes back to the presenter rather than straight into a result, so the
            // presenter chooses what follows.
            adapter = SeasonTicketAdapter(ticketTypes) { presenter.onTicketTypeSelected(it) }
        })
    }

    override fun showTicketType(ticketType: SeasonTicketType) {
        // putExtra only accepts the type as a Parcelable or Serializable, so SeasonTicketType has
        // to be one of these.
        setResult(Activity.RESULT_OK, Intent().putExtra("ticket_season_type", ticketType))
        finish()
    }

    /**
     * The activity stays open behind the viewer, so going back returns to the list.
     */
    override fun openUrl(url: String) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        positiveButtonTitle: String?,
        negativeButtonTitle: String?,
        onPositive: (() -> Unit)?,
        onNegative: (() -> Unit)?
    ) = Toast.makeText(this, userFriendlyException.message, Toast.LENGTH_LONG).show()

    companion object {
        @JvmStatic
        fun start(fragment: Fragment, requestCode: Int) {
            // Started from the fragment, so the result comes back to that fragment with the given
            // request code.
            fragment.startActivityForResult(Intent(fragment.requireContext(), SeasonTypesActivity::class.java), requestCode)
        }
    }
}
