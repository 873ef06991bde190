/*
 * Shows CommunicationOption items as rows of a title and a radio button. A radio click flips the
 * option's isSelected in the shared list, redraws that row and reports the change. A title click
 * hands the whole option to a separate callback and leaves the selection unchanged.
 */
package app.options

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import app.communication.options.CommunicationOption
import app.elnetra.SelectionPreferenceFragment

class RadioOptionsAdapter(private val options: List<CommunicationOption>,
                          private val onRadioSelect: (SelectionPreferenceFragment.NotificationChannel, Boolean) -> Unit,
                          private val onTextClick: (CommunicationOption) -> Unit
) : RecyclerView.Adapter<RadioOptionsAdapter.OptionViewHolder>() {
	
	override fun getItemCount(): Int = options.size
	
	override fun onBindViewHolder(holder: OptionViewHolder, position: Int) {
		holder.bind(options[position], position)
	}
	
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OptionViewHolder {
		val view = LayoutInflater.from(parent.context).inflate(R.layout.item_radio_option, parent, false)
		return OptionViewHolder(view)
	}
	
	inner class OptionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
		private val title: TextView = itemView.findViewById(R.id.option_title)
		private val radioButton: RadioButton = itemView.findViewById(R.id.option_radio_button)
		
		/**
		 * The listeners are set again on every bind, so a recycled view never keeps the callbacks
		 * of the row it showed before.
		 */
		fun bind(item: CommunicationOption, position: Int) {
			title.text = item.title
			radioButton.isChecked = item.isSelected
			title.setOnClickListener {
				onTextClick(item)
			}
			radioButton.setOnClickListener {
				toggleSelection(position)
			}
		}
		
		/**
		 * The flip happens on the list item itself, so the caller's list holds the new state.
		 * Other rows are left unchanged, so several options can be selected at once. For example,
		 * an unselected option becomes selected, its row redraws and onRadioSelect receives (type,
		 * true).
		 */
		private fun toggleSelection(position: Int) {
			val item = options[position]
			item.isSelected = !item.isSelected
			notifyItemChanged(position)
			
			// Report the new selection state
			onRadioSelect(item.type, item.isSelected)
		}
	}
}
