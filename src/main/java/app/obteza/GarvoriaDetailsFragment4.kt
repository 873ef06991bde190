/*
 * Lets the user say whether they already hold an in-date garvoria of the type stored in
 * SessionPrefs, then routes them to the matching next screen. onViewCreated fills the header and
 * price panel through bindGarvoriaType and wires the clicks. The two radio handlers and onResume
 * keep userHasCard, the checked radios, their tints and the container backgrounds in step. On
 * continue the fragment replaces itself with the existing-card or add-details screen. It then
 * sends a copy of the activity's garvoria details, carrying the card answer and validityMonths, to
 * the attached AddressCallback.
 */
package app.obteza

import android.content.Context
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.binding.FrameSelectionBinding
import app.di4.BaseFragment
import app.garvoria.GarvoriaEntity
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import garvoria.types.GarvoriaType
import ui.DateUtils2
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds

/**
 * userHasCard decides the route on continue and which radio onResume checks. userHasCardDetails is
 * saved and restored alongside it. It and garvoriaDetails are handed on to the next fragment. All
 * three default to null, so the class can also be built with no arguments.
 */
class GarvoriaDetailsFragment4(var userHasCard: Boolean? = null, private var userHasCardDetails: Boolean? = null, val garvoriaDetails : GarvoriaEntity? = null) : BaseFragment() {
    lateinit var presenter: GarvoriaTypesPresenter

    /**
     * Assigned in onViewCreated; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tokenManager: SessionPrefs

    lateinit var binding: FrameSelectionBinding
    private var listener: AddressCallback? = null

    /**
     * Stays 0 unless bindGarvoriaType parses a price, and publishCardState sends whatever value it
     * holds.
     */
    private var validityMonths : Int? = 0

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Stays null when the host does not implement AddressCallback, and then publishCardState
        // sends nothing.
        listener = context as? AddressCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores only the keys onSaveInstanceState wrote, so a missing key leaves the
        // constructor value, which may be null, instead of becoming false.
        savedInstanceState?.let {
            if (it.containsKey("userHasCard")) userHasCard = it.getBoolean("userHasCard")
            if (it.containsKey("userHasCardDetails")) userHasCardDetails = it.getBoolean("userHasCardDetails")
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Null answers are not written at all, which is why onCreate checks containsKey before
        // reading.
        userHasCard?.let { outState.putBoolean("userHasCard", it) }
        userHasCardDetails?.let { outState.putBoolean("userHasCardDetails", it) }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FrameSelectionBinding.inflate(layoutInflater, container, false)
        return binding.root
    }




    /**
     * secondRadio stands for already having a card. userHasCard is set on every click. The radios,
     * tints and backgrounds change only when secondRadio is checked after the click.
     */
    private fun selectHasCardOption(view: View) {
        userHasCard = true
        if(binding.secondRadio.isChecked){
            binding.firstRadio.isChecked = false
            updateRadioTint(true)
            binding.firstContainer.setBackgroundResource(R.drawable.radioUnselected)
            binding.secondContainer.setBackgroundResource(if (binding.secondRadio.isChecked) R.drawable.radioSelected else R.drawable.radioUnselected)
        }
    }

    /**
     * Mirror of selectHasCardOption for firstRadio, the no-card choice: userHasCard becomes false,
     * and the visuals switch only while firstRadio is checked.
     */
    private fun selectNoCardOption(view: View) {
        userHasCard = false
        if(binding.firstRadio.isChecked){
        binding.secondRadio.isChecked = false
                updateRadioTint(false)
            binding.secondContainer.setBackgroundResource(R.drawable.radioUnselected)
        binding.firstContainer.setBackgroundResource(if (binding.firstRadio.isChecked) R.drawable.radioSelected else R.drawable.radioUnselected)
        }
    }

    /**
     * Reapplies the stored answer each time the screen comes back, so a restored or passed-in
     * userHasCard shows on the matching radio.
     */
    override fun onResume() {
        super.onResume()

        if (userHasCard == true) {
            binding.secondRadio.isChecked = true
            binding.firstRadio.isChecked = false

            updateRadioTint(true)
            binding.firstContainer.setBackgroundResource(R.drawable.radioUnselected)
            binding.secondContainer.setBackgroundResource(if (binding.secondRadio.isChecked) R.drawable.radioSelected else R.drawable.radioUnselected)

        } else {
            // Both null and false land here, so with no answer yet the no-card radio starts
            // checked. userHasCard itself stays null until a radio is clicked.
            binding.firstRadio.isChecked = true

            binding.secondRadio.isChecked = false
            updateRadioTint(false)
            binding.secondContainer.setBackgroundResource(R.drawable.radioUnselected)
            binding.firstContainer.setBackgroundResource(if (binding.firstRadio.isChecked) R.drawable.radioSelected else R.drawable.radioUnselected)

        }

    }

    /**
     * The chosen radio gets radioSelectedTint and the other gets radioUnselectedTint; hasCard true
     * means secondRadio is the chosen one.
     */
    private fun updateRadioTint(hasCard: Boolean) {
        if (hasCard) {
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.radioSelectedTint)
            )
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.radioUnselectedTint)
            )
        } else {
            binding.firstRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.radioSelectedTint)
            )
            binding.secondRadio.buttonTintList = ColorStateList.valueOf(
                ContextCompat.getColor(requireContext(), R.color.radioUnselectedTint)
            )
        }
    }

    private fun onContinueClicked(view: View) {
        // busy is true only on the existing-card route; null and false both clear it.
        MyAccountContainerActivity.busy = userHasCard == true
        // A null answer counts as no card, so the add-details screen opens.
        if(userHasCard == true){
            (activity as MyAccountContainerActivity).replaceFragment(
                ExistingGarvoriaFragment(userHasCard, userHasCardDetails, garvoriaDetails),
                "ExistingGarvoriaDetailsFragment"
            )
        }else{
            (activity as MyAccountContainerActivity).replaceFragment(
                AddGarvoriaDetailsFragment(isRenewal = userHasCard, flowCheckRem = userHasCardDetails, flowState = garvoriaDetails),
                "UserDetailsFragment"
            )
        }
        // Sends the answer on both routes, after the replace call.
        publishCardState()
    }


    private fun onCancelClicked(view: View) {
        "onViewCreated: $userHasCardDetails"
        // With a card the whole activity closes. Otherwise the back stack is popped up to and
        // including the entry named "MyGarvoriaChooseForFragment".
        if(userHasCard == true){
            (activity as MyAccountContainerActivity).finish()
        }else{
            (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
                "MyGarvoriaChooseForFragment",
                FragmentManager.POP_BACK_STACK_INCLUSIVE
            )
        }

    }

    /**
     * Nothing is sent when the host is not a MyAccountContainerActivity, its garvoriaDetails is
     * null, or no listener is attached. The listener receives the copy with isUserAlreadyHaveCard
     * and durationMonth set.
     */
    private fun publishCardState() {
        "onViewCreated: isUserAlreadyHaveCard $userHasCard ${binding.secondRadio.isChecked}"
        (activity as? MyAccountContainerActivity)?.garvoriaDetails
            ?.copy(
                isUserAlreadyHaveCard = userHasCard,
                durationMonth = validityMonths
            )?.let { listener?.updateGarvoriaDetails(it) }
    }

    private fun bindGarvoriaType(garvoriaType: String?) {
        // parseYearPrice gives a year and price pair, or null. A year of 2, for example, shows "2
        // year, " and sets validityMonths to 24. Without a parsed pair the panel keeps its layout
        // text.
        val priceInfo = DateUtils2.parseYearPrice(tokenManager.garvoriaPriceYear.toString())
        if(priceInfo != null){
            val year = priceInfo.first
            val price = priceInfo.second
            binding.panelBinding.timeText.text = "$year year, "
            binding.panelBinding.headerBinding.text = "£$price"
            validityMonths = (year.toString().toInt())*12
        }
        // These defaults show the raw type name. The when below then swaps the icon and, for the
        // 16-17 type, also the texts.
        binding.includedBinding.headerTitle.text = "Enter Your Details"
        binding.subtitleText.text = "Do you already have a $garvoriaType that is still in date?"
        binding.panelBinding.subtitleText.text = garvoriaType
        // Branches are tried in order and the first equal one wins; a name that matches none
        // leaves the layout's icon in place.
        when (garvoriaType) {

            GarvoriaType.GARVORIA_16_17.displayName -> {
                binding.panelBinding.subtitleText.text = "16-17 Garvoria"
                binding.panelBinding.topRow.setImageResource(R.drawable.garvoria1617)
                binding.subtitleText.text =
                    "Do you already have a 16-17 Garvoria that is still in date?"
            }

            GarvoriaType.GARVORIA_16_25.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.garvoria1625)
            }

            GarvoriaType.GARVORIA_26_30.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.obteza630)
            }

            // This condition is a string resource looked up each time the when runs, not a
            // GarvoriaType name.
            StringResourceIds.resIdUC.let { getString(it) } -> {
                binding.panelBinding.subtitleText.text = StringResourceIds.resIdUC.let { getString(it) }
                binding.panelBinding.topRow.setImageDrawable(
                    ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.defaultGarvoria
                    )
                )
            }

            GarvoriaType.GARVORIA_TWO_TOGETHER.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.twoTogether)
            }

            GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.familyFriends)
            }

            GarvoriaType.GARVORIA_NETWORK.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.network)
            }

            GarvoriaType.GARVORIA_SENIOR.displayName -> {
                binding.panelBinding.topRow.setImageResource(R.drawable.senior)
            }
        }
    }

    private fun onBackClicked(view: View) {
        activity?.onBackPressed()
    }

    private fun openTermsAndConditions(view: View) {
        (activity as MyAccountContainerActivity).replaceFragment(
            GarvoriaInfoFragment(),
            "TermsAndConditionsPurchaseGarvoria"
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be created before bindGarvoriaType, which reads garvoriaYearPrice and garvoriaName
        // from it.
        tokenManager = SessionPrefs(requireContext())
        bindGarvoriaType(tokenManager.garvoriaName)
        binding.includedBinding.backButton.setOnClickListener { onBackClicked(it) }
        binding.panelBinding.topRow.setOnClickListener { openTermsAndConditions(it) }
        binding.secondRadio.setOnClickListener { selectHasCardOption(it) }
        binding.firstRadio.setOnClickListener { selectNoCardOption(it) }
        // titleText acts as the continue button and dateText as cancel.
        binding.titleText.setOnClickListener { onContinueClicked(it) }
        binding.panelBinding.dateText.setOnClickListener { onCancelClicked(it) }
    }

    override fun onDetach() {
        super.onDetach()
        // Cleared so that a detached fragment sends no more updates to its old host.
        listener = null
    }
}
