/*
 * Shows the details of one purchased rail ticket on a full-screen page. onCreate inflates the
 * layout, pads the root view for the system bars, reads the ticket values from the launching
 * intent's extras, passes them to showTicketDetails, and then sets the price line from the
 * barcode. showTicketDetails writes the purchase text, the green ticket number and two
 * HTML-formatted link texts; tapping either link opens an external web page through an ACTION_VIEW
 * intent. The toolbar's close icon sends its click to onClick, which finishes the activity.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import databinding.ActivityTicketDetailsInfoViewPageBinding

class TicketDetailsInfoViewPageActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * These start as empty strings and are replaced from the intent extras in onCreate; a missing
     * orderId or depLocation extra leaves an empty string.
     */
    private var ticketNumber = ""
    private var totalPrice = ""
    private var validateString = ""
    private var orderId = ""
    private var depLocation = ""

    /**
     * Parcelable extra read in onCreate. It stays null when absent, and then the price falls back
     * to 0.00.
     */
    private var barcode: Barcode? = null
    private lateinit var binding: ActivityTicketDetailsInfoViewPageBinding

    @SuppressLint("SetTextI18n", "InflateParams")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityTicketDetailsInfoViewPageBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Top padding comes from the system-bar insets and bottom padding from the navigation-bar
        // insets, so the content sits between them on a primary-coloured background. The insets
        // are returned unconsumed, so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { v, windowInsets ->
            val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
            val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
            v.setPadding(0, statusBarInsets.top, 0, navigationBarInsets.bottom)
            v.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.colorPrimary))
            windowInsets
        }
        binding.toolbar.setTitle(R.string.ticket_details_info_title)
        binding.toolbar.setNavigationIcon(R.drawable.ic_close)
        // The activity itself is the listener, so a tap on the close icon reaches onClick.
        binding.toolbar.setNavigationOnClickListener(this)

        // Every value and the call to showTicketDetails depend on extras being present. Without
        // them the fields stay empty and only the price line below is set.
        if (intent.extras != null) {
            ticketNumber = intent.getStringExtra("ticketnumber").toString()
            totalPrice = intent.getStringExtra("totalPrice").toString()
            validateString = intent.getStringExtra("validateString").toString()
            orderId = intent.getStringExtra("orderId") ?: ""
            depLocation = intent.getStringExtra("depLocation") ?: ""
            barcode = intent.getParcelableExtra<Barcode>("barcode")

            showTicketDetails(ticketNumber, totalPrice, validateString, barcode)
        }
        // Runs whether or not extras were present; with no barcode or no CaltaRen cost the price
        // shows as "£0.00", wholly in green.
        val spnStr2 = SpannableString("£${barcode?.caltaRenCost ?: "0.00"}")
        spnStr2.setSpan(
            ForegroundColorSpan(getColor(R.color.green)),
            0,
            spnStr2.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.priceView.text = spnStr2
    }

    /**
     * Sets texts and listeners on the bound views, so it must run after binding is inflated in
     * onCreate.
     */
    fun showTicketDetails(
        ticketNumber: String,
        totalPrice: String,
        validateString: String,
        barcode: Barcode?,
    ) {
        binding.purchasedOnView.text = "Purchased on: ${validateString}"
        // Both link texts are HTML string resources rendered as styled text. Taps are handled by
        // the click listeners set below, not by link spans.
        binding.caltaRenLink.text = Html.fromHtml(getString(R.string.ticket_info))
        binding.nationalRailLink.text = Html.fromHtml(getString(R.string.issued_subject))

        binding.nationalRailLink.setOnClickListener { openNationalRailSite() }
        binding.caltaRenLink.setOnClickListener { openCaltaRenSite() }
        // Only the number itself is coloured, not the label
        val spnStr1 = SpannableString("Ticket Number: ${ticketNumber}")
        // For ticketNumber "ABC123" the span runs from index 15, the length of "Ticket Number: ",
        // to index 21, the end of the text.
        spnStr1.setSpan(
            ForegroundColorSpan(getColor(R.color.green)),
            "Ticket Number: ".length,
            spnStr1.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.ticketNumberView.text = spnStr1
    }

    /**
     * Hands the URI to whichever app handles ACTION_VIEW for it, normally a browser.
     */
    private fun openNationalRailSite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("https://www.nationalrail.co.uk/NRCOT")
            )
        )
    }

    private fun openCaltaRenSite() {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                Uri.parse("http://www.caltaren.info")
            )
        )
    }

    /**
     * Only the toolbar navigation icon is registered with this listener, so any call closes the
     * page and returns to the previous screen.
     */
    override fun onClick(v: View?) {
        finish()
    }

}
