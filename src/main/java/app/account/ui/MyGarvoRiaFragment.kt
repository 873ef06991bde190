/*
 * Shows the user's garvoria cards in a list, filling it from the presenter when the device is
 * online and from the Room cache when it is not. Presenter results come back through the view
 * callbacks: onGetBraroza turns network items into entities, while
 * ongetDeviceGarvoriaListsAndDetailOffline marks the default card, rewrites the cache and then
 * reloads the screen from it. These paths share three lists: arrayListData holds the raw network
 * items, garvoRiaData holds the request copies saved to SessionPrefs, and garvoriaListData holds
 * the entities on screen. The presenter must be assigned before onViewCreated, which attaches this
 * view. Each resume resets the host activity's shared flags and reloads.
 */
package app.account.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import app.garvoria.GarvoriaActions
import app.garvoria.GarvoriaEntity
import app.api.model.GetDeviceGarvoriaListsAndDetail
import backend.BackendModel
import preferences.PreferenceBody
import profile.ProfileModel
import kv.GarvoriaItem
import kv.GarvoriaListResponse
import app.obteza.AddressCallback
import app.obteza.ChooseGarvoriaFragment
import t60.ActivityHelper
import di.AppContextHolder
import app.di4.BaseFragment
import com.firstgreatwestern.R
import app.options.GarvoriaListAdapter
import app.util3.NetworkChecker
import app.util3.GarvoRiaRequest
import app.util3.GarvoriaPresenter
import app.util3.GarvoriaView
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Fragment for Device Braroza
 */
class MyGarvoRiaFragment : BaseFragment(), GarvoriaView, GarvoriaActions,
    PaymentSetupView {

    companion object {
        fun newInstance() = MyGarvoRiaFragment()
    }

    /**
     * Set from the host context in onAttach and again in onResume, and cleared in onStop and
     * onDetach, so it is null whenever the screen is stopped or the host is not an
     * AddressCallback.
     */
    private var fragmentListener: AddressCallback? = null

    /**
     * Holds the row last returned by the DAO's loadGarvoria. Both the offline handler and
     * checkDefaultGarvoriaAndUpdateIt write it from IO coroutines.
     */
    var defaultGarvoria: GarvoriaEntity? = null
    /**
     * Assigned outside this class and must be set before onViewCreated, because that method calls
     * attachView and the toolbar, back key and refresh handlers all call into it.
     */
    lateinit var presenter: GarvoriaPresenter

    /**
     * Raw items from the last network response. onGetBraroza reorders them in place so that cards
     * with the saved default number come first.
     */
    private val arrayListData: ArrayList<GarvoriaItem> = ArrayList<GarvoriaItem>()
    /**
     * Request copies of the current cards. Every path clears it before refilling it and then
     * stores it through saveBraroza, so after an error the prefs hold an empty list.
     */
    private val garvoRiaData: ArrayList<GarvoRiaRequest> = ArrayList<GarvoRiaRequest>()
    lateinit var recyclerView: RecyclerView
    lateinit var garvoRiaAdapter: GarvoriaListAdapter
    lateinit var progressLayout: ProgressBar
    lateinit var swipeToRefresh: SwipeRefreshLayout
    lateinit var savebutton: TextView
    lateinit var consnodata: ConstraintLayout
    /**
     * Set in onViewCreated. The adapter builders read it, so they must not run before the view
     * exists.
     */
    private lateinit var context: Context
    lateinit var savebuttonbottom: Button
    private var topActionButton: Button? = null
    private var secondaryButton: Button? = null
    lateinit var brarozaDatabase: BraroZaDataBase
    /**
     * The entity list the screen works from. The offline and network handlers replace the whole
     * object rather than changing its contents, so an adapter built earlier over the old list
     * keeps pointing at the old object.
     */
    var garvoriaListData: ArrayList<GarvoriaEntity> = arrayListOf()
        private set

    // Milliseconds
    private val refreshInterval = 60000


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_my_rail_card, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context = requireContext()
        val toolbar: Toolbar = view.findViewById(R.id.toolbar)
        (this as? AppCompatActivity)?.apply {
            setSupportActionBar(toolbar)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
        }

        (this as? AppCompatActivity)?.title = "My Braroza"
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow)
        toolbar.setNavigationOnClickListener {
            presenter.onBackClicked()
        }
        toolbar.title = "My Braroza"
        toolbar.setContentInsetsAbsolute(20, 20)
        // Bound to viewLifecycleOwner, so the menu provider is removed when the view is destroyed
        // and added again with the next view.
        toolbar.addMenuProvider(object : MenuProvider {
            override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
                menuInflater.inflate(R.menu.menu_refresh, menu)
                val button = menu.findItem(R.id.action_refresh)
                button.actionView = layoutInflater.inflate(R.layout.layout_refresh_action, null)
                // The station code is read once, when the menu is built, so a later click uses
                // that value and not the one current at click time. A null or empty code is sent
                // to the presenter as an empty string.
                val userOriginatingStationCrs =
                    SessionPrefs.getInstance(AppContextHolder.appContext)
                        .userOriginatingStationCrs()
                val image = button.actionView
                image?.setOnClickListener {
                    if (NetworkChecker.hasInternetConnection(AppContextHolder.appContext)) {
                        if (!userOriginatingStationCrs.isNullOrEmpty()) {
                            presenter.loadBraroza(userOriginatingStationCrs)
                        } else {
                            presenter.loadBraroza("")
                        }
                    } else {
                        // With no connection the refresh action redisplays the Room cache instead
                        // of calling the presenter.
                        onGetDeviceBrarozaDisplay()
                    }
                }
            }

            // Returning false leaves item selection unhandled here; refresh works through the
            // click listener on the action view instead.
            override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
                return false
            }
        }, viewLifecycleOwner)

        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    presenter.onBackClicked()
                    return@setOnKeyListener true
                }
                return@setOnKeyListener false
            }
        }

        recyclerView = view.findViewById(R.id.recy_data)
        savebutton = view.findViewById(R.id.save_button1)
        savebuttonbottom = view.findViewById<Button>(R.id.save_button_bottom)
        consnodata = view.findViewById<ConstraintLayout>(R.id.cons_no_rail_card)
        progressLayout = view.findViewById<ProgressBar>(R.id.progressLayout)
        swipeToRefresh = view.findViewById<SwipeRefreshLayout>(R.id.swipeToRefresh)
        topActionButton = view.findViewById(R.id.garvoria_choose_button)
        secondaryButton = view.findViewById(R.id.garvoria_choose_button_bottom)
        brarozaDatabase = BraroZaDataBase.getDatabase(AppContextHolder.appContext)
        // Attached only after every view field is bound, because the view callbacks read these
        // lateinit fields and would throw if they ran first.
        presenter.attachView(this)

        savebutton.setOnClickListener(::onAddGarvoriaClick)
        savebuttonbottom.setOnClickListener(::onAddGarvoriaBottomClick)
        topActionButton?.setOnClickListener(::onTopChooseGarvoriaClick)
        secondaryButton?.setOnClickListener(::onBottomChooseGarvoriaClick)
        // The four buttons and the swipe gesture are wired to method references. Both add buttons
        // open the same activity, and both choose buttons open the same fragment.
        swipeToRefresh.setOnRefreshListener(::onRefreshSwipe)

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast yields null when the host does not implement AddressCallback, so listener calls
        // are skipped rather than failing.
        fragmentListener = context as? AddressCallback
        ActivityHelper.setUp(requireActivity())
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    private var lastRefreshTime: Long? = null
    override fun onResume() {
        super.onResume()
        val userOriginatingStationCrs =
            SessionPrefs.getInstance(AppContextHolder.appContext).userOriginatingStationCrs()

        // The list and the bottom buttons start hidden on every resume, and only a load result
        // makes them visible again.
        recyclerView?.visibility = View.GONE
        savebuttonbottom?.visibility = View.GONE
        secondaryButton?.visibility = View.GONE
        consnodata?.visibility = View.GONE
        // Resets the shared static flags on MyAccountContainerActivity each time this screen
        // resumes, so state that other screens in the container left behind is not carried over.
        MyAccountContainerActivity.loading = false
        MyAccountContainerActivity.refreshEnabled = true
        MyAccountContainerActivity.directoryOpen = false
        MyAccountContainerActivity.editing = false
        MyAccountContainerActivity.canPop = true
        MyAccountContainerActivity.shouldReload = false
        MyAccountContainerActivity.pendingCount = 0
        MyAccountContainerActivity.selectedGarvoria = ""
        MyAccountContainerActivity.savedIndex = 0
        MyAccountContainerActivity.fromFragmentTag = ""
        // Reassigned here because onStop clears it. If the host is not an AddressCallback,
        // onScreenOpened is skipped.
        fragmentListener = requireContext() as? AddressCallback
        fragmentListener?.onScreenOpened()
        MyAccountContainerActivity.renewGarvoria = null
        MyAccountContainerActivity.outputUri = null

        // Online, the load goes through the presenter with the station code, or an empty string
        // when the code is null; offline, the Room cache is shown.
        if (NetworkChecker.hasInternetConnection(AppContextHolder.appContext)) {
            presenter.loadBraroza(userOriginatingStationCrs ?: "")
        } else {
            onGetDeviceBrarozaDisplay()
        }

        val currentTime = Calendar.getInstance().timeInMillis

        if (lastRefreshTime != null) {
            val isRefreshEnabled = currentTime > (lastRefreshTime!! + refreshInterval)
            if (!isRefreshEnabled) {
                val secondsRemaining = (refreshInterval - (currentTime - lastRefreshTime!!)) / 1000
            }
        }

        val currentTime1 = Calendar.getInstance().timeInMillis
        val timeElapsed = currentTime1 - (lastRefreshTime ?: 0)
        onRefreshIntervalElapsed(timeElapsed)
    }

    private fun onRefreshIntervalElapsed(timeElapsed: Long) {
    }

    override fun onStop() {
        super.onStop()
        // The listener is dropped on stop as well as detach, so callbacks stop while the screen is
        // hidden; onResume sets it again.
        fragmentListener = null
    }

    // Helper to show Fragments in the shared container via activity
    private fun showFragment(fragment: Fragment, tag: String) {
        // Does nothing unless the host is MyAccountContainerActivity, which owns the shared
        // container.
        if (activity is MyAccountContainerActivity) {
            (activity as MyAccountContainerActivity).replaceFragment(fragment, tag)
        }
    }

    private fun openChooseGarvoria() {
        // Both choose buttons reach this method, and the tag string identifies the fragment placed
        // in the container.
        showFragment(ChooseGarvoriaFragment.newInstance(), "ChooseGarvoriaFragment")
    }

    /**
     * Starts a coroutine that loads the DB rows and shows them. The prefs, empty-state view and
     * adapter are then rebuilt inside the coroutine, after the DB read finishes.
     */
    private fun onGetDeviceBrarozaDisplay() {
        // Clearing garvoRiaData first means the prefs save later in the coroutine stores only what
        // onGarvoriaListChanged rebuilds.
        garvoRiaData.clear()
        // If the database read throws, dbList stays null and showBraroza is skipped, but the code
        // after the try still runs on whatever garvoriaListData already held.
        var dbList: List<GarvoriaEntity>? = null
        // Load from RoomDB inside Coroutine
        lifecycleScope.launch {
            showProgress()
            try {
                // The query runs on Dispatchers.IO, because Room rejects main-thread queries
                // unless told otherwise.
                dbList = withContext(Dispatchers.IO) {
                    brarozaFromDb()
                }
                hideProgress()
                // Move back to Main thread for UI work
                withContext(Dispatchers.Main) {
                    showBraroza(dbList)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideProgress()
                }
            }
            // This works on the list as updated by showBraroza from the rows loaded above.
            onGarvoriaListChanged(garvoriaListData)
            // The result of defaultGarvoriaNumber is discarded. saveBraroza stores the request
            // list that onGarvoriaListChanged has just rebuilt.
            SessionPrefs.getInstance(AppContextHolder.appContext).apply {
                defaultGarvoriaNumber()
                saveBraroza(garvoRiaData)
            }
            // The adapter receives copies, so edits it makes to items do not change garvoriaListData
            // directly.
            val sortedDataSet = sortPendingFirst(garvoriaListData)
            val newList: ArrayList<GarvoriaEntity> = ArrayList(
                sortedDataSet.map { it.copy() }
            )
            garvoRiaAdapter = GarvoriaListAdapter(context, newList, this@MyGarvoRiaFragment, this@MyGarvoRiaFragment)
            recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            recyclerView.adapter = garvoRiaAdapter
        }
    }


    /**
     * Reads the cached rows through the DAO. Callers run it on Dispatchers.IO.
     */
    private fun brarozaFromDb(): List<GarvoriaEntity> =
        brarozaDatabase.getGarvoRiaDao().cachedBraroza

    /**
     * Null or empty rows hide the list and the bottom buttons but leave garvoriaListData and the
     * empty-state view unchanged; onGarvoriaListChanged, which runs next, decides whether the
     * empty state appears.
     */
    private fun showBraroza(dbList: List<GarvoriaEntity>?) {
        if (dbList != null && dbList.isNotEmpty()) {
            Log.i("if", "data not empty")
            garvoriaListData.clear()
            // RecyclerView adapter should also get updated inside UI thread
            garvoriaListData.addAll(dbList as ArrayList<GarvoriaEntity>)
            val newList: List<GarvoriaEntity> = garvoriaListData.map { it.copy() }
            // The adapter update is posted to the view's queue, so it runs later on the main
            // thread, and it receives copies rather than the entities held in garvoriaListData.
            recyclerView.post {
                garvoRiaAdapter.setBraroza(newList as ArrayList<GarvoriaEntity>)
            }
            recyclerView.visibility = View.VISIBLE
            savebuttonbottom.visibility = View.VISIBLE
            secondaryButton?.visibility = View.VISIBLE
            consnodata.visibility = View.GONE
        } else {
            Log.i("else", "data empty")
            recyclerView.visibility = View.GONE
            savebuttonbottom.visibility = View.GONE
            secondaryButton?.visibility = View.GONE
        }
    }

    /**
     * Click listener of the save button; opens the add-garvoria screen.
     */
    private fun onAddGarvoriaClick(v: View) {
        // The intent is built with the application context, and the fragment starts the activity.
        startActivity(Intent(AppContextHolder.appContext, AddGarvoRiaViewssActivity::class.java))
    }

    private fun onAddGarvoriaBottomClick(view: View) {
        startActivity(Intent(AppContextHolder.appContext, AddGarvoRiaViewssActivity::class.java))
    }

    private fun onTopChooseGarvoriaClick(view: View) {
        openChooseGarvoria()
    }

    private fun onBottomChooseGarvoriaClick(view: View) {
        openChooseGarvoria()
    }

    /**
     * Follows the same online and offline choice as onResume, but reads the station code at the
     * moment of the swipe.
     */
    private fun onRefreshSwipe() {
        val userOriginatingStationCrs = SessionPrefs.getInstance(AppContextHolder.appContext)
            .userOriginatingStationCrs()
        if (NetworkChecker.hasInternetConnection(AppContextHolder.appContext)) {
            presenter.loadBraroza(userOriginatingStationCrs ?: "")
        } else {
            onGetDeviceBrarozaDisplay()
        }
        // The swipe indicator is turned off as soon as the load starts, not when it finishes; only
        // the offline path shows progressLayout.
        swipeToRefresh.isRefreshing = false
    }


    /**
     * Keeps the response list as garvoriaListData, then on IO marks the default card among the
     * copies, replaces the cached rows with them and reloads the screen from the cache on the main
     * thread.
     */
    override fun ongetDeviceGarvoriaListsAndDetailOffline(listsAndDetail: GetDeviceGarvoriaListsAndDetail) {

        // Replaces the whole list with the response's list rather than merging; the same object is
        // later shown by showError and onGetBraroza.
        garvoriaListData = ArrayList(listsAndDetail.result.braroza)
        // The isChecked flags set in the loop go only onto these copies, which are saved to the
        // database; the entities in garvoriaListData are left unmarked.
        val copiedList: List<GarvoriaEntity> = listsAndDetail.result.braroza.map { it.copy() }
        // An empty response blanks the saved default number and type straight away, on the calling
        // thread.
        if (garvoriaListData.isEmpty()) {
            SessionPrefs.getInstance(AppContextHolder.appContext).apply {
                setDefaultGarvoriaNumber("")
                setDefaultGarvoriaType("")
            }
        }

        lifecycleScope.launch(Dispatchers.IO) {
            // Read before clearBraroza, so the loop can match the cards against the row as it was
            // before the table changed.
            defaultGarvoria = brarozaDatabase.getGarvoRiaDao().loadGarvoria()
            brarozaDatabase.getGarvoRiaDao().clearBraroza()
            val session = SessionPrefs.getInstance(AppContextHolder.appContext)
            // Captured before the prefs may be blanked below, so the first checks in the loop
            // still compare against the previously saved number.
            val savedDefaultNumber: String? = session.defaultGarvoriaNumber()
            session.defaultGarvoriaType()
            // When a database default exists, the prefs are blanked and then refilled only if that
            // card appears again in the response. If it does not, they stay empty.
            if (defaultGarvoria != null) {
                session.setDefaultGarvoriaNumber("")
                session.setDefaultGarvoriaType("")
                session.setDefaultGarvoriaDetails("")
            }
            for (garvoria in copiedList) {
                // String comparison of these formatted dates only orders correctly when both sides
                // use the same pattern: startDate against "yyyy-MM-dd", endDate against the
                // pattern with time. For example, "2024-05-01" <= "2024-05-02" holds as text and
                // as a date.
                val format = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val formatWithTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                val currentDate = format.format(Date())
                val currentDateWithTime = formatWithTime.format(Date())
                // An active garvoria, or a current "garvoria1617" one, with the saved number becomes the default
                if (savedDefaultNumber.equals(garvoria.garvoriaNumber) && garvoria.status == "active") {
                    garvoria.isChecked = true
                } else if (savedDefaultNumber.equals(garvoria.garvoriaNumber) &&
                    garvoria.startDate <= currentDate && garvoria.garvoriaType == "garvoria1617" &&
                    garvoria.endDate.isNotEmpty() && garvoria.endDate > currentDateWithTime &&
                    garvoria.status != "hotlisted"
                ) {
                    garvoria.isChecked = true
                }
                // Restore the default garvoria that was stored in the database
                if (defaultGarvoria != null) {
                    if (garvoria.garvoriaType == defaultGarvoria!!.garvoriaType && garvoria.status == "active" &&
                        defaultGarvoria!!.garvoriaNumber == garvoria.garvoriaNumber
                    ) {
                        garvoria.isChecked = true
                        session.setDefaultGarvoriaNumber(garvoria.garvoriaNumber)
                        session.setDefaultGarvoriaType(garvoria.garvoriaType)
                        // Skips the garvoria1617 check below, which would only set the same flag
                        // and prefs again.
                        continue
                    }
                    // A card that has the database default's number but is not active can still be
                    // restored, but only as a current garvoria1617 card that is not hotlisted,
                    // checked with the same date rules as above.
                    if (garvoria.garvoriaType == defaultGarvoria!!.garvoriaType &&
                        garvoria.startDate <= currentDate && garvoria.garvoriaType == "garvoria1617" &&
                        garvoria.endDate.isNotEmpty() && garvoria.endDate > currentDateWithTime &&
                        garvoria.status != "hotlisted" &&
                        defaultGarvoria!!.garvoriaNumber == garvoria.garvoriaNumber
                    ) {
                        garvoria.isChecked = true
                        session.setDefaultGarvoriaNumber(garvoria.garvoriaNumber)
                        session.setDefaultGarvoriaType(garvoria.garvoriaType)
                    }
                }
            }
            // sortedBy is stable, so cards keep their response order within each type. For
            // example, types B1, A, B2 are stored as A, B1, B2.
            val sortedList = copiedList.sortedBy { it.garvoriaType }
            brarozaDatabase.getGarvoRiaDao().saveBraroza(sortedList)
            // The screen is then reloaded on the main thread from the cache that was just written,
            // so it shows the saved order and flags.
            withContext(Dispatchers.Main) {
                onGetDeviceBrarozaDisplay()
            }
        }

    }

    /**
     * Shows or hides the list views by size, then rebuilds garvoRiaData from the passed-in list and
     * moves cards whose number equals the saved default to the front, keeping their relative
     * order.
     */
    override fun onGarvoriaListChanged(brarozaListFromAdapter: ArrayList<GarvoriaEntity>) {
        if (brarozaListFromAdapter.size > 0) {
            recyclerView.visibility = View.VISIBLE
            savebuttonbottom.visibility = View.VISIBLE
            secondaryButton?.visibility = View.VISIBLE
            consnodata.visibility = View.GONE
            hideProgress()
        } else {
            SessionPrefs.getInstance(AppContextHolder.appContext)
            recyclerView.visibility = View.GONE
            savebuttonbottom.visibility = View.GONE
            secondaryButton?.visibility = View.GONE
            // The empty-state check uses garvoriaListData rather than the passed-in list; the two
            // are the same object when called from onGetDeviceBrarozaDisplay. In this branch the
            // empty-state view is never hidden.
            if (garvoriaListData.size < 1) {
                consnodata.visibility = View.VISIBLE
            }
        }
        val prefs = SessionPrefs.getInstance(AppContextHolder.appContext)
        // Move braroza matching the saved default to the front
        var defaultIndex = 0
        // The loop bound and indexing both use the passed-in list.
        garvoRiaData.clear()
        for (i in 0 until brarozaListFromAdapter.size) {
            val garvoria = brarozaListFromAdapter[i]
            garvoRiaData.add(
                GarvoRiaRequest(
                    garvoria.garvoRiaId,
                    garvoria.garvoriaNumber.toString(),
                    garvoria.garvoriaType.toString(),
                    garvoria.status.toString(),
                    garvoria.startDate
                )
            )
            // A match moves the card from index i to defaultIndex, and the cards between shift one
            // place right, so the next index still reads the next unvisited card. For example,
            // numbers 5, 7, 7 with default 7 become 7, 7, 5, with the two 7s still in their
            // original order. garvoRiaData is filled before each move, so it keeps the original
            // order.
            if (garvoria.garvoriaNumber.toString() == prefs.defaultGarvoriaNumber().toString()) {
                if (i != defaultIndex) {
                    brarozaListFromAdapter.removeAt(i)
                    brarozaListFromAdapter.add(defaultIndex, garvoria)
                }
                defaultIndex++
            }
        }
        // garvoRiaData is cleared before the loop, so no duplicate entries are saved.
        prefs.saveBraroza(garvoRiaData)
    }

    override fun onPreferencesUpdated(body: PreferenceBody) {
    }

    /**
     * On error the saved braroza are cleared, but the cards already in memory stay shown, with
     * the default first.
     */
    override fun showError(exception: Throwable) {
        val prefs = SessionPrefs.getInstance(AppContextHolder.appContext)
        garvoRiaData.clear()
        prefs.saveBraroza(garvoRiaData)
        arrayListData.clear()
        // Reorders garvoriaListData in place, and the adapter below receives this list itself
        // rather than copies.
        moveDefaultGarvoriaFirst(garvoriaListData)
        // The empty-state view follows the in-memory list, so a failed load still shows the cards
        // that were already there.
        consnodata.visibility = if (garvoriaListData.size > 0) View.GONE else View.VISIBLE
        garvoRiaAdapter = GarvoriaListAdapter(context, garvoriaListData, this, this)
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = garvoRiaAdapter
    }

    /**
     * Rebuilds garvoRiaData from the network items, moves items matching the saved default to the
     * front, and saves them. The adapter is then built from those items.
     */
    override fun onGetBraroza(response: GarvoriaListResponse) {
        arrayListData.clear()
        garvoRiaData.clear()
        // A null data field or item list leaves arrayListData empty. That takes the empty branch,
        // which also blanks the saved default number and type.
        response.data?.garvoriaItems?.let { arrayListData.addAll(it) }
        if (arrayListData.size > 0) {
            recyclerView.visibility = View.VISIBLE
            secondaryButton?.visibility = View.VISIBLE
            savebuttonbottom.visibility = View.VISIBLE
            consnodata.visibility = View.GONE
        } else {
            SessionPrefs.getInstance(AppContextHolder.appContext).apply {
                setDefaultGarvoriaNumber("")
                setDefaultGarvoriaType("")
            }
            recyclerView.visibility = View.GONE
            savebuttonbottom.visibility = View.GONE
            secondaryButton?.visibility = View.GONE
            consnodata.visibility = View.VISIBLE
        }
        // This save runs with garvoRiaData just cleared, so an empty list is stored until the loop
        // below refills it and saves again.
        val prefs = SessionPrefs.getInstance(AppContextHolder.appContext).apply {
            defaultGarvoriaNumber()
            saveBraroza(garvoRiaData)
        }
        // Move braroza matching the saved default to the front
        var defaultIndex = 0
        // Uses the same stable move-to-front as onGarvoriaListChanged. Each request takes
        // reference as its id and details, or an empty string, as its last field.
        for (i in 0 until arrayListData.size) {
            val item = arrayListData[i]
            garvoRiaData.add(
                GarvoRiaRequest(
                    item.reference.toString(),
                    item.garvoriaNumber.toString(),
                    item.garvoriaType.toString(),
                    item.status.toString(),
                    item.details ?: ""
                )
            )
            if (item.garvoriaNumber.toString() == prefs.defaultGarvoriaNumber().toString()) {
                if (i != defaultIndex) {
                    arrayListData.removeAt(i)
                    arrayListData.add(defaultIndex, item)
                }
                defaultIndex++
            }
        }
        prefs.saveBraroza(garvoRiaData)
        // Entities are built from the reordered items: reference becomes garvoRiaId, details
        // becomes startDate, and each null becomes an empty string.
        garvoriaListData = ArrayList(arrayListData.map {
            GarvoriaEntity(garvoRiaId = it.reference.orEmpty(), garvoriaNumber = it.garvoriaNumber.orEmpty(),
                garvoriaType = it.garvoriaType.orEmpty(), status = it.status.orEmpty(), startDate = it.details.orEmpty())
        })
        // moveDefaultGarvoriaFirst then reorders by the isChecked flag and by type, so the final
        // order follows its rules rather than the number match above.
        moveDefaultGarvoriaFirst(garvoriaListData)
        garvoRiaAdapter = GarvoriaListAdapter(context, garvoriaListData, this, this)
        recyclerView.layoutManager = LinearLayoutManager(AppContextHolder.appContext, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = garvoRiaAdapter
    }

    /**
     * Works on the list in place. If any card is checked, the checked cards come first in list
     * order, then the unchecked cards of the first checked card's type, then the rest sorted by
     * type. For example, X checked, Y, X, Z, A checked becomes X checked, A checked, X, Y, Z. If
     * nothing is checked, the list is simply sorted by type.
     */
    fun moveDefaultGarvoriaFirst(list: MutableList<GarvoriaEntity>) {
        val selectedDefault = list.find { it.isChecked }
        if (selectedDefault != null) {
            val selectedType = selectedDefault.garvoriaType
            val defaultItems = list.filter { it.isChecked }
            val selectedTypeNonDefault = list.filter { it.garvoriaType == selectedType && !it.isChecked }
            val others = list.filter { it.garvoriaType != selectedType && !it.isChecked }
            val sortedOthers = others.sortedBy { it.garvoriaType }
            list.clear()
            list.addAll(defaultItems + selectedTypeNonDefault + sortedOthers)
        } else {
            val braroza = list.sortedBy { it.garvoriaType }
            list.clear()
            list.addAll(braroza)
        }
    }


    /**
     * Only the saved request list is emptied; the views and garvoriaListData stay as they are.
     */
    override fun handleException(exception: Exception) {
        garvoRiaData.clear()
        SessionPrefs.getInstance(AppContextHolder.appContext).saveBraroza(garvoRiaData)
    }

    override fun onBackendResponse(response: BackendModel) {
    }

    override fun onProfileLoaded(profile: ProfileModel) {
    }

    /**
     * The flag is set on the passed object itself before the save on IO, so the caller's instance
     * also carries the new value.
     */
    override fun updateDefaultGarvoria(garvoriaEntity: GarvoriaEntity, isDefault: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            garvoriaEntity.isChecked = isDefault
            brarozaDatabase.getGarvoRiaDao().saveGarvoria(garvoriaEntity)
        }
    }

    /**
     * Clears the flag on the current default row only; setting a new default is done separately
     * through updateDefaultGarvoria.
     */
    override fun checkDefaultGarvoriaAndUpdateIt() {
        lifecycleScope.launch(Dispatchers.IO) {
            val db = brarozaDatabase.getGarvoRiaDao()
            // This also refreshes the defaultGarvoria field, which the offline handler reads.
            defaultGarvoria = db.loadGarvoria()
            defaultGarvoria?.let {
                it.isChecked = false
                db.saveGarvoria(it)
            }
        }
    }

    /**
     * Empties the saved request list, and shows the empty-state view only when there are no cards
     * in memory.
     */
    override fun showErrors(errors: List<FGErrorCode>) {
        garvoRiaData.clear()
        val prefs = SessionPrefs.getInstance(AppContextHolder.appContext)
        consnodata.visibility = if (garvoriaListData.size > 0) View.GONE else View.VISIBLE
        prefs.saveBraroza(garvoRiaData)
    }

    override fun navigateBack() {
        // Pops the parent fragment manager's back stack, removing this screen from the container.
        parentFragmentManager.popBackStack()
    }

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
    }

    override fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        logo: String?,
        heading: String?,
        actionLeft: (() -> Unit)?,
        actionRight: (() -> Unit)?
    ) {
    }

    /**
     * If the host is a MyAccountContainerActivity, the entity and tag string are passed to it to
     * open the details; any other host only gets the log line.
     */
    override fun showGarvoria(garvoRiaData: GarvoriaEntity) {
        Log.d("MyGarvoRiaFragment", "showGarvoria: ${garvoRiaData.garvoriaType}")
        (activity as? MyAccountContainerActivity)?.openGarvoriaDetails(
            garvoRiaData,
            "open_user_details_val"
        )
    }

    /**
     * Pending cards, matched in any letter case, keep their input order at the front, and the rest
     * follow sorted by status, a stable sort. For example, statuses active, Pending, hotlisted,
     * pending become Pending, pending, active, hotlisted.
     */
    private fun sortPendingFirst(list: List<GarvoriaEntity>): List<GarvoriaEntity> {
        val sorted = arrayListOf<GarvoriaEntity>()
        val pendingItems = list.filter { it.status.equals("pending", ignoreCase = true) }
        val otherItems = list.filter { !it.status.equals("pending", ignoreCase = true) }
        sorted.addAll(pendingItems + otherItems.sortedBy { it.status })
        return sorted
    }

}
