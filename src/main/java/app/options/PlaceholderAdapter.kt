/*
 * Supplies a fixed list of three rows, each an inflated ToggleOptionsBinding layout shown as is.
 */
package app.options

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.ToggleOptionsBinding

class PlaceholderAdapter:RecyclerView.Adapter<PlaceholderAdapter.PlaceholderHolder>(){
class PlaceholderHolder(binding:ToggleOptionsBinding):RecyclerView.ViewHolder(binding.root)
override fun onCreateViewHolder(parent:ViewGroup,viewType:Int):PlaceholderHolder{val binding=ToggleOptionsBinding.inflate(LayoutInflater.from(parent.context),parent,false);return PlaceholderHolder(binding)}
/**
 * Nothing is bound, so every row keeps the content its layout was inflated with.
 */
override fun onBindViewHolder(holder:PlaceholderHolder,position:Int){}
override fun getItemCount()=3}
