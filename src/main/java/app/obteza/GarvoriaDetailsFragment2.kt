/*
 * Collects a date of birth and a choice among three radio options for the card type named in
 * SessionPrefs, checks the age against a range for that type, and then hands off to
 * AddPurchaseDetailsFragment. onAttach keeps the context and the AddressCallback host.
 * onViewCreated builds the header, wires the click and text listeners and restores any date of
 * birth already held in the host's garvoriaDetails. Picking a date writes text into spYear, and
 * the watcher on spYear runs calculateAndCheckAge, which shows or hides tvDobError and enables or
 * disables titleText. Pressing titleText sends the choice and date to the host through the
 * listener and then replaces this fragment.
 */
package app.obteza

import android.app.DatePickerDialog
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import app.di4.BaseFragment
import com.selridex.myaccount.MyAccountContainerActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.binding.OptionsBinding2
import app.garvoria.GarvoriaEntity
import java.util.Calendar
import garvoria.types.GarvoriaType
import com.firstgreatwestern.R
import app.myaccount.injection.StringResourceIds
import ui.DateUtils2

/**
 * Apart from isRenewal, which decides how btnClose leaves, these values are not read here; all
 * three are passed unchanged to AddPurchaseDetailsFragment.
 */
class GarvoriaDetailsFragment2(
    private var isNewGarvoria: Boolean? = null,
    private var isRenewal: Boolean? = null,
    private val pendingData: GarvoriaEntity? = null
) : BaseFragment() {

    lateinit var viewModel: GarvoriaTypesPresenter
    /**
     * Assigned in onCreateView, so every method that touches binding must run only after the view
     * exists.
     */
    lateinit var binding: OptionsBinding2
    /**
     * Created in onViewCreated before setupHeader, which reads the price and the card name from
     * it.
     */
    lateinit var tokenManager: SessionPrefs
    /**
     * Holds the host activity when it implements AddressCallback, else null; onDetach clears it,
     * so calls through it are skipped outside attachment.
     */
    private var listener: AddressCallback? = null
    /**
     * Last date chosen in the picker; it persists between openings of the dialog, so the picker
     * reopens on that date rather than on today.
     */
    private var selectedDate: Calendar? = null
    /**
     * True once a date is picked or restored; onViewCreated reads it to set the starting enabled
     * state of titleText.
     */
    private var dateSelected = false
    /**
     * Set in onAttach; styleRadioButtons reads colours through it, so it must not run before
     * attachment.
     */
    lateinit var context_: Context

    /**
     * Derives the age in whole years from the dd/MM/yyyy text in spYear and checks it against the
     * inclusive range for cardType.
     */
    private fun calculateAndCheckAge(cardType: String) {
        val selectedDate = binding.spYear.text
        // Empty text leaves the current error state as it is.
        if (selectedDate.isNullOrEmpty()) return

        // Parse the date string (assuming format is dd/MM/yyyy)
        val parts = selectedDate.split("/")
        // The text is expected to hold three slash-separated parts, as both the picker and the
        // restore path write it; a non-numeric part becomes 0, and a year of 0 gives an age far
        // outside every range.
        val day = parts[0].toIntOrNull() ?: 0
        val month = parts[1].toIntOrNull() ?: 0
        val year = parts[2].toIntOrNull() ?: 0

        val today = Calendar.getInstance()
        val curYear = today.get(Calendar.YEAR)
        val curMonth = today.get(Calendar.MONTH) + 1 // Calendar months are 0-based
        val curDay = today.get(Calendar.DAY_OF_MONTH)

        // Calculate age
        var age = curYear - year
        // One year is taken off until this year's birthday is reached: with today 10/03/2025 and a
        // birth date of 15/03/2008, 2025 − 2008 = 17, then the same month with day 10 < 15 drops
        // it to 16.
        if (curMonth < month || (curMonth == month && curDay < day)) {
            age--
        }

        // These ranges match the map in showDatePicker; a cardType that matches none of the four
        // names changes nothing.
        when (cardType) {
            GarvoriaType.GARVORIA_16_17.displayName -> updateAgeValidity(
                age,
                IntRange(16, 17)
            )

            GarvoriaType.GARVORIA_16_25.displayName -> updateAgeValidity(
                age,
                IntRange(16, 25)
            )

            GarvoriaType.GARVORIA_26_30.displayName -> updateAgeValidity(
                age,
                IntRange(26, 30)
            )

            GarvoriaType.GARVORIA_SENIOR.displayName -> updateAgeValidity(
                age,
                IntRange(60, 100)
            ) // High max for senior
        }
    }

    /**
     * For example, age 18 against 16..17 shows tvDobError and leaves titleText disabled at half
     * opacity; age 17 hides the error and re-enables titleText.
     */
    private fun updateAgeValidity(age: Int, range: IntRange) {
        if (age > range.last || age < range.first) {
            binding.tvDobError.visibility = View.VISIBLE
            binding.titleText.isEnabled = false
            binding.titleText.alpha = 0.5f
        } else {
            binding.tvDobError.visibility = View.GONE
            binding.titleText.isEnabled = true
            binding.titleText.alpha = 1f
        }
    }

    /**
     * Applies a stored option index: 0 selects rbPassport and highlights optionThreeContainer, 1
     * selects rbDriving with optionOneContainer, and 2 selects rbEea with optionTwoContainer; any
     * other value leaves the radios unchanged.
     */
    private fun updateRadioSelection(selectedId: Int) {
        when (selectedId) {
            0 -> {
                styleRadioButtons(binding.rbPassport, binding.rbDriving, binding.rbEea)
                binding.optionOneContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionTwoContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(if (binding.rbPassport.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
            1 -> {
                styleRadioButtons(binding.rbDriving, binding.rbPassport, binding.rbEea)
                binding.optionTwoContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionOneContainer.setBackgroundResource(if (binding.rbDriving.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
            2 -> {
                styleRadioButtons(binding.rbEea, binding.rbPassport, binding.rbDriving)
                binding.optionOneContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionTwoContainer.setBackgroundResource(if (binding.rbEea.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
        }

        // Marks the date row as selected only when a date is present and titleText is enabled,
        // which after an age check means the age was accepted.
        if(!binding.spYear.text.isNullOrEmpty() && binding.titleText.isEnabled)
            binding.headerRow.setBackgroundResource(R.drawable.bgOptionSelected)
    }

    /**
     * Opens a date picker limited to the years DateUtils2.getYearRange returns for the card's age
     * range; a null or unknown cardType returns before any dialog is shown.
     */
    private fun showDatePicker(cardType: String?) {
        val ageRangesMap = mapOf(
            GarvoriaType.GARVORIA_16_17.displayName to IntRange(16, 17),
            GarvoriaType.GARVORIA_16_25.displayName to IntRange(16, 25),
            GarvoriaType.GARVORIA_26_30.displayName to IntRange(26, 30),
            GarvoriaType.GARVORIA_SENIOR.displayName to IntRange(60, 100)
        )

        val ageRange = ageRangesMap[cardType] ?: return
        val newStartYear = DateUtils2.getYearRange(ageRange.first, ageRange.last)

        // The dialog opens on the previous pick, or on today when there has been none.
        val today = Calendar.getInstance()
        val newPreselectedYear = selectedDate?.get(Calendar.YEAR) ?: today.get(Calendar.YEAR)
        val newPreselectedMonth = selectedDate?.get(Calendar.MONTH) ?: today.get(Calendar.MONTH)
        val newPreselectedDay = selectedDate?.get(Calendar.DAY_OF_MONTH) ?: today.get(Calendar.DAY_OF_MONTH)

        val datePickerDialog = DatePickerDialog(
            requireActivity(),
            { _, selectedYear, selectedMonth, selectedDay ->
                val formattedDate = "${if(selectedDay>9) "$selectedDay" else "0$selectedDay"}/${if(selectedMonth+1>9) "${selectedMonth+1}" else "0${selectedMonth+1}"}/$selectedYear"
                println("Selected Date: $formattedDate")
                // Setting this text runs the TextWatcher from onViewCreated synchronously, so the
                // age check has already updated tvDobError when the visibility test below reads
                // it.
                binding.spYear.text = formattedDate
                selectedDate = Calendar.getInstance().apply {
                    set(selectedYear, selectedMonth, selectedDay)
                }
                dateSelected = true
                // Beyond what updateAgeValidity sets, this also colours the date row as an error
                // or as selected.
                if(binding.tvDobError.visibility == View.VISIBLE) {
                    binding.headerRow.setBackgroundResource(R.drawable.bgFieldError)
                    binding.titleText.alpha = 0.5f
                    binding.titleText.isEnabled = false
                }
                else {
                    binding.headerRow.setBackgroundResource(R.drawable.bgOptionSelected)
                    binding.titleText.alpha = 1f
                    binding.titleText.isEnabled = true
                }
            },
            newPreselectedYear,
            newPreselectedMonth,
            newPreselectedDay
        )

        // The bounds run from 1 January of the first year to 31 December of the last year that
        // getYearRange gives.
        val minDate = Calendar.getInstance().apply { set(newStartYear.first(), 0, 1) }
        datePickerDialog.datePicker.minDate = minDate.timeInMillis

        val maxDate = Calendar.getInstance().apply { set(newStartYear.last(), 11, 31) }
        datePickerDialog.datePicker.maxDate = maxDate.timeInMillis
        datePickerDialog.show()
    }

    /**
     * Does nothing when the host is not MyAccountContainerActivity or it holds no garvoriaDetails.
     * The update also goes nowhere while listener is null.
     */
    private fun saveDataToModel(selection: Int, age: String) {
        (activity as? MyAccountContainerActivity)?.garvoriaDetails?.let {
            // Only selectedDoc and userDateOfBirth change; the age argument receives the
            // dd/MM/yyyy text from spYear, not a number of years.
            val updatedDetails = it.copy(
                selectedDoc = selection,
                userDateOfBirth = age
            )
            listener?.updateGarvoriaDetails(updatedDetails)
        }
    }

    /**
     * The three buttons stay mutually exclusive only through this method: the chosen one is
     * checked, bold and tinted radioSelected, and the others are unchecked, normal weight and
     * tinted radioUnselected.
     */
    private fun styleRadioButtons(selected: RadioButton, vararg others: RadioButton) {
        selected.isChecked = true
        selected.setTypeface(null, Typeface.BOLD)
        selected.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context_, R.color.radioSelected))
        others.forEach {
            it.isChecked = false
            it.buttonTintList = ColorStateList.valueOf(ContextCompat.getColor(context_, R.color.radioUnselected))
            it.setTypeface(null, Typeface.NORMAL)
        }
    }

    private fun setupHeader(garvoriaName: String?) {
        binding.toolbarBinding.tvTitle.text = "Enter Your Details"
        binding.contentBinding.ivHeaderIcon.setImageResource(R.drawable.icHeader)
        val layoutParams = binding.contentBinding.ivHeaderIcon.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.marginEnd = 0
        binding.contentBinding.ivHeaderIcon.layoutParams = layoutParams

        // When parseYearPrice returns null, the duration and price views keep their layout text; a
        // parsed pair of (1, 30) would show "1 year, " and "£30".
        val yearPrice = DateUtils2.parseYearPrice(tokenManager.getGarvoriaPriceYear().toString())
        yearPrice?.let {
            val year = it.first
            val price = it.second
            binding.contentBinding.tvDuration.text = "$year year, "
            binding.contentBinding.tvPrice.text = "£$price"
        }

        // Yields a display title and a drawable resource for the name; a null result leaves both
        // views untouched.
        DateUtils2.getGarvoriaDetails(garvoriaName)?.let {title ->
            binding.contentBinding.tvGarvoriaName.text = title.first
            binding.contentBinding.ivGarvoria.setImageResource(title.second)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context_ = context
        // A host that does not implement AddressCallback leaves listener null, and then neither
        // resetGarvoriaDetails nor updateGarvoriaDetails reaches anyone.
        listener =  context as? AddressCallback
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = OptionsBinding2.inflate(layoutInflater,container,false)
        return binding.root
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must come before setupHeader, which reads from tokenManager.
        tokenManager = SessionPrefs(requireContext())
        val garvoriaName = tokenManager.getGarvoriaName()
        setupHeader(garvoriaName)
        binding.toolbarBinding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.contentBinding.btnClose.setOnClickListener {
            // Clears the host's pending details before leaving.
            listener?.resetGarvoriaDetails()

            // A null or true isRenewal closes the whole activity; false only pops the back stack
            // down through the entry named "MyGarvoriaChooseForFragment".
            if(isRenewal == null || isRenewal == true)
                (activity as MyAccountContainerActivity).finish()
            else
                (activity as MyAccountContainerActivity).supportFragmentManager.popBackStack(
                    "MyGarvoriaChooseForFragment", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
        binding.contentBinding.ivGarvoria.setOnClickListener {
            (activity as MyAccountContainerActivity).replaceFragment(
                GarvoriaInfoFragment(), "TermsAndConditionsPurchaseGarvoria"
            )
        }

        binding.headerRow.setOnClickListener {
            // The card name from SessionPrefs selects the age range; a name outside the four types
            // makes this click do nothing.
            showDatePicker(garvoriaName)
        }

        // Because it is posted with a 200 ms delay, this runs after onViewCreated returns, so the
        // date restored at the end of this method is already in spYear when updateRadioSelection
        // checks it; the index falls back to 0 when the host holds no details.
        Handler().postDelayed({
            updateRadioSelection((activity as? MyAccountContainerActivity)?.garvoriaDetails?.selectedDoc ?: 0)
        }, 200)

        // Mirrors index 0 of updateRadioSelection but leaves the date row alone.
        binding.rbPassport.setOnClickListener {
            styleRadioButtons(binding.rbPassport, binding.rbDriving, binding.rbEea)
            if (binding.rbPassport.isChecked) {
                binding.optionOneContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionTwoContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(if (binding.rbPassport.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
        }
        // Mirrors index 1 of updateRadioSelection.
        binding.rbDriving.setOnClickListener {
            styleRadioButtons(binding.rbDriving, binding.rbPassport, binding.rbEea)
            if (binding.rbDriving.isChecked){
                binding.optionTwoContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionOneContainer.setBackgroundResource(if (binding.rbDriving.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
        }
        // Mirrors index 2 of updateRadioSelection.
        binding.rbEea.setOnClickListener {
            styleRadioButtons(binding.rbEea, binding.rbPassport, binding.rbDriving)
            if (binding.rbEea.isChecked) {
                binding.optionOneContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionThreeContainer.setBackgroundResource(R.drawable.bgOptionUnselected)
                binding.optionTwoContainer.setBackgroundResource(if (binding.rbEea.isChecked) R.drawable.bgOptionSelected else R.drawable.bgOptionUnselected)
            }
        }
        // A fragment instance that comes back from the back stack keeps its fields while its view
        // is rebuilt, so dateSelected may already be true; a fresh instance starts with titleText
        // disabled.
        if(dateSelected) {
            binding.titleText.alpha = 1f
            binding.titleText.isEnabled = true
        }
        else {
            binding.titleText.alpha = 0.5f
            binding.titleText.isEnabled = false
        }
        // Must be registered before the restore block at the end of this method, whose text
        // assignment depends on it to run the age check.
        binding.spYear.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                // A null garvoriaName becomes the text "null", which matches no card type, so no
                // check runs.
                calculateAndCheckAge(garvoriaName.toString())
            }
        })

        binding.titleText.setOnClickListener {
            // The index order 0 rbPassport, 1 rbDriving, 2 rbEea matches updateRadioSelection and
            // is the value saveDataToModel stores and AddPurchaseDetailsFragment receives.
            val selectedOption = when {
                binding.rbPassport.isChecked -> 0
                binding.rbDriving.isChecked -> 1
                binding.rbEea.isChecked -> 2
                else -> 0
            }
            // An empty date shows the required-date message in tvDobError and stops; nothing is
            // saved and no navigation happens.
            if(binding.spYear.text.isNullOrEmpty()) {
                binding.tvDobError.text = getString(StringResourceIds.errorDobRequired)
                binding.headerRow.setBackgroundResource(R.drawable.bgFieldError)
                binding.tvDobError.visibility = View.VISIBLE
            }
            else {
                binding.headerRow.setBackgroundResource(R.drawable.bgFieldDefault)
                binding.tvDobError.visibility = View.GONE
                // The host's details are updated before the replacement, so they already hold the
                // choice and the date when AddPurchaseDetailsFragment starts.
                saveDataToModel(selectedOption,binding.spYear.text.toString())
                (activity as MyAccountContainerActivity).replaceFragment(
                    AddPurchaseDetailsFragment(
                        selectedOption,
                        isNewGarvoria,
                        isRenewal,
                        pendingData
                    ),
                    "AddPurchaseDetailsFragment"
                )
            }
        }
        (activity as? MyAccountContainerActivity)?.garvoriaDetails?.let {
            // Restores a date of birth that was stored on an earlier pass through this screen.
            val postDeliveryBillingCode = it.userDateOfBirth.toString()
            if (!it.userDateOfBirth.isNullOrEmpty()) {
                // Assigning the text triggers the watcher, so by the next lines tvDobError
                // reflects the age check and titleText follows it.
                binding.spYear.text = postDeliveryBillingCode
                dateSelected = true
                val ageValid = binding.tvDobError.visibility != View.VISIBLE
                binding.titleText.alpha = if (ageValid) 1f else 0.5f
                binding.titleText.isEnabled = ageValid
            }
        }
    }
}
