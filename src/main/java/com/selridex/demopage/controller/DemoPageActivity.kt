/*
 * Shows one feature demo screen whose logo, texts, button label, toolbar flag and optional custom
 * layout all arrive as intent extras written by the companion launchers. onCreate reads those
 * extras, picks the layout, then hands the values to the injected presenter, which calls back
 * through onDemoConfirmed or onDemoClosed. Both callbacks record in preferences that this demo was
 * seen, keyed mainly on the logo resource, and finish with a result carrying position and
 * previous_position for the caller's onActivityResult. Injection through initContent has to happen
 * before onCreate reaches the presenter, since both injected fields are lateinit.
 */
package com.selridex.demopage.controller

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import app.ui.binding2.DemoPageBinding
import app.demopage.di.DemoPageModule
import demopagepresenter.DemoPagePresenter
import demoview.DemoPageView
import javax.inject.Inject
import logging.Logger

class DemoPageActivity : BaseActivity(), DemoPageView {

    @Inject lateinit var mPresentation: DemoPagePresenter
    @Inject lateinit var mPreferencesManager: PreferencesManager

    private lateinit var binding: DemoPageBinding
    /**
     * Zero stands for no previous position: onDemoConfirmed only builds its own result intent when
     * this is non-zero.
     */
    private var previousPosition = 0

    private var demoLogo: Int = 0
    private var demoTitle: Int = 0
    private var demoSubtitle: Int = 0
    private var demoMainText: Int = 0
    private var demoButtonText: Int = 0
    private var showToolbar: Boolean = false
    /**
     * -1 means no custom layout was supplied, so onCreate inflates DemoPageBinding instead.
     */
    private var layoutResourceId: Int = -1

    companion object LAUNCHER {

        /**
         * The four required extras are always written and each nullable one only when given, so
         * readDemoExtras falls back to its defaults for any that are left out.
         */
        private fun putDemoExtras(
            intent: Intent,
            @DrawableRes demoLogo: Int,
            @StringRes demoTitle: Int,
            @StringRes demoSubtitle: Int,
            @StringRes demoMainText: Int,
            @StringRes demoButtonText: Int? = null,
            demoShowToolbar: Boolean? = null,
            tripId: Int? = null,
            @LayoutRes demoLayoutResourceId: Int? = null
        ) {
            with(intent) {
                putExtra("demo_logo", demoLogo)
                putExtra("demo_title", demoTitle)
                putExtra("demo_subtitle", demoSubtitle)
                putExtra("demo_main_text", demoMainText)

                tripId?.let { putExtra("trip_id", it) }
                demoButtonText?.let { putExtra("demo_button_text", it) }
                demoShowToolbar?.let {
                    putExtra("demo_show_toolbar", it)
                }
                demoLayoutResourceId?.let {
                    putExtra("demo_layout_resource_id", it)
                }
            }
        }

        /**
         * Activity variant: it sends no button text, trip id, custom layout or previous position,
         * so the screen uses the default layout and onDemoConfirmed returns the launching intent
         * as its result.
         */
        fun startDemo(
            activity: AppCompatActivity,
            position: Int,
            @DrawableRes demoLogo: Int,
            @StringRes demoTitle: Int,
            @StringRes demoSubtitle: Int,
            @StringRes demoMainText: Int,
            requestCode: Int,
            demoShowToolbar: Boolean?
        ) {
            val intent = Intent(activity, DemoPageActivity::class.java).apply {
                putExtra("position", position)
            }
            putDemoExtras(
                intent,
                demoLogo,
                demoTitle,
                demoSubtitle,
                demoMainText,
                demoShowToolbar = demoShowToolbar
            )
            activity.startActivityForResult(intent, requestCode)
        }

        /**
         * Fragment variant that accepts every optional extra; launching through
         * fragment.startActivityForResult delivers the result to the fragment rather than to its
         * activity.
         */
        fun startDemoFromFragment(
            fragment: Fragment,
            position: Int,
            @DrawableRes demoLogo: Int,
            @StringRes demoTitle: Int,
            @StringRes demoSubtitle: Int,
            @StringRes demoMainText: Int,
            requestCode: Int,
            @StringRes demoButtonText: Int? = null,
            demoShowToolbar: Boolean? = null,
            previousPosition: Int? = null,
            tripId: Int? = null,
            @LayoutRes demoLayoutResourceId: Int? = null
        ) {
            val intent = Intent(fragment.context, DemoPageActivity::class.java).apply {
                putExtra("position", position)
                previousPosition?.run { putExtra("previous_position", this) }
            }
            putDemoExtras(
                intent,
                demoLogo,
                demoTitle,
                demoSubtitle,
                demoMainText,
                demoButtonText,
                demoShowToolbar,
                tripId,
                demoLayoutResourceId
            )
            fragment.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Absent required extras read as 0; absent optional ones fall back to -1 for button text and
     * layout, and to false for the toolbar.
     */
    private fun readDemoExtras() {
        intent?.extras?.apply {
            demoLogo = getInt("demo_logo")
            demoTitle = getInt("demo_title")
            demoSubtitle = getInt("demo_subtitle")
            demoMainText = getInt("demo_main_text")
            demoButtonText = getInt("demo_button_text", -1)
            showToolbar = getBoolean("demo_show_toolbar", false)
            layoutResourceId = getInt("demo_layout_resource_id", -1)
        }
    }

    // Records in the preferences that the current demo has been seen
    private fun showDemoView() {
        // The seat reservation logo serves two demos, so the title tells them apart; logos not
        // listed fall back to matching the title, and a demo matching neither records nothing.
        when (demoLogo) {
            R.drawable.seat_reservation_demo -> if (demoTitle == R.string.single_selection_demo_title) {
                mPreferencesManager.setSingleSelectionFaresDemoViewStatus(true)
            } else {
                mPreferencesManager.setSeatSelectedDemoViewStatus(true)
            }
            R.drawable.plus_bus_demo -> mPreferencesManager.setCaltaRenDemoViewStatus(true)
            R.drawable.bike_space_demo -> mPreferencesManager.setBikeSpaceDemoViewStatus(true)
            R.drawable.ticket_delivery_demo_itso -> mPreferencesManager.setITSOElviRiaDemoStatus(
                true
            )
            R.drawable.ticket_delivery_demo -> mPreferencesManager.setElviRiaDemoStatus(true)
            R.drawable.travel_card_demo -> mPreferencesManager.setTravelCardDemoViewStatus(true)
            else -> {
                if (demoTitle == R.string.google_pay_demo_title) {
                    mPreferencesManager.setWalletDemoStatus(true)
                } else if (demoTitle == R.string.load_ticket_onto_itso_smartcard_demo_title) {
                    mPreferencesManager.setLoadTicketOntoITSOSmartcardDemoStatus(true)
                }
            }
        }
    }

    override fun onDemoConfirmed() {
        showDemoView()
        // Example: opened with previous_position 3, the result carries position and 3; opened
        // without it, the launching intent itself is returned with all its extras.
        if (previousPosition != 0) {
            val result = Intent().apply {
                putExtra("position", position)
                putExtra("previous_position", previousPosition)
            }
            setResult(Activity.RESULT_OK, result)
        } else {
            setResult(Activity.RESULT_OK, intent)
        }
        finish()
    }

    /**
     * Marks the demo as seen before delegating, so closing still counts as viewed but reports
     * RESULT_CANCELED through onBackPressed.
     */
    override fun onDemoClosed() {
        showDemoView()
        onBackPressed()
    }

    override fun onBackPressed() {
        val result = Intent().apply {
            putExtra("position", this@DemoPageActivity.position)
            putExtra("previous_position", previousPosition)
        }
        setResult(Activity.RESULT_CANCELED, result)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Has to run before setContentView, since layoutResourceId decides which layout is
        // inflated.
        readDemoExtras()

        if (layoutResourceId != -1) {
            setContentView(layoutResourceId)
        } else {
            // binding is assigned only on this branch, so code that reads it must not run when a
            // custom layout was supplied.
            binding = DemoPageBinding.inflate(layoutInflater)
            setContentView(binding.root)
        }

        // position and previous_position are read apart from readDemoExtras; a missing key keeps
        // the current value, and a missing bundle is only logged.
        intent.extras?.apply {
            if (containsKey("position")) {
                position = getInt("position")
            }
            if (containsKey("previous_position")) {
                previousPosition = getInt("previous_position")
            }
        } ?: run {
            Logger.log("Bundle was empty")
        }

        // The content view holds either layout, so the presenter binds its views from there.
        mPresentation.onViewCreated(findViewById(android.R.id.content), savedInstanceState)

        // Button text may be -1 here when none was passed; the presenter receives it unchanged.
        mPresentation.setupDemo(
            demoLogo,
            demoTitle,
            demoSubtitle,
            demoMainText,
            demoButtonText,
            showToolbar
        )
    }

    override fun onDestroy() {
        super.onDestroy()
        // Forwards destruction to the presenter after the framework's own teardown.
        mPresentation.onDestroy()
    }

    override fun initContent() {
        // Builds the demo subcomponent with this activity as its argument and fills both @Inject
        // fields.
        App.getInstance().appComponent.plus(DemoPageModule(this))
            .inject(this)
    }
}
