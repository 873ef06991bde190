/*
 * Shows one address with edit and delete rows; tapping any view in a row passes the address to
 * that row's callback and then closes the sheet. newInstance builds the sheet: it puts the Address
 * into the arguments under ARG_TITLE and sets both callbacks. onCreate reads the address back from
 * the arguments before any view is built, and onViewCreated then fills the text and wires the
 * clicks.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.account2.Address
import app.ui.binding2.AddressBottomSheetBinding
import com.firstgreatwestern.R
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet offering edit and delete for one address; the callbacks are held only in fields, so
 * they are not in the arguments bundle, and a sheet re-created without them closes.
 */
class AddressBottomSheetFragment : BottomSheetDialogFragment() {

    private lateinit var binding: AddressBottomSheetBinding
    /**
     * Stays null when there are no arguments or the parcelable is absent; the title text is then
     * left as the layout has it, and edit and delete only close the sheet.
     */
    private var address: Address? = null
    private var deleteCallback : ((address:Address?) -> Unit) ? = null
    private var editCallback : ((address:Address?) -> Unit) ? = null

    fun addDeleteCallback(deleteCallback : (address:Address?) -> Unit) {
        this.deleteCallback = deleteCallback
    }

    fun addEditCallback(editCallback : (address:Address?) -> Unit) {
        this.editCallback = editCallback
    }

    override fun getTheme(): Int = R.style.Theme_Design_BottomSheetDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            address = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelable(ARG_TITLE, Address::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelable(ARG_TITLE)
            }
        }
        // A sheet the system re-created has no callbacks to act on, and the card's more icon
        // opens a new one, so it closes.
        if (editCallback == null || deleteCallback == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The lateinit binding is set here, and onViewCreated depends on it being set first.
        binding = AddressBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Set title
        address?.let {
            binding.addressTitle.text = it.addressee
            // Joined with spaces on one line, and leaves out addressLineTwo, unlike the adapter's
            // card.
            binding.addressLine.text = "${it.addressLineOne} ${it.town} ${it.postCode}"
        }

        // Handle edit click
        listOf(binding.editIcon, binding.editTitle, binding.editSubtitle).forEach {  iconView->
            iconView.setOnClickListener {
                address?.let {
                    editCallback?.invoke(it)
                }
                dismiss()
            }
        }

        // Handle delete click
        listOf(binding.deleteIcon, binding.deleteSubtitle, binding.deleteTitle).forEach {  iconView->
            iconView.setOnClickListener {
                address?.let {
                    deleteCallback?.invoke(it)
                }
                dismiss()
            }
        }

        // Handle drop down click
        binding.dropDownIcon.setOnClickListener {
            dismiss()
        }
        binding.dropDownIcon.setOnClickListener {
            dismiss()
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_LINE = "arg_line"

        /**
         * Both callbacks must be passed here, because onCreate closes any sheet that lacks one.
         */
        fun newInstance(address: Address,deleteCallback : (address:Address?) -> Unit,editCallback : (address:Address?) -> Unit): AddressBottomSheetFragment {
            val fragment = AddressBottomSheetFragment()
            val bundle = Bundle()
            bundle.putParcelable(ARG_TITLE, address)
            fragment.arguments = bundle
            fragment.addDeleteCallback(deleteCallback)
            fragment.addEditCallback(editCallback)
            return fragment
        }
    }
}
