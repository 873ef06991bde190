/*
 * Shows the user's saved cards. Each time the screen resumes it either asks the presenter to fetch
 * the cards from the network or, when offline, reads them from the local Room database. Presenter
 * callbacks fill the lists and switch between the list with its bottom button and the empty-state
 * layout. They also save a summary (displayList) through AddGarvoRiaStore. The offline-event path
 * marks which cards are selected, from the stored id and the previously selected row, then
 * replaces the database contents and reloads the screen from the database. presenter is never
 * assigned in this class, so attachView relies on Injector.inject(this) having run just before it.
 */
package com.selridex.myaccount

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.injection3.BaseActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaViewssActivity
import com.selridex.myaccount.addrailcardmodule.AddGarvoRiaStore
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import injection.Injector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.firstgreatwestern.R
import adapters.RailCardAdapter
import myrailcard.MyGarvoRiaPresenter
import myrailcard.MyGarvoRiaView
import myrailcard.GarvoriaDisplayItem
import railcardlist.GarvoriaListEvent
import roomdb.RailcardEntity
import roomdb.RailcardListView
import busevent.BusEvent
import dataevent.DataEvent
import otherevent.OtherEvent
import railcarddata.DataResponse
import railcarddata.GarvoriaData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

/**
 * Gets callbacks both from the presenter and from RailCardAdapter, which is given this activity as
 * its third argument.
 */
class MyGarvoRiaActivity : BaseActivity(), MyGarvoRiaView,RailcardListView {


    lateinit var recyclerView: RecyclerView
    lateinit var savebutton: TextView
    lateinit var savebuttonbottom: Button
    lateinit var presenter: MyGarvoRiaPresenter
    lateinit var consnodata: ConstraintLayout
    lateinit var progressLayout: ProgressBar

    /**
     * Holds the network result in onDataLoaded, where entries matching the stored id are moved to
     * the front; it is cleared on failure.
     */
    private val arrayListData = ArrayList<GarvoriaData>()
    /**
     * Replaced wholesale by the offline event and refilled from the database. onFailure and
     * onDataLoaded hand this list itself to the adapter, not a copy.
     */
    var garvoriaListData = ArrayList<RailcardEntity>()
        private set
    lateinit var garvoRiaAdapter: RailCardAdapter

    lateinit var brarozaDatabase: BraroZaDataBase
    /**
     * The database row flagged as selected. It is written from background coroutines in
     * ongetDeviceGarvoriaListsAndDetailOffline and checkDefaultGarvoriaAndUpdateIt.
     */
    var selectedGarvoria: RailcardEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_rail_card)

        recyclerView = findViewById(R.id.recy_data)
        savebutton = findViewById(R.id.save_button1)
        savebuttonbottom = findViewById(R.id.save_button_bottom)
        consnodata = findViewById(R.id.cons_no_rail_card)
        progressLayout = findViewById(R.id.progressLayout)
        val conBottom = findViewById<ConstraintLayout>(R.id.cons_no_rail_card)
        val constraintLayout = findViewById<FrameLayout>(R.id.frame_container)
        brarozaDatabase = BraroZaDataBase.getDatabase(context = this)

        val toolbar = findViewById<Toolbar>(R.id.toolbar)


        Injector.inject(this)
        presenter.attachView(this)
        savebutton.setOnClickListener { startActivity(Intent(this, AddGarvoRiaViewssActivity::class.java)) }
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        title = "My Braroza"
        toolbar.setNavigationOnClickListener { onBackPressed() }
        toolbar.title = "My Braroza"
        toolbar.setContentInsetsAbsolute(20, 20)
        println("apicalledgdeee")
        savebuttonbottom.setOnClickListener { startActivity(Intent(this, AddGarvoRiaViewssActivity::class.java)) }
        // Stays hidden until a load shows that there is at least one card.
        savebuttonbottom.setVisibility(View.GONE)
        AddGarvoRiaStore.get(this).loadAssetFallbackId()
        isNetworkAvailable(this)

    }

    override fun onResume() {
        super.onResume()
        // Null when no id is saved; it is then sent to the presenter as an empty string.
        val assetFallbackId: String? = AddGarvoRiaStore.get(context = this).loadAssetFallbackId()
        val connectivityManager = this.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork
        val capabilities = connectivityManager.getNetworkCapabilities(network)
        // Counts as connected only when the active network reports the INTERNET capability; no
        // active network gives null capabilities and so false.
        val isConnected = capabilities != null && capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET)

        // All three views are hidden before loading so that stale content does not stay on screen;
        // each load path then shows either the list or the empty state.
        recyclerView.setVisibility(View.GONE)
        savebuttonbottom.setVisibility(View.GONE)
        consnodata.setVisibility(View.GONE)
        if(isConnected) {
            if (assetFallbackId != null) {
                presenter.fetchBraroza(assetFallbackId)
            } else {
                presenter.fetchBraroza("")
            }
        }else {
            onGetDeviceBrarozaDisplay()

        }

    }

    /**
     * Starts the database read in a coroutine that suspends at the IO switch, so the adapter lines
     * at the end of this method run first. That adapter gets copies of whatever garvoriaListData
     * held before the reload.
     */
    private fun onGetDeviceBrarozaDisplay() {
        // Cleared here because updateGarvoriaList appends to displayList without clearing it.
        displayList.clear()
        lifecycleScope.launch {
            showProgress()
            try {
                val list = withContext(Dispatchers.IO) {
                    brarozaDatabase.garvoriaDao().getAll()
                }
                hideProgress()

                withContext(Dispatchers.Main) {
                    // A null result from getAll is handled the same way as an empty one.
                    if (!list.isNullOrEmpty()) {
                        garvoriaListData.clear()
                        Log.i("if", "data not empty")
                        garvoriaListData.addAll(list)
                        // Moves entries matching the stored id to the front of garvoriaListData
                        // and builds displayList. This runs before the copies below are taken, so
                        // the adapter receives the reordered rows.
                        updateGarvoriaList(garvoriaListData)

                        // The adapter gets copies, so later edits to garvoriaListData do not
                        // change the rows it shows. The update is posted so it runs after the
                        // adapter set up at the end of this method is in place.
                        val safeList = ArrayList(garvoriaListData.map { it.copy() })
                        recyclerView.post {
                            garvoRiaAdapter.updateGarvoriaList(safeList)
                        }

                        recyclerView.visibility = View.VISIBLE
                        savebuttonbottom.visibility = View.VISIBLE
                        consnodata.visibility = View.GONE
                    } else {
                        Log.i("else", "data empty")
                        recyclerView.visibility = View.GONE
                        savebuttonbottom.visibility = View.GONE
                        consnodata.visibility = View.VISIBLE
                    }
                    val store = AddGarvoRiaStore.get(this@MyGarvoRiaActivity)
                    store.loadGarvoriaId()
                    // Saves the summary built by updateGarvoriaList, or an empty one when the
                    // database had no rows.
                    store.saveBraroza(displayList)
                }
            } catch (e: Exception) {
                withContext(Dispatchers.Main) {
                    hideProgress()
                }
            }
        }

        garvoRiaAdapter = RailCardAdapter(this, ArrayList(garvoriaListData.map { it.copy() }), this)
        recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.adapter = garvoRiaAdapter
    }

    /**
     * Returns false when there is no active network or its capabilities can't be read.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetwork ?: return false
        val capabilities =
            connectivityManager.getNetworkCapabilities(activeNetwork) ?: return false

        return capabilities.hasCapability(
            NetworkCapabilities.NET_CAPABILITY_INTERNET
        )
    }

    /**
     * Handles fresh card data: garvoriaListData takes the response list itself, while a copied
     * list is flagged and written to the database, which is then reloaded for display.
     */
    override fun ongetDeviceGarvoriaListsAndDetailOffline(event: GarvoriaListEvent) {
        garvoriaListData = event.response.braroza
        // The loop below edits copies on a background thread, leaving the objects behind
        // garvoriaListData untouched while the UI may read them.
        val safeList = ArrayList(event.response.braroza.map { it.copy() })
        // An empty response forgets the stored card id and name.
        if(garvoriaListData.isEmpty()) {
            val store = AddGarvoRiaStore.get(context = this)
            store.saveGarvoriaId("")
            store.saveGarvoriaName("")
        }
        lifecycleScope.launch(Dispatchers.IO) {
            // Read before deleteAll, which would otherwise erase the record of which row was
            // selected.
            selectedGarvoria = brarozaDatabase.garvoriaDao().getSelected()
            brarozaDatabase.garvoriaDao().deleteAll()
            val store = AddGarvoRiaStore.get(this@MyGarvoRiaActivity)
            store.loadBraroza()
            // contains is a substring test, so an item matches whenever its id appears anywhere in
            // the stored string.
            val selectedNodefrommain = store.loadGarvoriaId()
            // With a previously selected row, the stored id and name are cleared; the loop saves
            // them again only if that row is found still usable.
            if (selectedGarvoria != null) {
                store.saveGarvoriaId("")
                store.saveGarvoriaName("")
            }
            for (item in safeList) {
                val dateFormatter_rgistr = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val dateFormatter = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
                // Both formats use zero-padded fields, so comparing the strings orders them like
                // the dates they hold.
                val currentDate: String = dateFormatter_rgistr.format(Date())
                val currentDateWithTime = dateFormatter.format(Date())
                // First rule: the id matches the stored one and the status is exactly "active".
                if (selectedNodefrommain.contains(item.garvoriaId) && item.status
                        .equals("active")){

                    item.isSelected = true

                } else if (selectedNodefrommain.contains(item.garvoriaId)) {
                    // A 16-17 garvoria still counts while its validity window is open and it is not hotlisted
                    if (item.validFrom <= currentDate && item.garvoriaName == "garvoria1617"
                        && item.validUntil.isNotEmpty()
                    ) {
                        // validUntil is compared with a date-time string. A validUntil holding
                        // only today's date is a prefix of today's date-time string, sorts before
                        // it, and fails.
                        if (item.validUntil > currentDateWithTime && item.status != "hotlisted") {
                            item.isSelected = true
                        }
                    }
                }

                // Second rule: the same name and id as the previously selected row with "active"
                // status re-selects it and saves it to the store. continue skips the
                // validity-window check below.
                if (selectedGarvoria != null) {
                    if (item.garvoriaName == selectedGarvoria!!.garvoriaName
                        && item.status.toString().equals("active")
                        && selectedGarvoria!!.garvoriaId == item.garvoriaId
                    ) {
                        item.isSelected = true
                        store.saveGarvoriaId(item.garvoriaId)
                        store.saveGarvoriaName(item.garvoriaName)
                        continue
                    }
                    // Same name as the previous selection but not active: the validity-window
                    // check applies, and the id must still match.
                    if (item.garvoriaName == selectedGarvoria!!.garvoriaName) {
                        if (item.validFrom <= currentDate && item.garvoriaName == "garvoria1617"
                            && item.validUntil.isNotEmpty()
                        ) {
                            if (item.validUntil > currentDateWithTime && item.status != "hotlisted"
                                && selectedGarvoria!!.garvoriaId == item.garvoriaId
                            ) {
                                item.isSelected = true
                                store.saveGarvoriaId(item.garvoriaId)
                                store.saveGarvoriaName(item.garvoriaName)
                            }
                        }
                    }
                }
            }
            // Writes the flagged copies; the objects in garvoriaListData keep their original
            // isSelected values.
            brarozaDatabase.garvoriaDao().insertAll(safeList)
            withContext(Dispatchers.Main) {
                // Reloads the saved rows from the database on the main thread so that the screen
                // shows what was just written.
                onGetDeviceBrarozaDisplay()
            }
        }
    }

    /**
     * Clears the saved message and summary and shows the empty state. The new adapter shows
     * whatever garvoriaListData currently holds.
     */
    override fun onFailure(exception: Throwable) {
        val store = AddGarvoRiaStore.get(this)
        store.saveMessage("")
        displayList.clear()
        store.saveBraroza(displayList)
        consnodata.visibility = View.VISIBLE
        arrayListData.clear()
        garvoRiaAdapter=RailCardAdapter(this,garvoriaListData,this)
        val layoutManger= LinearLayoutManager(this,LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager=layoutManger
        recyclerView.adapter=garvoRiaAdapter
    }

    /**
     * Shows the empty state and clears the saved summary; the list and the adapter are left
     * unchanged.
     */
    override fun onErrors(errors: List<FGErrorCode>) {
        displayList.clear()
        val store = AddGarvoRiaStore.get(this)
        consnodata.visibility=View.VISIBLE
        store.saveBraroza(displayList)
    }

    /**
     * Only clears the saved summary; it changes no view visibility.
     */
    override fun onLoadException(exception: Exception) {
        displayList.clear()
        val store = AddGarvoRiaStore.get(this)
        store.saveBraroza(displayList)
    }
    /**
     * Summary rows (label, id, name, status) saved through saveBraroza. Every method that rebuilds
     * it clears it first.
     */
    private val displayList = ArrayList<GarvoriaDisplayItem>()

    /**
     * A null data or braroza field is treated as an empty response.
     */
    override fun onDataLoaded(response: DataResponse) {
        arrayListData.clear()
        displayList.clear()
        response.data?.braroza?.let { arrayListData.addAll(it) }
        if (arrayListData.size > 0) {
            recyclerView.visibility = View.VISIBLE
            savebuttonbottom.visibility = View.VISIBLE
            consnodata.visibility = View.GONE
        }else {
            // An empty response also forgets the stored message, card id and name.
            val store = AddGarvoRiaStore.get(this)
            store.saveMessage("")
            store.saveGarvoriaId("")
            store.saveGarvoriaName("")
            recyclerView.visibility = View.GONE
            savebuttonbottom.visibility = View.GONE
            consnodata.visibility = View.VISIBLE
        }
        val store = AddGarvoRiaStore.get(this)
        var selectedNodefrommain=store.loadGarvoriaId()
        // Saves the list that was just cleared, so the store holds an empty summary until the save
        // after the loop.
        store.saveBraroza(displayList)
        var mov=0
        // Each item whose id equals the stored id moves to index mov. Example: for ids [A,B,C]
        // with B stored, i=1 matches and removeAt(1), add(0,B) gives [B,A,C] with mov=1. Items
        // after i keep their positions, so the loop still visits them in order.
        for (i in 0 until arrayListData.size) {
            val item = arrayListData[i]

            // Always add to display list
            displayList.add(
                GarvoriaDisplayItem(
                    item.label.toString(),
                    item.garvoriaId.toString(),
                    item.garvoriaName.toString(),
                    item.status.toString()
                )
            )

            // Only reorder THIS array when selected item found
            if(item.garvoriaId.toString()== store.loadGarvoriaId().toString()){
                if(i!=mov) {
                    arrayListData.removeAt(i)
                    arrayListData.add(mov,item)
                }
                mov=mov+1
            }
        }
        store.saveBraroza(displayList)
        // The adapter is built from garvoriaListData, not from arrayListData.
        garvoRiaAdapter = RailCardAdapter(this, garvoriaListData, this)
        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = garvoRiaAdapter
    }

    override fun onOtherEvent(event: OtherEvent) {
    }

    override fun onDataEvent(event: DataEvent) {
    }

    override fun onEventReceived(event: BusEvent) {
    }


    /**
     * Sets the flag on the passed entity and writes it to the database on the IO dispatcher; the
     * entity is changed off the main thread.
     */
    override fun updateDefaultGarvoria(garvoriaEntity: RailcardEntity, isSelected: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            garvoriaEntity.isSelected = isSelected
            brarozaDatabase.garvoriaDao().update(garvoriaEntity)
        }
    }

    /**
     * The loop bound comes from the argument's size, but items are read from and reordered in
     * garvoriaListData. onGetDeviceBrarozaDisplay passes garvoriaListData itself. The spinner is
     * hidden only in the non-empty branch.
     */
    override fun updateGarvoriaList(brarozaListFromAdapter: ArrayList<RailcardEntity>) {
        var moveunderfocus=0

        if (brarozaListFromAdapter.size> 0) {
            recyclerView.visibility = View.VISIBLE
            savebuttonbottom.visibility = View.VISIBLE
            consnodata.visibility = View.GONE
            hideProgress()
        } else {
            AddGarvoRiaStore.get(this)
            recyclerView.visibility = View.GONE
            savebuttonbottom.visibility = View.GONE
            consnodata.visibility = View.VISIBLE
        }

        val store = AddGarvoRiaStore.get(this)

        for (i in 0 until brarozaListFromAdapter.size) {

            val item = garvoriaListData[i]

            // Add to display list
            displayList.add(
                GarvoriaDisplayItem(
                    item.label.toString(),
                    item.garvoriaId.toString(),
                    item.garvoriaName.toString(),
                    item.status.toString()
                )
            )

            // Moves matching entries to the front in the same way as the loop in onDataLoaded,
            // with moveunderfocus as the next slot to fill.
            if (item.garvoriaId.toString() == store.loadGarvoriaId().toString()) {
                if (i != moveunderfocus) {
                    garvoriaListData.removeAt(i)
                    garvoriaListData.add(moveunderfocus, item)
                }
                moveunderfocus++
            }
        }
        store.saveBraroza(displayList)
    }



    override fun showProgress() {
        progressLayout.visibility = View.VISIBLE
    }

    override fun hideProgress() {
        progressLayout.visibility = View.GONE
    }
    override fun showErrorDialog(
        userFriendlyException: UserFriendlyException,
        reqTag: String?,
        reqID: String?,
        onCancel: (() -> Unit)?,
        onRetry: (() -> Unit)?
    ) {
    }

    /**
     * On the IO dispatcher, finds the row currently flagged as selected, if any, and clears its
     * flag in the database. That row is left in selectedGarvoria.
     */
    override fun checkDefaultGarvoriaAndUpdateIt() {
        lifecycleScope.launch(Dispatchers.IO) {

            selectedGarvoria = brarozaDatabase.garvoriaDao().getSelected()

            selectedGarvoria?.let {
                it.isSelected = false
                brarozaDatabase.garvoriaDao().update(it)
            }
        }
    }
}
