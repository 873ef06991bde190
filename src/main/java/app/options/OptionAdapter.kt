/*
 * Shows a flat list where each header row (ChannelItem) is followed by the option rows
 * (OptionItem) of its group. Each option has a checkbox, and each header has a radio button that
 * reflects and toggles its whole group. Groups are found only by position: helpers walk back from
 * a row to the nearest header and forward until the next one. A checkbox change writes into the
 * shared OptionItem, reports it through onOptionChecked and refreshes the header. A header click
 * rewrites every option in its group.
 */
package app.options

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import app.elnetra.SelectionPreferenceFragment.ListItem
import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import app.myaccount.injection.StyleResourceIds
import com.firstgreatwestern.R.id as ViewIds

class OptionAdapter(val items:List<ListItem>,private val onOptionChecked:(ListItem.OptionItem)->Unit):RecyclerView.Adapter<RecyclerView.ViewHolder>(){
/**
 * Computed once on first access; separators and header highlighting apply only when the list holds
 * at least two headers.
 */
private val referenceCount by lazy{items.count{it is ListItem.ChannelItem}}
companion object{
private const val TYPE_REFERENCE=0
private const val TYPE_OPTION=1
}
override fun getItemViewType(position:Int):Int{
return when(items[position]){
is ListItem.ChannelItem->TYPE_REFERENCE
is ListItem.OptionItem->TYPE_OPTION
}
}
override fun onCreateViewHolder(parent:ViewGroup,viewType:Int):RecyclerView.ViewHolder{
val inflater=LayoutInflater.from(parent.context)
return when(viewType){
TYPE_REFERENCE->ReferenceHolder(inflater.inflate(LayoutIds.referenceRow,parent,false))
TYPE_OPTION->OptionHolder(inflater.inflate(LayoutIds.optionRow,parent,false))
else->throw IllegalArgumentException("Invalid view type")
}
}
override fun onBindViewHolder(holder:RecyclerView.ViewHolder,position:Int){
when(val item=items[position]){
is ListItem.ChannelItem->(holder as ReferenceHolder).bind(item,shouldHighlightHeader(position))
is ListItem.OptionItem->(holder as OptionHolder).bind(item)
}
}
override fun getItemCount()=items.size
inner class OptionHolder(view:View):RecyclerView.ViewHolder(view){
private val checkBox:CheckBox=view.findViewById(ViewIds.optionCheckbox)
private val labelView:TextView=view.findViewById(ViewIds.optionLabel)
private val descriptionView:TextView=view.findViewById(ViewIds.optionDescription)
private val separatorView:View=view.findViewById(ViewIds.optionSeparator)
fun bind(item:ListItem.OptionItem){
labelView.text=item.title;descriptionView.text=item.description
// Label colour follows description visibility: a GONE description gives a normal typeface and the
// secondary colour, while any other visibility gives the primary colour.
descriptionView.visibility=item.descriptionVisibility;if(item.descriptionVisibility==View.GONE){labelView.setTypeface(null,Typeface.NORMAL);labelView.setTextColor(ContextCompat.getColor(labelView.context,R.color.secondaryText))}else{labelView.setTextColor(ContextCompat.getColor(labelView.context,R.color.primaryText))}
// The previous listener is removed first so that setting isChecked on a recycled holder does not
// fire it and report a change for the old item.
checkBox.setOnCheckedChangeListener(null);checkBox.isChecked=item.isChecked
// Refreshing the header lets its radio button recheck whether any option of the group is still
// checked.
checkBox.setOnCheckedChangeListener{_,isChecked->item.isChecked=isChecked;onOptionChecked(item);notifyHeaderChanged(adapterPosition)}
separatorView.visibility=if(shouldShowSeparator(adapterPosition))View.VISIBLE else View.GONE}}
inner class ReferenceHolder(view:View):RecyclerView.ViewHolder(view){
private val titleView:TextView=view.findViewById(ViewIds.tvOptionTitle)
private val radioButton:RadioButton=view.findViewById(ViewIds.radioSelect)
fun bind(item:ListItem.ChannelItem,showToggle:Boolean){
titleView.text=item.title;TextViewCompat.setTextAppearance(titleView,StyleResourceIds.optionTitleAppearance)
// The radio shows as checked when at least one option in the group is checked, not only when all
// of them are.
radioButton.setOnCheckedChangeListener(null);val anyChecked=hasCheckedInGroup(adapterPosition);radioButton.isChecked=anyChecked
// A click flips the whole group: if any option is checked, all are unchecked, otherwise all are
// checked; adapterPosition is read at click time so it matches the row's current place.
radioButton.setOnClickListener{val check=!hasCheckedInGroup(adapterPosition);setGroupChecked(adapterPosition,check);radioButton.isChecked=check}}}
/**
 * True only for a header directly followed by another header, that is, a group with no options,
 * and only when there is more than one header; [H, H, O] gives true at 0 and false at 1.
 */
private fun shouldHighlightHeader(position:Int):Boolean{val current=items[position];val next=items.getOrNull(position+1);return ((referenceCount>1)&&current is ListItem.ChannelItem)&&next is ListItem.ChannelItem}
// Separator is shown after the last option of a group that holds more than one option
private fun shouldShowSeparator(position:Int):Boolean{
// Options before the first header get headerIndex -1, count zero and no separator. For [H, O, O,
// H, O], position 2 gives true (two options, next is a header, two headers) and position 4 gives
// false (one option).
val current=items.getOrNull(position);val next=items.getOrNull(position+1);val currentOption=current is ListItem.OptionItem;if(!currentOption){return false};var headerIndex=position;while(headerIndex>=0&&items[headerIndex]!is ListItem.ChannelItem){headerIndex--};var optionsInGroupCount=0;if(headerIndex!=-1){for(i in(headerIndex+1)until items.size){val item=items[i];if(item is ListItem.ChannelItem){break};if(item is ListItem.OptionItem){optionsInGroupCount++}}};val shouldShowSeparator=(referenceCount>1)&&optionsInGroupCount>1&&(next == null || next is ListItem.ChannelItem);return shouldShowSeparator}
// True when any option below the nearest header at or above position is checked
private fun hasCheckedInGroup(position:Int):Boolean{var headerIndex=position;while(headerIndex>=0){if(items[headerIndex] is ListItem.ChannelItem){break};headerIndex--};if(headerIndex<0){return false};for(i in(headerIndex+1)until items.size){val item=items[i];if(item is ListItem.ChannelItem){return false};if(item is ListItem.OptionItem && item.isChecked){return true}};return false}
/**
 * Expects position to be a header; only options whose state differs are changed, each reported
 * through onOptionChecked and redrawn, and then the header itself is redrawn.
 */
private fun setGroupChecked(position:Int,checked:Boolean){for(i in(position+1)until items.size){val item=items[i];if(item is ListItem.ChannelItem){break};if(item is ListItem.OptionItem && item.isChecked!=checked){item.isChecked=checked;onOptionChecked(item);notifyItemChanged(i)}};notifyItemChanged(position)}
/**
 * Redraws the nearest header at or above position; if no header lies above, nothing is notified.
 */
private fun notifyHeaderChanged(position:Int){var headerIndex=position;while(headerIndex>=0){if(items[headerIndex] is ListItem.ChannelItem){notifyItemChanged(headerIndex);break};headerIndex--}}}
