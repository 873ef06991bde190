/*
 * Lists saved payment cards with the number masked down to its last four digits, and marks the
 * chosen card. Selection is stored on each CardData through isSelected, not in the adapter, so
 * after setList only the flags on the new objects count. A tap marks that card alone as selected
 * across the whole list, redraws everything, and reports the position; clearSelected unmarks every
 * card and reports -1. setList changes the list passed to the constructor in place.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CreditCardBinding
import com.firstgreatwestern.R
import payment.card.CardData

class CardAdapter(
    private val cards: MutableList<CardData>,
    private val onItemSelected: (Int) -> Unit
) : RecyclerView.Adapter<CardAdapter.CardViewHolder>() {

    inner class CardViewHolder(val binding: CreditCardBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder {
        val binding = CreditCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        val context = holder.binding.root.context

        holder.binding.apply {
            cardNumberText.text = "**** **** **** ${card.lastFourDigits}"
            // A null name gives null text, so the field shows empty.
            cardHolderNameText.text =
                card.name?.let { "Card holder name: $it" }
            expiryDateText.text = "Expiry date: ${card.expirationMonth}/${card.expirationYear}"
            cvvText.text = "CVV: ***"

            // Card type logo
            when (card.cardType) {
                "VISA" -> cardLogo.setImageResource(R.drawable.cradit_card_ic)
                "AMEX" -> cardLogo.setImageResource(R.drawable.amex_icon_ic)
                "DISCOVER" -> cardLogo.setImageResource(R.drawable.discover_icon_ic)
                "MASTER_CARD" -> cardLogo.setImageResource(R.drawable.card_logo_mastercard)
                "MAESTRO" -> cardLogo.setImageResource(R.drawable.maestro_icon_ic)
                "DINERS_CLUB_INTERNATIONAL" -> cardLogo.setImageResource(R.drawable.ic_payment_diners_club_coj)
                "JCB" -> cardLogo.setImageResource(R.drawable.card_logo_jcb)
                "UNION_PAY" -> cardLogo.setImageResource(R.drawable.unionpay_icon_ic)
                "SWITCH" -> {}
                "CARTE_BLANCHE" -> {}
                "CHINA_UNION_PAY" -> {}
                "ELO" -> {}
                "LASER" -> {}
                "SOLO" -> {}
                "UK_MAESTRO" -> {}
                "UNKNOWN" -> {}
                "UNRECOGNIZED" -> {}
                null -> {}
            }

            // Highlight if selected
            holder.binding.root.setBackgroundResource(
                if (card.isSelected == true) R.drawable.bg_card_selected else R.drawable.bg_card_border
            )

            // Click listener
            holder.binding.root.setOnClickListener {
                // Tapping position 2 in a list of four sets isSelected to false, false, true,
                // false.
                cards.forEachIndexed { index, cardData ->
                    cardData.isSelected = index == position
                }
                // The whole list is refreshed because any card may have been the one selected
                // before.
                notifyDataSetChanged()
                onItemSelected(position)
            }
        }
    }

    override fun getItemCount(): Int = cards.size

    fun setList(cardList: List<CardData>) {
        cards.clear()
        cards.addAll(cardList)
        notifyDataSetChanged()
    }

    fun clearSelected() {
        cards.forEach { it.isSelected = false }
        notifyDataSetChanged()
        // -1 tells the caller that no card is chosen now.
        onItemSelected(-1)
    }
}
