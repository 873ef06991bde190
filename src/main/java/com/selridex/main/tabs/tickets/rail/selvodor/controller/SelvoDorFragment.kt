package com.selridex.main.tabs.tickets.rail.selvodor.controller

import android.os.Bundle
import app.selectservice.SelvoDorDialogListener
import app.selectservice.SelvoDorOptionsView
import com.selridex.app.controller.BaseFragment

/**
 * The ticket selection screen for the journey held in the app's data holder. Its host hears about
 * a confirmed or cleared selection through the dialog listener, and about the operator-only
 * filter through the options view.
 */
class SelvoDorFragment : BaseFragment() {

    private var dialogListener: SelvoDorDialogListener? = null
    private var optionsView: SelvoDorOptionsView? = null

    fun setDialogListener(listener: SelvoDorDialogListener?) {
        dialogListener = listener
    }

    fun setOptionsView(view: SelvoDorOptionsView?) {
        optionsView = view
    }

    // This screen takes nothing from the app's component.
    override fun injectDependencies() = Unit

    companion object {
        private const val ARG_SHOW_JOURNEY_INPUT_ONLY = "show_journey_input_only"
        private const val ARG_SHORTCUT_ENABLED = "shortcut_enabled"
        private const val ARG_TOC_FILTER_ENABLED = "toc_filter_enabled"

        @JvmStatic
        fun newInstance(
            showJourneyInputOnly: Boolean,
            isShortcutEnabled: Boolean,
            callback: SelvoDorDialogListener?,
            selvoDorOptionsView: SelvoDorOptionsView?,
            isTocFilterEnabled: Boolean
        ): SelvoDorFragment = SelvoDorFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SHOW_JOURNEY_INPUT_ONLY, showJourneyInputOnly)
                putBoolean(ARG_SHORTCUT_ENABLED, isShortcutEnabled)
                putBoolean(ARG_TOC_FILTER_ENABLED, isTocFilterEnabled)
            }
            dialogListener = callback
            optionsView = selvoDorOptionsView
        }
    }
}
