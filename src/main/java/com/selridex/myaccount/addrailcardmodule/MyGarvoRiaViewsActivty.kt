/*
 * Shows a swipeable pager of GarvoriaEntity cards and keeps the screen at full brightness and
 * awake while the activity is resumed. onCreate reads two kinds of intent input. A "garvoRiaList"
 * of GarvoRiaRequest items is deduplicated by name and then matched by type against rows streamed
 * from the Room database. An "id" extra instead adds the single "garvoria" entity. Both paths fill
 * the shared braroZa list and hand it to a fresh GarvoRiaAdapter. The presenter pushes details
 * back through onGarvoRiaDetails, and error callbacks show a dialog whose button closes the
 * screen.
 */
package com.selridex.myaccount.addrailcardmodule

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import backend.BackendModel
import app.api.model.GetDeviceGarvoriaListsAndDetail
import preferences.PreferenceBody
import profile.ProfileModel
import details.RailCardDetails
import app.injection3.BaseActivity
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import app.myaccount.injection.GarvoRiaAdapter
import app.myaccount.injection.StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.garvoria.GarvoriaEntity
import braroza.CrashReportView
import com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter
import dagger.android.AndroidInjection
import app.util3.GarvoRiaRequest
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyGarvoRiaViewsActivty : BaseActivity(), CrashReportView {

    lateinit var presenter : AddGarvoriaPresenter
    lateinit var viewPager2: ViewPager2
    lateinit var pageIndicator: WormDotsIndicator
    lateinit var progresbar: ProgressBar
    /**
     * Backing list for the pager; the adapter is built on this same list instance, so changes to
     * it are what the pages show.
     */
    private val braroZa = ArrayList<GarvoriaEntity>()
    lateinit var viewPagers: GarvoRiaAdapter
    private lateinit var braroZaDatabase: BraroZaDataBase
    private var selectedGarvoRia: GarvoriaEntity = GarvoriaEntity()
    /**
     * Collects every RailCardDetails the presenter delivers, in arrival order, with duplicates
     * kept.
     */
    private val details = ArrayList<RailCardDetails>()

    /**
     * Sets the per-window brightness override, where 1f means full brightness. The attributes must
     * be written back to the window before the change takes effect.
     */
    private fun setScreenBrightness(screenBrightness: Float) {
        val window: Window? = getWindow()
        val layoutParams: WindowManager.LayoutParams? = window?.attributes
        layoutParams?.screenBrightness =
            screenBrightness // Should be between 0 - 1f
        window?.attributes = layoutParams
    }

    private fun finishOnErrorConfirm(activity: MyGarvoRiaViewsActivty, dialogInterface: DialogInterface, which: Int) {
        activity.finish()
    }

    private fun finishOnExceptionConfirm(activity: MyGarvoRiaViewsActivty, dialogInterface: DialogInterface, which: Int) {
        activity.finish()
    }

    private fun setKeepScreenOn(value: Boolean) {
        if (value) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    /**
     * Pads the content view so it is not drawn under the system bars: the top padding comes from
     * the system bars and the bottom from the navigation bar, while left and right are set to
     * zero. The insets are returned unconsumed, so child views still receive them.
     */
    private fun applyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val statusInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        val navigationInsets = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

        view.setPadding(
            0,
            statusInsets.top,
            0,
            navigationInsets.bottom
        )

        // Set the background color of the inset areas
        val backgroundColor = ContextCompat.getColor(applicationContext, R.color.inset_background)
        view.setBackgroundColor(backgroundColor)

        return insets
    }

    override fun onBackendModel(backendModel: BackendModel) {
        TODO("Not yet implemented")
    }

    override fun onBaseViewModel(baseViewModel: GetDeviceGarvoriaListsAndDetail) {
    }

    /**
     * Needs viewPagers to be assigned already, which happens at the end of onCreate; each call
     * appends one entry and asks the adapter to redraw.
     */
    override fun onGarvoRiaDetails(garvoRiaDetails: RailCardDetails) {
        println("details${garvoRiaDetails.id}")
        details.add(garvoRiaDetails)
        viewPagers.notifyDataSetChanged()
    }

    override fun onEmpty() {
    }

    /**
     * Turns the DAO's braroza stream into LiveData, so the observer in onCreate runs again each
     * time the stored rows change.
     */
    fun getBraroZaLiveData(): LiveData<List<GarvoriaEntity>> {
        return braroZaDatabase.getGarvoRiaDao().braroza.asLiveData()
    }

    override fun onPreferenceBody(preferenceBody: PreferenceBody) {
    }

    override fun onReady() {
    }

    override fun onRefresh() {
    }

    override fun onProfileModel(profileModel: ProfileModel) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The insets listener is registered on the window's content container, which stays in
        // place after setContentView fills it, so the padding applies to the inflated layout.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            applyWindowInsets(view, insets)
        }
        setContentView(LayoutIds.activity_my_rail_card_views)
        viewPager2 = findViewById(ViewIds.viewPager)
        progresbar = findViewById(ViewIds.loader)
        progresbar.visibility = View.GONE
        progresbar = findViewById(ViewIds.loader)
        pageIndicator = findViewById(ViewIds.pageIndicator)
        // Initially hide the progress bar
        progresbar.visibility = View.GONE
        // AndroidInjection.inject must run before attachView, because presenter is lateinit and reading
        // it unset throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        presenter.attachView(this)
        braroZaDatabase = BraroZaDataBase.getDatabase(this)
        // The "id" value only decides whether the single-card branch below runs.
        val from = intent.getStringExtra("id")
        println("datahere"+intent.getStringExtra("id"))
        println("datahere"+intent.getStringExtra("id"))
        // If the extra is absent, the list is empty, and then the database observer below is never
        // started.
        val garvoRiaNames: ArrayList<GarvoRiaRequest> = if (intent.hasExtra("garvoRiaList")) {
            intent.getParcelableArrayListExtra<GarvoRiaRequest>("garvoRiaList") as ArrayList<GarvoRiaRequest>
        } else {
            arrayListOf()
        }
        val garvoRiaNamesList = arrayListOf<String>()
        for (data in garvoRiaNames) {
            val dataname = data.name
            val dataID = data.id
            println("datasnames: $dataname, ID: $dataID")
        }
        SessionPrefs.getInstance(this).getAccessToken()
        // Keep one request per rail card name
        val uniqueBraroZa = garvoRiaNames.distinctBy { it.name }
        if (uniqueBraroZa.isNotEmpty()) {
            lifecycleScope.launch {
                // Only building the LiveData wrapper runs on the IO dispatcher; the observer is
                // attached on the main thread, tied to this activity's lifecycle.
                val liveData: LiveData<List<GarvoriaEntity>>? =  withContext(Dispatchers.IO){ getBraroZaLiveData()}
                // Each database emission clears and rebuilds braroZa from scratch, so the list
                // always mirrors the latest query result instead of accumulating entries.
                liveData?.observe(this@MyGarvoRiaViewsActivty){ it ->
                    braroZa.clear()
                    // The indicator is hidden when the raw request list (before deduplication) has
                    // exactly one entry. Because this is set inside the loop, an empty emission
                    // leaves it unchanged.
                    it.forEach {
                        if (garvoRiaNames.size == 1) {
                            pageIndicator.visibility = View.INVISIBLE
                        } else {
                            pageIndicator.visibility = View.VISIBLE
                        }
                        // An entity is added once for each unique request whose type equals its
                        // garvoriaType. For example, two requests of type 1 add a type-1 entity
                        // twice.
                        uniqueBraroZa.forEach { names ->
                            if (names.type == it.garvoriaType) {
                                braroZa.add(it)
                            }
                        }
                    }
                    // Each emission builds a new adapter rather than notifying the old one, and
                    // also reassigns viewPagers, which onGarvoRiaDetails uses.
                    viewPagers = GarvoRiaAdapter(braroZa, this@MyGarvoRiaViewsActivty)
                    viewPager2.adapter = viewPagers
                    pageIndicator.setViewPager2(viewPager2)
                    viewPager2.offscreenPageLimit = 1
                }
            }
        }

        // When an "id" extra is present, the card passed as "garvoria" is shown on its own with
        // the indicator hidden; the cast fails if that extra is missing or not a GarvoriaEntity.
        if (intent.getStringExtra("id") != null) {
            SessionPrefs.getInstance(this).getAccessToken()
            pageIndicator.visibility = View.INVISIBLE
            // This entity goes into braroZa right away. When the database observer is also
            // running, its first emission clears braroZa and drops this entity.
            selectedGarvoRia = intent.getSerializableExtra("garvoria") as GarvoriaEntity
            braroZa.add(selectedGarvoRia)
        }
        // This runs synchronously before any database emission, so the pager first shows whatever
        // braroZa holds at this point: the single entity, or nothing.
        viewPagers = GarvoRiaAdapter(braroZa, this@MyGarvoRiaViewsActivty)
        viewPager2.adapter = viewPagers
        pageIndicator.setViewPager2(viewPager2)
        // Keeps one page on each side of the visible page created and attached.
        viewPager2.offscreenPageLimit = 1

    }

    /**
     * The keep-awake flag is cleared when the activity leaves the foreground and set again in
     * onResume. The brightness override is not reset here.
     */
    override fun onPause() {
        super.onPause()
        setKeepScreenOn(false)
    }

    override fun onResume() {
        super.onResume()
        setScreenBrightness(1f)
        setKeepScreenOn(true)
    }

    /**
     * The error list is not shown; the dialog uses fixed title and message strings, and its only
     * button finishes the activity.
     */
    override fun showErrors(errors: List<FGErrorCode>) {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle(getString(StringResourceIds.error_dialog_title))
        alertDialog.setMessage(getString(StringResourceIds.error_dialog_message))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.error_dialog_button)
        ) { dialogInterface, i ->
            finishOnErrorConfirm(
                this,
                dialogInterface,
                i
            )
        }
        alertDialog.show()
    }

    override fun showUserFriendlyErrors(
        exception: UserFriendlyException,
        dialogTitle: String?,
        dialogMessage: String?,
        onDialogDismissAction: (() -> Unit)?,
        onDialogPositiveButtonAction: (() -> Unit)?
    ) {

    }

    /**
     * Works like showErrors: the throwable is not shown, and confirming the dialog finishes the
     * activity.
     */
    override fun showException(exception: Throwable) {
        val alertDialog: AlertDialog = AlertDialog.Builder(this).create()
        alertDialog.setTitle(getString(StringResourceIds.error_dialog_title))
        alertDialog.setMessage(getString(StringResourceIds.error_dialog_message))
        alertDialog.setButton(
            DialogInterface.BUTTON_POSITIVE, getString(StringResourceIds.error_dialog_button)
        ) { dialogInterface, i ->
            finishOnExceptionConfirm(
                this,
                dialogInterface,
                i
            )
        }
        alertDialog.show()
    }

    /**
     * Hides the loading indicator and takes no other action.
     */
    override fun onFailure(exception: Exception) {
        progresbar.visibility = View.GONE
    }
}
