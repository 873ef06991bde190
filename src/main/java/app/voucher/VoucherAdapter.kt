/*
 * Lists e-vouchers as checkable rows and lets the user select them until their balance covers a
 * required amount. Each bind recomputes the selected balance from the vouchers' isSelected flags.
 * Toggling a row changes that flag in place and then passes the list to the callback. Other rows'
 * enabled state is recomputed only when they are rebound, such as after setVouchers.
 */
package app.voucher

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.RecyclerView
import app.booking.model.EvoucherListResponse.Evoucher
import app.ui.binding2.EvoucherItemBinding
import app.util2.DateUtils2
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice

class VoucherAdapter(private val requiredAmount: Int, voucherList : ArrayList<Evoucher>, private val onSelectionChanged: (ArrayList<Evoucher>) -> Unit) : RecyclerView.Adapter<VoucherAdapter.ViewHolder>() {

    private var voucherList = voucherList

    override fun getItemCount(): Int {
        return voucherList.count()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val voucher = voucherList[position]
        val binding = holder.binding
        binding.evoucherName.text = voucher.code
        binding.evoucherDescription.text = "Multi-use -Balance - ${(voucher.price.amount * 100).formatPrice()} until ${DateUtils2.isoToSlashDate(voucher.expiryDate)}"
        // The listener is cleared first so that setting isChecked below on a recycled row does not
        // fire the previous voucher's toggle handler.
        binding.checkboxImage.setOnCheckedChangeListener(null)
        // requiredAmount is in hundredths of the voucher amount. For example, 1500 becomes 15.0,
        // so selected vouchers of 10.0 and 5.0 reach it.
        val requiredAmountReached = selectedBalance() >= requiredAmount / 100.0
        // Vouchers that are not issued are forced unselected and disabled. Once the target is
        // reached, only vouchers already selected stay enabled, so they can still be cleared.
        if(voucher.status != "ISSUED"){
            voucher.isSelected = false
            binding.checkboxImage.isEnabled = false
            binding.root.alpha = 0.5f
        }else if(requiredAmountReached && !voucher.isSelected){
            binding.checkboxImage.isEnabled = false
            binding.root.alpha = 0.5f
        }else{
            binding.checkboxImage.isEnabled = true
            binding.root.alpha = 1f
        }
        binding.checkboxImage.isChecked = voucher.isSelected
        binding.checkboxImage.setOnCheckedChangeListener { buttonView, isChecked -> onVoucherToggled(voucher,this,buttonView,isChecked) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder
    {
        val binding = EvoucherItemBinding.inflate(android.view.LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    fun setVouchers(newList: ArrayList<Evoucher>){
        voucherList = newList
        // Rebinds every row so that enabled states reflect the new list's selections.
        notifyDataSetChanged()
    }

    private fun selectedBalance() : Double {
        return voucherList.filter { it.isSelected }.sumOf { it.price.amount }
    }

    inner class ViewHolder(val binding: EvoucherItemBinding) : RecyclerView.ViewHolder(binding.root)

    private fun onSelectionUpdated() {}

    private fun onVoucherToggled(data:Evoucher, vouchersAdapter:VoucherAdapter, buttonView: CompoundButton?, isChecked: Boolean) {
        data.isSelected = isChecked
        // The full list goes to the callback, selected or not.
        vouchersAdapter.onSelectionChanged(voucherList)
        vouchersAdapter.onSelectionUpdated()
    }
}
