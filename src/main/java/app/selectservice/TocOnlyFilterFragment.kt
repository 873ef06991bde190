/*
 * Shows one switch for the toc-only filter, with a label chosen by flavour, and acts on the first
 * change of that switch. onCreateView inflates the binding, reads the starting state from the
 * arguments, and sets the label and toolbar title. onViewCreated checks the switch to that state
 * before it attaches the listener. A change writes the new value to SessionPrefs, posts it to the
 * parent fragment manager under SWITCH_RESULT with the key SWITCH_STATE, and pops the back stack.
 * The companion create method puts the flag in the arguments and sets the flavour provider and
 * presenter on the instance.
 */
package app.selectservice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import app.config2.BuildConfigProvider
import app.config2.FlavourProvider
import app.config2.FlavourProviderImpl
import app.ui.binding2.FragmentTocFilterBinding
import com.firstgreatwestern.R
import com.selridex.app.controller.BaseFragment
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import navigation.ScreenPresenter

class TocOnlyFilterFragment : BaseFragment() {
    var flavourProvider: FlavourProvider = FlavourProviderImpl(BuildConfigProvider())

    var presentation: ScreenPresenter? = null

    /**
     * This is the starting state for the switch, and it stays false when there are no arguments or
     * the key is missing.
     */
    private var tocOnlyFilter = false

    lateinit var binding: FragmentTocFilterBinding


    override fun injectDependencies() {

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentTocFilterBinding.inflate(inflater, container, false)

        if (arguments != null) {
            tocOnlyFilter = requireArguments().getBoolean(TOC_ONLY_FILTER)
        }

        if (flavourProvider.isHullTrains) {
            binding.tocOnlyLabel.text = requireContext().getString(R.string.hull_trains_only)
        } else {
            binding.tocOnlyLabel.text = requireContext().getString(R.string.lumo_trains_only)
        }

        // Only create sets presentation, so a fragment that the system re-created leaves the
        // toolbar title as it is.
        presentation?.setToolbarTitle(requireContext().getString(R.string.filter), false)
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val myAccountButton = menu.findItem(R.id.my_account)
        // Unlike the outward screen, this screen allows the account item to be missing from the
        // menu.
        if (myAccountButton != null && myAccountButton.isVisible) {
            myAccountButton.isVisible = false
        }
        super.onPrepareOptionsMenu(menu)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tokenManager = SessionPrefs.getInstance(requireContext())
        // The switch is set before the listener is attached, so restoring the first state does not
        // save it, post a result or close the screen.
        binding.tocOnlySwitch.isChecked = tocOnlyFilter
        // Persist the choice, hand it back to the parent and close the filter screen
        binding.tocOnlySwitch.setOnCheckedChangeListener { _, isChecked ->
            tokenManager.setTocOnlyFilter(isChecked)
            val result = Bundle().apply {
                putBoolean(SWITCH_STATE, isChecked)
            }
            // A listener must register on the same string as SWITCH_RESULT, which is private here,
            // to receive this value.
            parentFragmentManager.setFragmentResult(SWITCH_RESULT, result)
            // Each toggle closes the filter screen, so only one change can be made on each visit.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        private const val TOC_ONLY_FILTER = "tocOnlyFilter"
        private const val SWITCH_STATE = "switch_state"
        private const val SWITCH_RESULT = "switch_result"

        @JvmStatic
        fun create(
            tocOnlyFilter: Boolean,
            flavourProvider: FlavourProvider,
            mPresentation: ScreenPresenter
        ): TocOnlyFilterFragment {
            // Only tocOnlyFilter survives recreation. flavourProvider and presentation are plain
            // fields set on this instance; a re-created fragment reads the build's flavour and has
            // no presentation.
            val args = Bundle()
            val fragment = TocOnlyFilterFragment()
            args.putBoolean(TOC_ONLY_FILTER, tocOnlyFilter)
            fragment.flavourProvider = flavourProvider
            fragment.arguments = args
            fragment.presentation = mPresentation
            return fragment
        }
    }
}
