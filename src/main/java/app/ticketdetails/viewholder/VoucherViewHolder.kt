/*
 * Binds the e-voucher row: a collapsible form with code and PIN fields, a redeem button, a status
 * message and a list of vouchers to pick from. The data object holds the field text, status and
 * open state, so that state survives rebinding; TextWatchers copy each edit into it and report it
 * through onStatusChange. The redeem button is enabled only while both trimmed fields are
 * non-empty. Tapping it passes the code and PIN to onRedeem, whose callback stores the new status,
 * clears the fields and updates the message. The voucher list goes through one VoucherAdapter kept
 * for the holder's lifetime.
 */
package app.ticketdetails.viewholder

import android.text.Editable
import android.text.TextWatcher
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.reviewyourorder.EVoucherStatus
import app.ticketdetails.TicketDetailsViewData
import app.ui.binding2.EVouchersBinding
import app.voucher.VoucherAdapter
import com.firstgreatwestern.R
import app.ui.base.BaseViewHolder

class VoucherViewHolder(private val binding: EVouchersBinding) :
    BaseViewHolder<TicketDetailsViewData.EvoucherViewData>(binding.root) {
    /**
     * Built on the first bind with a non-null voucher list and reused afterwards through
     * setVouchers, so its amountToPay and selection callback stay those of the data bound when it
     * was created.
     */
    private var adapter: VoucherAdapter? = null
    /**
     * True from a redeem tap until onRedeem's callback first runs; the callback does nothing while
     * this is false, so further calls are ignored until the next tap.
     */
    var isSubmitting = false
    /**
     * Both watchers are kept so the next bind can remove them before adding new ones; otherwise a
     * reused holder's fields would also write into earlier data objects.
     */
    private var voucherCodeWatcher: TextWatcher? = null
    private var pinWatcher: TextWatcher? = null

    /**
     * Enables redeem only when both fields hold non-blank text. For example, code "AB12" with PIN
     * "  " trims to an empty PIN, so the button is disabled at alpha 0.5.
     */
    private fun refreshSubmitState() {
        val voucherCode = binding.etVouchers.text.trim().isNotEmpty()
        val pin = binding.etAddPin.text.trim().isNotEmpty()
        binding.redeemButton.isEnabled = voucherCode && pin
        binding.redeemButton.alpha = if (binding.redeemButton.isEnabled) 1.0f else 0.5f
    }

    override fun bind(data: TicketDetailsViewData.EvoucherViewData) {

        // Starts disabled; refreshSubmitState below recomputes it once the stored text is back in
        // the fields.
        binding.redeemButton.isEnabled = false
        binding.redeemButton.alpha = 0.5f

        binding.etVouchers.removeTextChangedListener(voucherCodeWatcher)
        voucherCodeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                data.edtVoucher  = s.toString().trim()

                // The last argument is whether the form section is currently expanded.
                data.onStatusChange?.invoke(data.edtVoucher, data.edtPin, data.apiStatus, binding.eVouchersLayout.isVisible)
                refreshSubmitState()
            }
        }
        binding.etVouchers.addTextChangedListener(voucherCodeWatcher)


        binding.etAddPin.removeTextChangedListener(pinWatcher)
        pinWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                data.edtPin =  s.toString().trim()
                data.onStatusChange?.invoke(data.edtVoucher, data.edtPin,data.apiStatus,binding.eVouchersLayout.isVisible)
                refreshSubmitState()
            }
        }
        binding.etAddPin.addTextChangedListener(pinWatcher)



        // The watchers are already attached, so setText here runs afterTextChanged, which writes
        // the same trimmed text back and calls onStatusChange. The inequality check skips that,
        // and the caret reset, when the field already matches; otherwise the caret goes to the end
        // of the restored text.
        if (binding.etVouchers.text.toString() != data.edtVoucher) {
            binding.etVouchers.setText(data.edtVoucher)
            binding.etVouchers.setSelection(data.edtVoucher.length)
        }
        if (binding.etAddPin.text.toString() != data.edtPin) {
            binding.etAddPin.setText(data.edtPin)
            binding.etAddPin.setSelection(data.edtPin.length)
        }
        refreshSubmitState()


        // BLANK hides the status. SUCCESS shows the message and clears both fields, with
        // setText("") sending empty values through the watchers; any other status shows the
        // message and keeps the fields.
        if (data.apiStatus == EVoucherStatus.BLANK) {
            binding.statusText.isVisible = false
            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
        } else if (data.apiStatus== EVoucherStatus.SUCCESS){
            binding.statusText.isVisible = true
            binding.statusText.text = data.apiStatus.message
            binding.statusText.background = binding.root.context.getDrawable(R.drawable.green_round_border)
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_check, 0, 0, 0)
            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal2)

            data.edtVoucher = ""
            data.edtPin = ""
            binding.etVouchers.setText("")
            binding.etAddPin.setText("")
            binding.etVouchers.clearFocus()
            binding.etAddPin.clearFocus()
        }  else {
            binding.statusText.isVisible = true
            binding.statusText.text = data.apiStatus.message
            binding.statusText.background = binding.root.context.getDrawable(R.drawable.yellow_round_border)
            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0)
            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
        }


        // Null and empty lists both hide the list and its label, but an empty non-null list still
        // reaches the adapter code below.
        if (data.voucherList.isNullOrEmpty()) {
            binding.voucherList.isVisible = false
            binding.activateVoucherLabel.isVisible = false
        } else {
            binding.voucherList.isVisible = true
            binding.activateVoucherLabel.isVisible = true
        }


        // isOpen sets only the starting state; the toggle below never writes isOpen and reports
        // the new visibility through onStatusChange instead.
        if (data.isOpen) {
            binding.eVouchersLayout.isVisible = true
            binding.addVoucherIcon.background = binding.root.context.getDrawable(R.drawable.ic_minus)
            binding.addVoucherText.text = binding.root.context.getString(R.string.redeem_an_eVoucher)
        } else {
            binding.eVouchersLayout.isVisible = false
            binding.addVoucherIcon.background = binding.root.context.getDrawable(R.drawable.ic_plus)
            binding.addVoucherText.text = binding.root.context.getString(R.string.add_an_evoucher)
        }
        // Either direction resets the status to BLANK, hides the message, restores the
        // evoucher_labal start label and swaps the plus/minus icon.
        binding.addVoucherIcon.setOnClickListener {
            val isNowVisible = !binding.eVouchersLayout.isVisible
            binding.eVouchersLayout.isVisible = isNowVisible
            if (isNowVisible) {
                binding.addVoucherText.text = binding.root.context.getString(R.string.redeem_an_eVoucher)
                binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
            } else {
                binding.addVoucherText.text = binding.root.context.getString(R.string.add_an_evoucher)
                binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
            }
            data.apiStatus = EVoucherStatus.BLANK
            data.onStatusChange?.invoke(data.edtVoucher, data.edtPin,data.apiStatus,binding.eVouchersLayout.isVisible)
            binding.statusText.isVisible = false
            binding.addVoucherIcon.background = binding.root.context.getDrawable(
                if (isNowVisible) R.drawable.ic_minus else R.drawable.ic_plus
            )
        }


        if (data.voucherList == null) {
            // Nothing to show; the list is hidden above.
        } else if (adapter == null) {
            // The selection is copied into a new ArrayList before onVoucherSelect gets it, so the
            // receiver holds a list separate from the adapter's collection.
            adapter = VoucherAdapter(data.amountToPay, data.voucherList!!) { selectedVouchers ->
                data.onVoucherSelect?.invoke(ArrayList(selectedVouchers))
            }
            binding.voucherList.layoutManager = LinearLayoutManager(binding.root.context)
            binding.voucherList.adapter = adapter
        } else {
            adapter!!.setVouchers(data.voucherList!!)
        }

        // Reads the fields directly rather than data; the toast covers taps with a blank field,
        // though the button is normally disabled then.
        binding.redeemButton.setOnClickListener {
            binding.statusText.isVisible = false
            val code =  binding.etVouchers.text.trim().toString()
            val pin = binding.etAddPin.text.trim().toString()
            if (code.isNotEmpty() && pin.isNotEmpty()) {
                isSubmitting = true
                // onRedeem takes the code, the PIN and a callback that receives the resulting
                // EVoucherStatus.
                data.onRedeem?.invoke(code, pin,{status->
                    if (isSubmitting) {
                        isSubmitting = false
                        // Both branches clear the fields and drop focus. SUCCESS gets the green
                        // border, check icon and evoucher_labal2; any other status gets the yellow
                        // warning style and evoucher_labal.
                        if (status != EVoucherStatus.SUCCESS) {
                            binding.statusText.background = binding.root.context.getDrawable(R.drawable.yellow_round_border)
                            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_warning, 0, 0, 0)
                            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
                            data.edtVoucher = ""
                            data.edtPin = ""
                            // These setText calls run the watchers, which call onStatusChange with
                            // the previous apiStatus, because the new status is stored only below.
                            binding.etVouchers.setText("")
                            binding.etAddPin.setText("")
                            binding.etVouchers.clearFocus()
                            binding.etAddPin.clearFocus()
                        } else {
                            binding.statusText.background = binding.root.context.getDrawable(R.drawable.green_round_border)
                            binding.statusText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_green_check, 0, 0, 0)
                            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal2)
                            data.edtVoucher = ""
                            data.edtPin = ""
                            binding.etVouchers.setText("")
                            binding.etAddPin.setText("")
                            binding.etVouchers.clearFocus()
                            binding.etAddPin.clearFocus()
                        }
                        data.apiStatus  = status
                        data.onStatusChange?.invoke(data.edtVoucher, data.edtPin, data.apiStatus, binding.eVouchersLayout.isVisible)

                        // The message text is set only here, after the styling above; a BLANK
                        // result hides it instead.
                        if(status == EVoucherStatus.BLANK){
                            binding.statusText.isVisible = false
                            binding.startTextLabel.text = binding.root.context.getString(R.string.evoucher_labal)
                        } else{
                            binding.statusText.isVisible = true
                            binding.statusText.text = status.message
                        }
                    }
                })
            } else {
                Toast.makeText(binding.root.context, "Please enter voucher and pin", Toast.LENGTH_SHORT).show()
            }
        }
    }

}

// The row's data and views under the names this holder uses; the data class and the binding name
// them otherwise.
private var TicketDetailsViewData.EvoucherViewData.apiStatus
    get() = ApiStatus
    set(value) { ApiStatus = value }
private val TicketDetailsViewData.EvoucherViewData.onStatusChange get() = onstatusChange
private val EVouchersBinding.statusText get() = tvStatus
private val EVouchersBinding.startTextLabel get() = labelStartText
private val EVouchersBinding.redeemButton get() = btnRedeem
private val EVouchersBinding.voucherList get() = rvVouchers
private val EVouchersBinding.addVoucherText get() = addEvouvher
private val EVouchersBinding.addVoucherIcon get() = addEVoucherBtn
private val EVouchersBinding.activateVoucherLabel get() = labelActivateEvoucher
