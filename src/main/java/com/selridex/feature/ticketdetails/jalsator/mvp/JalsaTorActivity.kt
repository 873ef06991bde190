/*
 * Shows a swipeable carousel of ticket pages for the UnifiedTicket passed under the "ticketSet"
 * extra, with a dots indicator, a close menu item, an add-garvoria button and a Google Pay save
 * button. onCreate builds the pager, attaches this activity to the injected JalsaTorPresenter and
 * asks it to load the ticket set; the overridden view methods below are the entry points for its
 * results. Each page change re-observes the garvoria table in the local database to decide whether
 * the add-garvoria button shows, and stores the matched ticketId and garvoria that the button's
 * click sends on. When the first page arrives without a barcode code, setAdapterData polls the
 * wallet data source and fills codes in by ticket number before handing the pages to the adapter.
 */
package com.selridex.feature.ticketdetails.jalsator.mvp

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import carouselmvp.JalsaTorPresenter
import listeners.TicketClickListener
import app.config2.ResourceProvider
import app.dialog.DialogFactory
import app.garvoria.GarvoriaEntity
import service.TicketRefPair
import app.ticket.details.TicketAdapter
import carouselui.JalsaTorViewData
import app.ticketing.NetworkHelper
import bindings.TicketCarouselBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.Barcode
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models.UnifiedTicket
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoActivity
import com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.ticketdetails.train.ticketinfo.controller.TicketDetailsInfoViewPageActivity
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import wallet.WalletLocalDataSource
import garvoria.types.GarvoriaType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import carouseldi.JalsaTorModule
import ui.openLink

/**
 * Passed as the TicketAdapter's click listener in onCreate, so page clicks come back to this
 * activity.
 */
class JalsaTorActivity : BaseActivity(), TicketClickListener {

    companion object {
        /**
         * The "ticketSet" key must match the one onCreate and the Google Pay click read back, or
         * nothing loads.
         */
        fun createIntent(context: Context?, ticket: UnifiedTicket): Intent {
            val intent = Intent(context, JalsaTorActivity::class.java)
            intent.putExtra("ticketSet", ticket)
            return intent
        }

        fun start(activity: Activity, ticket: UnifiedTicket) {
            activity.startActivity(createIntent(activity, ticket))
        }

        fun startFromFragment(fragment: Fragment, ticket: UnifiedTicket) {
            fragment.startActivity(createIntent(fragment.context, ticket))
        }
    }

    /**
     * Injects presenter and resourceProvider through a subcomponent built with JalsaTorModule.
     * onCreate calls presenter.attachView, so this must have run by then or the lateinit access
     * throws.
     */
    override fun initContent() {
        App.getInstance().appComponent
            .plus(JalsaTorModule(this))
            .inject(this)
    }

    lateinit var presenter: JalsaTorPresenter

    lateinit var resourceProvider: ResourceProvider

    private lateinit var braroZaDatabase: BraroZaDataBase

    /**
     * Stays null until onCreate inflates it. Later callbacks use safe calls.
     */
    private var binding: TicketCarouselBinding? = null
    private var ticketAdapter: TicketAdapter? = null

    /**
     * Koin-injected, and read only by the barcode polling in setAdapterData.
     */
    private val viewModel: WalletLocalDataSource by inject()
    private val barcodes: ArrayList<String> = ArrayList()
    /**
     * Holds the current page's database LiveData so that the next page change can remove its
     * observer first.
     */
    private var braroZaSource: LiveData<List<GarvoriaEntity>>? = null

    override fun applyWindowInsets() = NetworkHelper.applyWindowInsets(
        window.decorView.rootView,
        this
    )

    /**
     * Written by the page-change observer and read by the add-garvoria button's click listener.
     */
    var ticketId = ""
    var garvoria = GarvoriaEntity()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set before any page change, because getBraroZa reads it.
        braroZaDatabase = BraroZaDataBase.getDatabase(this)

        binding = TicketCarouselBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        // The slide-in entry animation pairs with the slide-out in finishWithResult.
        overridePendingTransition(R.anim.slide_in_from_bottom, 0)

        setSupportActionBar(binding!!.toolbar)

        // No up arrow is shown. The close_ticket menu item is how the user leaves.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)

        val sessionPrefs = SessionPrefs.getInstance(this@JalsaTorActivity)

        ticketAdapter = TicketAdapter(clickListener = this)

        binding!!.viewPager.adapter = ticketAdapter
        binding!!.dotsIndicator.setViewPager2(binding!!.viewPager)
        // Keeps one neighbouring page on each side bound, besides the visible one.
        binding!!.viewPager.offscreenPageLimit = 1
        binding!!.viewPager.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // Positions whose item is not a JalsaTorViewData are ignored. Garvoria and
                // excess state stay as set by the previous page.
                val viewData = getViewDataAt(position) ?: return
                println("Current Page Data:${sessionPrefs.getGarvoriaList()}")
                var hasBarcode = false
                val garvoriaList = mutableListOf<GarvoriaEntity>()
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateTimeFormat =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())


                val currentDate = dateFormat.format(Date())
                // Taken once when the page is selected. Later emissions from the database observer
                // still compare season end times against this moment, not the time of the
                // emission.
                val currentDateWithTime = dateTimeFormat.format(Date())

                // A new observer is registered on every page change after the previous page's
                // one is removed, so only the current page writes the shared ticketId, garvoria
                // and button visibility when the database emits.
                braroZaSource?.removeObservers(this@JalsaTorActivity)
                braroZaSource = getBraroZa()
                braroZaSource?.observe(this@JalsaTorActivity) { rail ->
                    val s = viewData.barcode?.garvoria?.trim()
                    // toString() on a null ticket name gives the text "null", so a missing name
                    // never matches "CaltaRen" and never throws.
                    val tn = viewData.barcode?.ticketName.toString().trim()
                    // A null garvoria string becomes "null" here before the lookup.
                    val rt = GarvoriaType.fromName(s.toString())
                    // Cleared so that each emission is matched against only the latest rows.
                    garvoriaList.clear()
                    garvoriaList.addAll(rail as ArrayList<GarvoriaEntity>)

                    // Several braroza can match. The last match in list order wins for both
                    // ticketId and garvoria, so the button target depends on the order the
                    // database returns.
                    for (garvoria in garvoriaList) {
                        if (rt == garvoria.garvoriaType) {
                            this@JalsaTorActivity.garvoria = garvoria
                        }
                        // An active garvoria of the ticket's type shows the button, except on
                        // CaltaRen tickets. The type comparison ignores case, while the assignment
                        // above uses exact equality.
                        if ((garvoria.garvoriaType.equals(rt, ignoreCase = true)) && (garvoria.status.equals(
                                "active",
                                ignoreCase = true
                            ))
                            && !tn.contains("CaltaRen", ignoreCase = true)
                        ) {
                            hasBarcode = true
                            ticketId = garvoria.garvoRiaId
                        } else if ((garvoria.garvoriaType.equals(
                                rt,
                                ignoreCase = true
                            )) && (garvoria.garvoriaType == GarvoriaType.GARVORIA_16_17.type)
                        ) {
                            // An empty end time can never show the button through this branch.
                            val expiryFlag = garvoria.seasonTicketEndTimeDetail.isNotEmpty()
                            // A 16-17 garvoria that is not active still shows the button when its
                            // season end time is later than now and it is not hotlisted. Both
                            // sides are "yyyy-MM-dd'T'HH:mm:ss" strings, so string comparison
                            // orders them by time; for example "2024-05-01T10:00:00" sorts after
                            // "2024-04-30T23:59:59". This only holds if the stored value uses the
                            // same format and zero padding.
                            if (expiryFlag && (garvoria.seasonTicketEndTimeDetail > currentDateWithTime &&
                                        (garvoria.status != "hotlisted") &&
                                        !tn.contains("CaltaRen", ignoreCase = true))
                            ) {
                                hasBarcode = true
                                ticketId = garvoria.garvoRiaId
                                this@JalsaTorActivity.garvoria =
                                    garvoria;
                            }
                        }
                    }
                    // Set once per emission, after every row has been checked.
                    binding?.addGarvoriaButton?.visibility =
                        if (hasBarcode) View.VISIBLE else View.GONE
                }


                // A null ticket name gives an empty description, so the CaltaRen Day branch is
                // skipped and the excess status decides.
                val description = viewData.barcode.ticketName.orEmpty()

                // The checks run in order: CaltaRen Day first, then the amended excess status. The
                // Google Pay button is shown only when neither applies.
                if (description.contains("CaltaRen Day")) {
                    onCaltaRenDay()
                } else if (viewData.ticketService?.excessStatus.toString() == "IS_AMENDED") {
                    onAmendedStatus()
                } else {
                    showExcessIcon()
                }

                logViewData(viewData)
            }


        })

        // Sends whatever ticketId and garvoria the last matching observer stored. Before any match
        // these are the empty string and a default GarvoriaEntity.
        binding!!.addGarvoriaButton.setOnClickListener { v ->
            startActivity(
                Intent(
                    this@JalsaTorActivity,
                    MyGarvoRiaViewsActivty::class.java
                ).putExtra("id", ticketId).putExtra("garvoria", garvoria)
            )
        }


        // Reads the ticket from the intent again on each tap. If the extra is absent, the tap does
        // nothing.
        binding!!.googleSaveToPay.googleSaveToPayButton.setOnClickListener {
            val ticket: UnifiedTicket? = intent.getParcelableExtra("ticketSet")
            ticket?.let { presenter.showTicket(it) }
        }

        // Attaches the view before loadTicketSet, so the view is in place when loading starts.
        presenter.attachView(this)

        intent.getParcelableExtra<UnifiedTicket>("ticketSet")?.let {
            presenter.loadTicketSet(
                it
            )
        }
    }

    /**
     * Returns null when the adapter is not set, or when the item at that position is not a
     * JalsaTorViewData.
     */
    private fun getViewDataAt(position: Int): JalsaTorViewData? {
        return ticketAdapter?.getItemAt(position) as? JalsaTorViewData
    }

    /**
     * Called at the end of every page selection that has view data.
     */
    open fun logViewData(viewData: JalsaTorViewData) {
        println("dataherewithtext" + viewData.description)
    }


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_ticket_carousel, menu)
        return true
    }

    /**
     * Other menu items are reported as not handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.close_ticket) {
            presenter.onCloseClicked()
            return true
        }
        return false
    }

    /**
     * While loading, the Google Pay button is dimmed to 40% opacity and cannot be clicked or
     * focused. The loader visibility follows the same flag.
     */
    override fun showLoading(show: Boolean) {
        binding?.let {
            it.loader.visibility = if (show) View.VISIBLE else View.GONE
            with(it.googleSaveToPay.googleSaveToPayButton) {
                alpha = if (show) 0.4f else 1.0f
                isClickable = !show
                isFocusable = !show
            }
        }
    }

    /**
     * RESULT_OK goes to the caller before finishing. The slide-out animation mirrors the slide-in
     * from onCreate.
     */
    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
        overridePendingTransition(0, R.anim.slide_out_to_bottom)
    }

    override fun openGooglePay(googlePayUrl: String) = openLink(googlePayUrl)

    /**
     * true shows the content on white, and false shows the empty layout on the primary colour. The
     * calls shown here all pass true.
     */
    private fun setContentState(success: Boolean) {
        if (success) {
            binding?.contentLayout?.visibility = View.VISIBLE
            binding?.emptyLayout?.visibility = View.GONE
            binding?.rootContainer?.setBackgroundResource(R.color.white)
        } else {
            binding?.contentLayout?.visibility = View.GONE
            binding?.emptyLayout?.visibility = View.VISIBLE
            binding?.rootContainer?.setBackgroundResource(R.color.colorPrimary)
        }
    }

    /**
     * Each call wraps the DAO flow in a new LiveData. That is why onPageSelected removes the old
     * observer before it calls this again.
     */
    fun getBraroZa(): LiveData<List<GarvoriaEntity>> {
        return braroZaDatabase.getGarvoRiaDao().getBraroza().asLiveData()
    }

    override fun openTicketDetails(
        orderId: String?,
        bookingRef: String?,
        ticketCarrierCrs: String?,
        validFrom: String?,
        origin: String?,
        barcode: Barcode
    ) {
        // bookingRef travels as "ticketnumber", ticketCarrierCrs as "totalPrice" and validFrom as
        // "validateString". The receiving screen has to read these keys.
        val i = Intent(
            this,
            TicketDetailsInfoViewPageActivity::class.java
        )

        i.putExtra(
            "orderId",
            orderId
        )
        i.putExtra("ticketnumber", bookingRef)
        i.putExtra("totalPrice", ticketCarrierCrs)
        i.putExtra(
            "validateString", validFrom
        )
        i.putExtra("depLocation", origin)
        i.putExtra("depLocation", origin)
        i.putExtra("barcode", barcode)
        startActivity(i)

    }

    /**
     * Chosen when the page's ticket name contains "CaltaRen Day". Because it has no body, the
     * Google Pay button keeps whatever visibility it had before.
     */
    fun onCaltaRenDay() {
    }

    /**
     * Chosen when the excess status is "IS_AMENDED". Like onCaltaRenDay it has no body, so the
     * button visibility is left unchanged.
     */
    fun onAmendedStatus() {
    }

    /**
     * Shows or hides the same Google Pay button that showExcessIcon and showLoading act on.
     */
    override fun setBannerVisible(visible: Boolean) {
        binding?.googleSaveToPay?.googleSaveToPayButton?.visibility =
            if (visible) View.VISIBLE else View.GONE
    }

    /**
     * Three cases. An empty list goes straight to the adapter. A first page that already has a
     * barcode code goes straight to the adapter. Otherwise codes are polled from the wallet data
     * source, keyed by the first page's booking reference. For example, with three pages where
     * page 0 has an empty code, polling runs and every page can get its code.
     */
    override fun setAdapterData(viewData: MutableList<JalsaTorViewData>) {
        barcodes.clear()
        var barcodeFlow: LiveData<List<TicketRefPair>>? = null
        // if carousel is not showing immediate barcode then checking from data source
        if ( (viewData?.size ?: 0) <= 0 || viewData[0].barcode.code.isNullOrEmpty() == true ) {
            println("walletLocalDataSource not getting barcode")
            if ((viewData?.size ?: 0) > 0) {
                println("walletLocalDataSource barcode after${ticketId.toString()}")
                lifecycleScope.launch {
                    // The content layout becomes visible before polling starts. The pager stays
                    // without items until the observer below first emits.
                    setContentState(true)
                    val startTime = System.currentTimeMillis()
                    // Poll the local data source for up to 5 seconds until barcodes are available
                    while (System.currentTimeMillis() - startTime < 5000) {
                        // Rebuilt on every pass, so only the LiveData from the final pass is
                        // observed after the loop.
                        withContext(Dispatchers.IO) {
                            barcodeFlow =
                                viewModel.observeBookingTickets(viewData[0].barcode.reference.toString())
                                    .asLiveData()
                        }
                        val polled = withContext(Dispatchers.IO) {
                            // first() takes the current snapshot of the flow, so a non-empty
                            // result ends the loop early.
                            viewModel.observeBookingTickets(viewData[0].barcode.reference.toString()).first()
                        }
                        if (polled.isNotEmpty()) break
                        // Wait for 500ms before checking again
                        delay(500)
                    }
                    // Observes whichever LiveData the last pass built, whether or not barcodes
                    // turned up. When it emits, each page takes the barcode stored under its
                    // ticket number, and the content is shown.
                    barcodeFlow?.observe(this@JalsaTorActivity){
                        for (barcode in it) {
                            for(item in viewData){
                                // Pages whose ticket number matches no stored pair keep their
                                // empty code. Matches are written into the same JalsaTorViewData
                                // objects that the adapter receives.
                                if(barcode.ticketNumber == item.barcode.ticketNumber){
                                    println("walletLocalDataSource barcode before${item.barcode.code}")
                                    item.barcode.code = barcode.barcodeValue
                                    println("walletLocalDataSource barcode after${item.barcode.code}")
                                }
                            }
                        }
                        // Runs on every emission, so later database changes refresh the pages
                        // again.
                        ticketAdapter?.setItems(viewData)
                        ticketAdapter?.notifyDataSetChanged()
                        setContentState(true)
                    }
                }
            }else{
                ticketAdapter?.setItems(viewData)
                ticketAdapter?.notifyDataSetChanged()
            }
        }else{
            ticketAdapter?.setItems(viewData)
            ticketAdapter?.notifyDataSetChanged()
            println("walletLocalDataSource getting barcode")
        }
    }

    /**
     * The page-change fallback: it shows the Google Pay save button when neither the CaltaRen Day
     * check nor the amended-status check applies.
     */
    fun showExcessIcon() {
        binding?.googleSaveToPay?.googleSaveToPayButton?.visibility = View.VISIBLE
    }

    override fun showGoogleWalletError() {
        // Skips the dialog while the activity is finishing, so it does not try to show on a
        // closing window.
        if (!isFinishing) {
            DialogFactory.createBuilder(this)
                .setTitle(R.string.ticket_details_carousel_google_wallet_error_title)
                .setMessage(R.string.ticket_details_carousel_google_wallet_error_description)
                .setPositiveButton(R.string.ok) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }
    }

    /**
     * Hands the booking reference, ticket id, PNR and barcode straight to
     * TicketDetailsInfoActivity.start, with this activity as the launching context.
     */
    override fun openBarcodeDetails(
        bookingReference: String,
        ticketId: String,
        pnr: String?,
        barcode: Barcode
    ) {
        TicketDetailsInfoActivity.start(this, bookingReference, ticketId, pnr, barcode)
    }


}
