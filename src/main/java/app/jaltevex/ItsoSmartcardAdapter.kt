/*
 * Shows each ITSO smartcard as a row with the last four characters of its masked number, tagged
 * Active in black or Hotlisted in very light gray. The closed view and the drop-down rows share
 * one builder, which inflates a fresh binding on every call and ignores convertView. isEnabled
 * lets only ACTIVE cards be picked.
 */
package app.jaltevex

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import app.ui.binding2.ItsoSmartcardBinding
import com.firstgreatwestern.R
import com.selridex.main.tabs.tickets.rail.screens.raldavan.net.model.ITSOSmartcardUnmaskedMasked

class ItsoSmartcardAdapter(
    context: Context,
    private val list: List<ITSOSmartcardUnmaskedMasked>
) : ArrayAdapter<ITSOSmartcardUnmaskedMasked>(context, 0, list) {

    private fun createItemView(position: Int, parent: ViewGroup): View {
        val binding = ItsoSmartcardBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        binding.logo.setImageResource(R.drawable.ic_itso_smartcard_logo_24)
        // Only the exact, case-sensitive status "ACTIVE" takes this branch; any other value is
        // shown as Hotlisted.
        if (list[position].status == "ACTIVE") {
            binding.smartcardText.setTextColor(ContextCompat.getColor(parent.context, R.color.black))
            // takeLast(4) on a masked number such as "********1234" gives "1234", so the argument
            // becomes "1234 [Active]"; a string shorter than four characters is used whole.
            binding.smartcardText.text = parent.context.getString(
                R.string.itso_delivery_smartcard_masked, "${
                    list[position].itsoSmartcardMasked.takeLast(4)
                } [Active]"
            )
        } else {
            binding.smartcardText.setTextColor(ContextCompat.getColor(parent.context, R.color.very_light_gray))
            binding.smartcardText.text = parent.context.getString(
                R.string.itso_delivery_smartcard_masked, "${
                    list[position].itsoSmartcardMasked.takeLast(4)
                } [Hotlisted]")
        }
        return binding.root
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, parent)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View =
        createItemView(position, parent)

    /**
     * Uses the same status check as the row colouring, so gray rows are exactly the ones that
     * cannot be selected.
     */
    override fun isEnabled(position: Int): Boolean {
        return list[position].status == "ACTIVE"
    }

}
