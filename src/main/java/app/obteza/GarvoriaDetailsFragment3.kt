/*
 * Shows the benefit lines, eligibility note and buy buttons for the garvoria whose name
 * SessionPrefs holds, then sends the user on to GarvoriaDetailsFragment4 or to
 * GarvoriaInfoFragment. onViewCreated creates the SessionPrefs first, then calls
 * showGarvoriaDetails, wires the toolbar, key and click listeners, and last sets the title.
 * showGarvoriaDetails matches the name against GarvoriaType display names to choose the text and
 * the visible rows. It then calls showDurationPrices, which labels the buttons from the stored
 * garvoria's price list. A buy click writes that button's label back into SessionPrefs as
 * garvoriaPriceYear, which is the state the next step shares with this one.
 */
package app.obteza

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.di4.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.binding.ScreenMainBinding
import javax.inject.Inject
import com.firstgreatwestern.R
import garvoria.DurationAndPrice
import garvoria.types.GarvoriaType.GARVORIA_16_17
import garvoria.types.GarvoriaType.GARVORIA_16_25
import garvoria.types.GarvoriaType.GARVORIA_26_30
import garvoria.types.GarvoriaType.GARVORIA_DEVONCORNWALL
import garvoria.types.GarvoriaType.GARVORIA_FAMILY_FRIENDS
import garvoria.types.GarvoriaType.GARVORIA_NETWORK
import garvoria.types.GarvoriaType.GARVORIA_SENIOR
import garvoria.types.GarvoriaType.GARVORIA_TWO_TOGETHER

/**
 * Shows the benefits and buy options for the garvoria whose name is stored in SessionPrefs. Each
 * buy button stores its own label and then opens the renew-details step (GarvoriaDetailsFragment4).
 */
class GarvoriaDetailsFragment3 : BaseFragment() {
    /**
     * Injected, and used here only to hide loading when the back key is pressed.
     */
    @Inject
    lateinit var presenter: GarvoriaTypesPresenter
    lateinit var binding: ScreenMainBinding
    /**
     * Assigned in onViewCreated before anything reads it, so no handler runs before it is set.
     */
    lateinit var tokenManager: SessionPrefs

    companion object {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ScreenMainBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before showGarvoriaDetails runs, because that method reads both the name
        // and the stored garvoria's price list from it.
        tokenManager = SessionPrefs(requireContext())
        // A missing name becomes an empty string, which matches no branch in either when block, so
        // the layout's own texts stay in place.
        val garvoriaName = tokenManager.garvoriaName.orEmpty()

        showGarvoriaDetails(garvoriaName)

        binding.toolbar.backButton.setOnClickListener { activity?.onBackPressed() }

        // The key listener is installed only if, at this moment, the fragment is visible, not
        // hidden and resumed; otherwise the back key is not intercepted on this view.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
                    // The back key is consumed after hiding the presenter's loading, so it does
                    // not go on to the usual back handling; every other key returns false and
                    // passes through.
                    return if (keyCode == KeyEvent.KEYCODE_BACK) {
                        presenter.hideLoading()
                        true
                    } else {
                        false
                    }
                }
            })
        }

        binding.primaryButton.setOnClickListener {
            // The label set by showDurationPrices (for example the first price entry) is saved as
            // the chosen price, so the next screen can read which option was picked.
            saveToken(binding.primaryButton.text)
            val fragment = GarvoriaDetailsFragment4(false, false)
            (activity as MyAccountContainerActivity).replaceFragment(
                fragment = fragment,
                tagName = "RenewDetailsFragment"
            )
        }

        binding.secondaryButton.setOnClickListener {
            // Same flow as the primary button, but saves the secondary label, which
            // showDurationPrices fills from the second price entry.
            saveToken(binding.secondaryButton.text)
            val fragment = GarvoriaDetailsFragment4(false, false)
            (activity as MyAccountContainerActivity).replaceFragment(
                fragment = fragment,
                tagName = "RenewDetailsFragment"
            )
        }

        // Opens the information screen without saving a price choice.
        binding.overlayLayout.setOnClickListener {
            val fragment = GarvoriaInfoFragment()
            (activity as MyAccountContainerActivity).replaceFragment(
                fragment = fragment, tagName = "TermsAndConditionsPurchaseGarvoria"
            )
        }

        // Matches the name against string resources, and several braroza share one title. A name
        // that matches none leaves the title text as it was.
        when (garvoriaName) {
            // Each branch compares against a string resource, not against the GarvoriaType display
            // names used in showGarvoriaDetails, so both must hold the same text for a garvoria to
            // get its title and its details.
            getString(R.string.garvoria_16_17_name) -> binding.titleText.text = getString(R.string.garvoria_title_16_17_devon_cornwall)
            getString(R.string.garvoria_16_25_name) -> binding.titleText.text = getString(R.string.railcard_title_16_25_26_30)
            getString(R.string.garvoria_26_30_name) -> binding.titleText.text = getString(R.string.railcard_title_16_25_26_30)
            getString(R.string.garvoria_devon_cornwall_name) -> binding.titleText.text = getString(R.string.garvoria_title_16_17_devon_cornwall)
            getString(R.string.garvoria_family_friends_name) -> binding.titleText.text = getString(R.string.garvoria_title_family_friends)
            getString(R.string.garvoria_network_name) -> binding.titleText.text = getString(R.string.garvoria_title_network_senior)
            getString(R.string.garvoria_senior_name) -> binding.titleText.text = getString(R.string.garvoria_title_network_senior)
            getString(R.string.garvoria_two_together_name) -> binding.titleText.text = getString(R.string.garvoria_title_two_together)
        }
    }

    /**
     * The whole button text, such as a label built from years and price, is stored as is; nothing
     * parses it back into numbers.
     */
    private fun saveToken(text: CharSequence) {
        tokenManager.garvoriaPriceYear = text.toString()
    }

    /**
     * Fills the label, toolbar, up to four benefit rows and the eligibility note from fixed text
     * chosen by garvoriaName, then lets the stored price list relabel the buttons.
     */
    private fun showGarvoriaDetails(garvoriaName: String) {
        // The label is the name followed by a suffix from resources.
        binding.labelText.text = "$garvoriaName${getString(R.string.garvoria_label_suffix)}"
        binding.toolbar.titleText.text = garvoriaName

        // These defaults are set before the per-garvoria branch, which may then hide the top panel
        // or show the secondary button.
        binding.topPanel.visibility = View.VISIBLE
        binding.secondaryButton.visibility = View.GONE

        // ageText is reused for each benefit line in turn; only what goes into lines is shown.
        var ageText = ""
        var validateMsg = ""
        // Filled in display order: index 0 goes to footerText, 1 to valueText, 2 to hintText and 3
        // to statusText.
        val lines = arrayListOf<String>()

        when (garvoriaName) {
            // Only this branch takes its texts from string resources; the others use literal text.
            GARVORIA_16_17.displayName -> {
                ageText = getString(R.string.for_those_aged_16_to_17)
                lines.add(ageText)
                ageText = getString(R.string._50_off_including_season_tickets)
                lines.add(ageText)
                validateMsg = getString(R.string.proof_of_eligibility_16_17_id_needed)

                //hide
                binding.rowFive.visibility = View.GONE
                // With only two benefit lines, the fourth and fifth rows are hidden so no empty
                // rows show.
                binding.rowFour.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }

            GARVORIA_16_25.displayName -> {
                ageText = "For those aged 16 to 25"
                lines.add(ageText)
                ageText =
                    "Average annual saving of £199 plus special partner discounts on days out, holidays and theatre and more"
                lines.add(ageText)
                validateMsg =
                    "You will need to provide proof that the cardholder is aged 16 to 25, please have a Passport, Driving Licence or EEA National Identity Card ready."

                binding.rowFive.visibility = View.GONE
                binding.rowFour.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }

            GARVORIA_26_30.displayName -> {
                ageText = "For those aged 26 to 30"
                lines.add(ageText)
                ageText = "Save one-third on most rail fares to travel across Britain for a year"
                lines.add(ageText)
                validateMsg =
                    "You will need to provide proof that the cardholder is aged 26 to 30, please have a Passport, Driving Licence or EEA National Identity Card ready."

                binding.rowFive.visibility = View.GONE
                binding.rowFour.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }

            GARVORIA_DEVONCORNWALL.displayName -> {
                // Replaces the toolbar title that was set from the garvoria name above.
                binding.toolbar.titleText.text = "Devon & Cornwall"
                ageText = "For those aged 16 and over, who live in Devon or Cornwall"
                lines.add(ageText)
                ageText =
                    "Save one-third on Standard Class Anytime or Off-Peak tickets not starting before 08:45* which are wholly within Devon & Cornwall and Devon and Cornwall Day Ranger tickets"
                lines.add(ageText)
                ageText = "Take up to 4 children for flat fare of £2 each"
                lines.add(ageText)
                ageText = "Save one-third off one accompanying adult ticket"
                lines.add(ageText)

                binding.valueLabel.text = "*(also valid on certain earlier trains, from certain stations)"

                // Only the eligibility note is set; the branch leaves topPanel and the button
                // visibility at the defaults set above.
                validateMsg =
                    "You will need to provide proof that the cardholder is a permanent resident of Devon or Cornwall."
            }

            // No validateMsg is set here, so subtitleText ends up empty for this garvoria.
            GARVORIA_FAMILY_FRIENDS.displayName -> {
                ageText = "Children aged 5 to 15 get 60% discount on kids fares"
                lines.add(ageText)
                ageText = "Up to four adults and four children can travel on one card"
                lines.add(ageText)
                ageText =
                    "Average annual saving of £141 plus special partner discounts on days out, holidays, theatre and more"
                lines.add(ageText)

                binding.rowFive.visibility = View.GONE
                binding.topPanel.visibility = View.GONE
                // The only branch that shows the secondary button itself; it still shows its
                // layout text unless a second price entry relabels it.
                binding.secondaryButton.visibility = View.VISIBLE
                binding.valueLabel.visibility = View.GONE
            }

            GARVORIA_NETWORK.displayName -> {
                ageText = "For those travelling in the South East"
                lines.add(ageText)
                ageText =
                    "Average annual saving of £191 plus partner discounts on days out, theatre and more"
                lines.add(ageText)

                // Hides the top panel and, with two lines, the fourth and fifth rows as well.
                binding.topPanel.visibility = View.GONE
                binding.rowFive.visibility = View.GONE
                binding.rowFour.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }

            GARVORIA_SENIOR.displayName -> {
                ageText = "For those aged 60 and over"
                lines.add(ageText)
                ageText =
                    "Average annual saving of £125 plus special partner discounts on days out, holidays, theatre and more"
                lines.add(ageText)
                validateMsg =
                    "You will need to provide proof that the cardholder is aged 60 or over, please have a Passport, Driving Licence or EEA National Identity Card ready."

                binding.rowFour.visibility = View.GONE
                binding.rowFive.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }

            // Three lines fill rows up to hintText, so rowFour stays visible for statusText while
            // rowFive is hidden; no eligibility note is set.
            GARVORIA_TWO_TOGETHER.displayName -> {
                ageText = "For two named people travelling together"
                lines.add(ageText)
                ageText = "Both people travelling are aged 16 or over"
                lines.add(ageText)
                ageText =
                    "Average annual saving of £129 plus special partner discounts on days out, holidays, theatre and more"
                lines.add(ageText)
                binding.topPanel.visibility = View.GONE
                binding.rowFive.visibility = View.GONE
                binding.valueLabel.visibility = View.GONE
            }
        }

        // getOrElse gives an empty string for any index past the end; for example a two-line
        // garvoria leaves hintText and statusText blank.
        binding.footerText.text = lines.getOrElse(0) { "" }
        binding.valueText.text = lines.getOrElse(1) { "" }
        binding.hintText.text = lines.getOrElse(2) { "" }
        binding.statusText.text = lines.getOrElse(3) { "" }

        binding.subtitleText.text = validateMsg
        // Runs after the branch above, so a second price entry makes the secondary button visible
        // for every garvoria type. With no stored garvoria, the buttons keep their layout text.
        tokenManager.getGarvoria()?.let { showDurationPrices(it.durationAndPriceList) }
    }

    /**
     * Uses at most the first two entries: an empty list changes nothing, one entry sets only the
     * primary button, and any entries after the second are ignored.
     */
    private fun showDurationPrices(durationsList: ArrayList<DurationAndPrice>) {
        if (durationsList.isNotEmpty()) {
            // The months are divided by 12 and the price by 100 to form the label, so an entry of
            // 24 months and 6000 reads as 2 years at £60.
            binding.primaryButton.text =
                "Buy ${durationsList[0].durationMonths / 12} Year £${durationsList[0].price / 100}"
            binding.primaryButton.visibility = View.VISIBLE
            if (durationsList.size > 1) {
                binding.secondaryButton.text =
                    "Buy ${durationsList[1].durationMonths / 12} Year £${durationsList[1].price / 100}"
                binding.secondaryButton.visibility = View.VISIBLE
            }
        }
    }
}
