/*
 * Shows the train service filter as a preference list and returns RESULT_OK or RESULT_CANCELED to
 * the caller. The injected presenter drives the screen: it is attached in onCreate and detached in
 * onDestroy. It sets the apply button's text through setButtonText and is told of cancel and apply
 * clicks, while finishWithResult and dismiss end the activity with the matching result.
 */
package com.selridex.main.tabs.tickets.rail.screens.serviceselection.filter.mvp

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.preference.PreferenceFragmentCompat
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseActivity
import com.selridex.app.persistence.PreferencesManager
import app.config2.ResourceProvider
import app.ui.binding2.SelectServiceFilterBinding
import app.servicefilter.ServiceFilterScreen
import app.servicefilter.ServiceFilterView
import app.servicefilter.host.ServiceFilterHost
import javax.inject.Inject

class SelectServiceFilterActivity : BaseActivity(), ServiceFilterScreen {

    @Inject lateinit var presenter: ServiceFilterView
    @Inject lateinit var preferencesManager: PreferencesManager
    @Inject lateinit var analytics: ResourceProvider

    private lateinit var binding: SelectServiceFilterBinding

    override fun initContent() {
        App.getInstance().getAppComponent().plus(ServiceFilterHost(this)).inject(this)
    }
    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SelectServiceFilterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupToolbar()

        // Attached after the binding and toolbar exist, because the presenter may call
        // setButtonText straight away and that writes to the binding.
        presenter.attachView(this)

        // Only on first creation: after recreation the fragment manager restores the existing
        // FilterPreferencesFragment, and replacing it again would discard the restored one.
        if (savedInstanceState == null) {
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.selectServiceFilterPreferences, FilterPreferencesFragment())
                .commit()
        }
    }

    override fun onDestroy() {
        presenter.detachView()
        super.onDestroy()
    }

    private fun setupToolbar() {
        setSupportActionBar(binding.selectServiceFilterToolbar)

        supportActionBar?.setHomeActionContentDescription(getString(R.string.content_description_cancel_filters))

        // The navigation icon, described as cancelling the filters, asks the presenter to cancel
        // instead of finishing here directly; the activity closes through dismiss or
        // finishWithResult.
        binding.selectServiceFilterToolbar.setNavigationOnClickListener {
            presenter.onCancel()
        }
    }

    /**
     * Each call enables the button and replaces its click listener, so repeated calls leave a
     * single handler that calls presenter.onApply.
     */
    override fun setButtonText(text: String) {
        with(binding.showTrainsButton) {
            btnAction.text = text
            btnAction.isEnabled = true
            btnAction.setOnClickListener { presenter.onApply() }
        }
    }

    override fun finishWithResult() {
        setResult(Activity.RESULT_OK)
        finish()
    }

    override fun dismiss() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    /**
     * Preference screen filled from the select_service_filter_preferences XML. It hides the view
     * with id toolbar inside its own layout and separates rows with the list row divider drawable.
     */
    class FilterPreferencesFragment : PreferenceFragmentCompat() {
        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)

            val toolbar = view.findViewById<View>(R.id.toolbar)
            toolbar.visibility = View.GONE

            val dividerDrawable = resources.getDrawable(R.drawable.bg_list_row_divider, null)
            setDivider(dividerDrawable)
        }

        override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
            setPreferencesFromResource(R.xml.select_service_filter_preferences, rootKey)
        }
    }
}
