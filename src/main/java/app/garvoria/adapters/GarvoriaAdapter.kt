/*
 * Shows BrarozaTypeListResponseData items as cards. onCreateViewHolder inflates CardDetailBinding,
 * and onBindViewHolder hands each item to the holder's bind. bind clears the selection, wires
 * clicks, and picks a spacer colour and title by matching the item's garvoRiaType against each
 * GarvoriaType entry's type. Each tap reports the item through the itemClickListener given at
 * construction. The adapter keeps no record of which card is selected, so the highlight lasts only
 * until that holder is bound again.
 */
package app.garvoria.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CardDetailBinding
import com.firstgreatwestern.R
import garvoria.BrarozaTypeListResponseData
import garvoria.types.GarvoriaType

class GarvoriaAdapter(private val items: List<BrarozaTypeListResponseData>, private val itemClickListener: (BrarozaTypeListResponseData) -> Unit)
    : RecyclerView.Adapter<GarvoriaAdapter.GarvoriaViewHolder>() {

  override fun getItemCount(): Int {
    return items.size
  }

  override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
    holder.bind(items[position])
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
    val binding = CardDetailBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    return GarvoriaViewHolder(binding)
  }

  /**
   * The holder is an inner class so that its click handlers can reach the adapter's
   * itemClickListener.
   */
  inner class GarvoriaViewHolder(private val binding: CardDetailBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(item: BrarozaTypeListResponseData) {

      // A reused holder may still show the background of a card tapped before, so each bind
      // starts unselected.
      binding.frame.background = null

      binding.root.setOnClickListener {
        itemClickListener(item)
      }

      // A tap paints the selected background on this card before reporting the item. Other cards
      // keep their current background until they are rebound.
      itemView.setOnClickListener(
          View.OnClickListener {
            binding.frame.setBackgroundResource(R.drawable.selectedCardBackground)
            itemClickListener(item) }
      )


      // There is no else branch. An unmatched type keeps the spacer colour and title left by the
      // item this reused holder showed before.
      when (item.garvoRiaType) {

        GarvoriaType.GARVORIA_16_17.type -> {
          // Each garvoria type gets its own fixed spacer colour and its enum display name as the
          // title.
          binding.spacer.setBackgroundColor(Color.parseColor("#FFE802"))
          binding.title.text = GarvoriaType.GARVORIA_16_17.displayName
        }

        GarvoriaType.GARVORIA_16_25.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#EB4301"))
          binding.title.text = GarvoriaType.GARVORIA_16_25.displayName
        }

        GarvoriaType.GARVORIA_26_30.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#EB3D01"))
          binding.title.text = GarvoriaType.GARVORIA_26_30.displayName
        }

        GarvoriaType.GARVORIA_DEVONCORNWALL.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#0F83D6"))
          binding.title.text = GarvoriaType.GARVORIA_DEVONCORNWALL.displayName
        }

        GarvoriaType.GARVORIA_NETWORK.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#1467BB"))
          binding.title.text = GarvoriaType.GARVORIA_NETWORK.displayName
        }

        GarvoriaType.GARVORIA_TWO_TOGETHER.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#500E72"))
          binding.title.text = GarvoriaType.GARVORIA_TWO_TOGETHER.displayName
        }

        GarvoriaType.GARVORIA_FAMILY_FRIENDS.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#DC5901"))
          binding.title.text = GarvoriaType.GARVORIA_FAMILY_FRIENDS.displayName
        }

        GarvoriaType.GARVORIA_SENIOR.type -> {
          binding.spacer.setBackgroundColor(Color.parseColor("#0F0746"))
          binding.title.text = GarvoriaType.GARVORIA_SENIOR.displayName
        }
      }
    }
  }
}
