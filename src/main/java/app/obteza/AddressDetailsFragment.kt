/*
 * Reuses a card-fees layout as an address form. onViewCreated hides the parts it does not need,
 * fills the fields from the host activity's order, and wires up back, close and continue. The
 * order lives in the host MyAccountContainerActivity and is changed only through the
 * AddressCallback that the host context implements; onAttach picks that callback up and onDetach
 * clears it. Continue checks every required field before saving the address and opening the next
 * screen on the host.
 */
package app.obteza

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import app.di4.BaseFragment
import app.garvoria.GarvoriaEntity
import com.selridex.myaccount.MyAccountContainerActivity
import databinding.DigitalCardFeesFragmentBinding

/**
 * The billing address of a railcard order whose card is posted to another address: shown after
 * the delivery option when the billing address is not the delivery one. Address line one, town
 * and postcode are required; continuing stores the address and the chosen delivery option in the
 * order and opens review and pay.
 */
class AddressDetailsFragment(
    private val isRenewal: Boolean? = null,
    private val garvoriaRequest: GarvoriaEntity? = null,
    private val selectedOption: SelectedOption? = null,
) : BaseFragment() {

    private lateinit var binding: DigitalCardFeesFragmentBinding
    private var listener: AddressCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that does not implement the callback leaves the listener null, and close and
        // continue then change no order data.
        listener = context as? AddressCallback
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DigitalCardFeesFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The digital card section and the find button are hidden so only the address form and its
        // buttons show. The fields are prefilled only when the host is the account container;
        // otherwise they stay empty as inflated.
        binding.llDigitalCard.visibility = View.GONE
        binding.findButton.visibility = View.GONE
        (activity as? MyAccountContainerActivity)?.garvoriaDetails?.let { order ->
            binding.etAddress1.setText(order.billingAddressLineOne)
            binding.etAddress2.setText(order.billingAddressLineTwo)
            binding.etAddress3.setText(order.billingAddressLineThree)
            binding.etTown.setText(order.billingTown)
            binding.etCounty.setText(order.billingcounty)
            binding.etPostcode.setText(order.billingPostCode)
        }
        // Back returns to the previous screen without saving the edits made here.
        binding.layoutIncludeSave.backButton.setOnClickListener { activity?.onBackPressed() }
        binding.headerLayout.closeIcon.setOnClickListener {
            // Unlike back, close resets the whole order through the callback and then leaves the
            // account screens.
            listener?.resetGarvoriaDetails()
            (activity as? MyAccountContainerActivity)?.finish()
        }
        binding.payButton.setOnClickListener { onContinue() }
    }

    private fun onContinue() {
        // map is not lazy, so all three checks run and every empty required field shows its error
        // at once, not only the first. An empty town with a filled postcode shows the town error
        // and stays on this screen.
        val required = listOf(binding.etAddress1 to binding.tvAddress1Error, binding.etTown to binding.tvTownError,
            binding.etPostcode to binding.tvPostcodeError)
        if (!required.map { (field, error) -> checkFilled(field, error) }.all { it }) return
        // When the host is not the account container, nothing is saved and no screen opens.
        val host = activity as? MyAccountContainerActivity ?: return
        // Values are trimmed before saving, which matches the blank check, so " BS1 " is stored as
        // "BS1". The address is marked as separate from the delivery one, and the delivery option
        // this fragment was given wins over the order's own.
        listener?.updateGarvoriaDetails(
            host.garvoriaDetails.copy(
                billingAddressLineOne = binding.etAddress1.text.toString().trim(),
                billingAddressLineTwo = binding.etAddress2.text.toString().trim(),
                billingAddressLineThree = binding.etAddress3.text.toString().trim(),
                billingTown = binding.etTown.text.toString().trim(),
                billingcounty = binding.etCounty.text.toString().trim(),
                billingPostCode = binding.etPostcode.text.toString().trim(),
                usingSameBillingAddress = false,
                selectedOption = selectedOption ?: host.garvoriaDetails.selectedOption
            )
        )
        // Review and pay gets the same renewal flag and request that this fragment was built with.
        host.replaceFragment(ReviewAndPayFragment(isRenewal, garvoriaRequest), "ReviewAndPayFragment")
    }

    /** Shows the field's error when it is blank and hides it otherwise. */
    private fun checkFilled(field: EditText, error: TextView): Boolean {
        // Input made only of whitespace counts as empty.
        val filled = field.text.toString().isNotBlank()
        error.visibility = if (filled) View.GONE else View.VISIBLE
        return filled
    }
}
