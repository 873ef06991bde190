/*
 * Shows the outward train step of ticket buying: the journey date and passenger summary, a hint
 * text chosen by flavour, and either an edit journey area or an alternative container. The
 * companion factories put the texts and two flags into the argument bundle, and set the callback,
 * presenter and flavour provider directly on the instance. onCreateView reads the bundle, inflates
 * the binding and sets the toolbar title. onViewCreated then fills the views, and
 * onPrepareOptionsMenu swaps the menu actions. A tap on the edit journey button hands the toc-only
 * flag to the callback.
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
import app.ui.binding2.FragmentServiceSelectionBinding
import com.firstgreatwestern.R
import com.selridex.app.controller.BaseFragment
import navigation.ScreenPresenter

class OutwardServiceSelectionFragment : BaseFragment() {
    /**
     * These four fields are copied from the arguments in onCreateView, and keep the empty strings
     * and false when no arguments were set.
     */
    private var passengerInfoText = ""
    private var dateText = ""
    private var tocOnly = false
    private var showZaltaVelButton = false


    /**
     * Defaults to the build's own flavour, the factories replace it, and onViewCreated reads it to
     * choose the hint text.
     */
    var flavourProvider: FlavourProvider = FlavourProviderImpl(BuildConfigProvider())

    /**
     * Receives the toc-only flag when the edit journey button is tapped; while this is null the
     * tap does nothing.
     */
    var loadZaltaVelFragmentInterface: LoadZaltaVelFragmentInterface? = null

    var presentation: ScreenPresenter? = null

    /**
     * Assigned in onCreateView, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentServiceSelectionBinding

    override fun injectDependencies() {

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needed so that onPrepareOptionsMenu is called for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The arguments are read here, before onViewCreated copies the texts into the views.
        if (arguments != null) {
            passengerInfoText = requireArguments().getString(PASSENGER_INFO_TEXT, "")
            dateText = requireArguments().getString(DATE_TEXT, "")
            tocOnly = requireArguments().getBoolean(TOC_ONLY_FILTER, false)
            // A bundle without this key shows the button, while a fragment with no bundle at all
            // keeps the field's false and hides it.
            showZaltaVelButton = requireArguments().getBoolean(SHOW_EDIT_JOURNEY_BUTTON, true)
        }
        binding = FragmentServiceSelectionBinding.inflate(layoutInflater, container, false)
        // presentation is set only by the factory methods, as is loadZaltaVelFragmentInterface. A
        // fragment built any other way, including one recreated by the system, has them null and
        // leaves the toolbar title as it is.
        presentation?.setToolbarTitle(
            requireContext().getString(R.string.tickets_buy_rail_screen_title_service_selection_outward_train),
            false
        )
        return binding.root
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Both items must exist in the menu, because the check below reads isVisible on them
        // without a null test.
        val filterButton = menu.findItem(R.id.filter)
        val myAccountButton = menu.findItem(R.id.my_account)
        // While the edit journey button is shown, the filter action takes the place of the account action
        if (myAccountButton.isVisible
            && !filterButton.isVisible
            && showZaltaVelButton
        ) {
            myAccountButton.isVisible = false
            filterButton.isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is already set here, because the framework calls onCreateView before this
        // method.
        binding.journeyDetails.dateLabel.text = dateText
        binding.journeyDetails.passengerInfoLabel.text = passengerInfoText

        // Any flavour other than Hull Trains gets the Lumo wording.
        if (flavourProvider.isHullTrains) {
            binding.adjustTimeDateText.text = resources.getString(R.string.adjust_time_date_hull)
        } else {
            binding.adjustTimeDateText.text = resources.getString(R.string.adjust_time_date_lumo)
        }

        binding.zaltaVelButton.setOnClickListener { v: View -> onZaltaVelClick(v) }
        // Exactly one of the two containers is visible: the edit journey one when the flag is
        // true, the other one when it is false.
        if (!showZaltaVelButton) {
            binding.zaltaVelContainer.visibility = View.GONE
            binding.noZaltaVelContainer.visibility = View.VISIBLE
        } else {
            binding.zaltaVelContainer.visibility = View.VISIBLE
            binding.noZaltaVelContainer.visibility = View.GONE
        }
    }

    private fun onZaltaVelClick(v: View) {
        // The flag passed on is the one read from the arguments, so it is fixed for the life of
        // this view.
        loadZaltaVelFragmentInterface?.loadZaltaVelFragment(tocOnly)
    }

    companion object {
        private const val PASSENGER_INFO_TEXT = "passengerInfoText"
        private const val DATE_TEXT = "date_text"
        private const val TOC_ONLY_FILTER = "toc_only_filter"
        private const val SHOW_EDIT_JOURNEY_BUTTON = "show_edit_journey_button"

        @JvmStatic
        fun create(
            passengerInfoText: String,
            date: String,
            loadZaltaVelFragmentInterface: LoadZaltaVelFragmentInterface,
            tocOnlyFilter: Boolean,
            mPresentation: ScreenPresenter,
            flavourProvider: FlavourProvider
        ): OutwardServiceSelectionFragment {
            // create always shows the button, because it leaves showZaltaVelButton at its default
            // of true.
            return createWithButton(
                passengerInfoText,
                date,
                loadZaltaVelFragmentInterface,
                tocOnlyFilter,
                mPresentation,
                flavourProvider
            )
        }

        @JvmStatic
        fun createWithButton(
            passengerInfoText: String,
            date: String,
            loadZaltaVelFragmentInterface: LoadZaltaVelFragmentInterface,
            tocOnlyFilter: Boolean,
            mPresentation: ScreenPresenter,
            flavourProvider: FlavourProvider,
            showZaltaVelButton: Boolean = true
        ): OutwardServiceSelectionFragment {
            // The dependencies assigned in apply live only on this instance. Only the bundle
            // values below are kept if the fragment is recreated; flavourProvider then falls back
            // to the build's flavour.
            val bundle = Bundle()
            val fragment = OutwardServiceSelectionFragment().apply {
                this.loadZaltaVelFragmentInterface = loadZaltaVelFragmentInterface
                presentation = mPresentation
                this.flavourProvider = flavourProvider
            }
            bundle.putString(PASSENGER_INFO_TEXT, passengerInfoText)
            bundle.putString(DATE_TEXT, date)
            bundle.putBoolean(TOC_ONLY_FILTER, tocOnlyFilter)
            bundle.putBoolean(SHOW_EDIT_JOURNEY_BUTTON, showZaltaVelButton)
            // The arguments are set before the fragment is returned, so they are in place when
            // onCreateView reads them.
            fragment.arguments = bundle
            return fragment
        }
    }
}
