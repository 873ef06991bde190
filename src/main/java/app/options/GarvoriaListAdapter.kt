/*
 * Binds a RecyclerView of GarvoriaEntity cards, giving each row its holder name, a pending,
 * active, expiry or expired line, a background and enabled state chosen by status, type artwork, a
 * renewal prompt and a toggle that makes the card the default. The adapter reorders its backing
 * list in place through sortBraroza and groupByTypeAt, and setBraroza replaces its contents.
 * Switching a toggle on unchecks every card, calls the GarvoriaActions callbacks and writes the
 * card's details to SessionPrefs. If the row is not at position 0, the list is then regrouped
 * around that card after 100 ms. Switching it off clears part of that stored data and re-sorts the
 * list. Dates are compared as zero-padded "yyyy-MM-dd" strings, so string order matches calendar
 * order.
 */
package app.options

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import app.garvoria.GarvoriaEntity
import app.garvoria.GarvoriaActions

import com.selridex.myaccount.MyGarvoRiaViewActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import app.account.ui.PaymentSetupView
import app.binding.ToggleOptionsBinding
import com.firstgreatwestern.R
import app.myaccount.injection.AlphaViewGradients
import app.myaccount.injection.StringResourceIds
import app.myaccount.injection.ViewGradients
import com.firstgreatwestern.R.id as ViewIds
import garvoria.types.GarvoriaType
import app.util3.DateFormatter
import ui.DateUtils2

/**
 * Adapter for the garvoria list; it reorders the shared list in place and stores the chosen card
 * in SessionPrefs when a toggle is switched on.
 */
class GarvoriaListAdapter(
    var context: Context,
    var list: ArrayList<GarvoriaEntity>,
    var brarozaInterfaceForAdapter: GarvoriaActions,
    private val listener: PaymentSetupView?
) : RecyclerView.Adapter<GarvoriaListAdapter.GarvoriaViewHolder>() {
    private var selectedType: String = ""
    /**
     * Inner, so the toggle listener can reach the adapter's list, context, callbacks and helpers
     * such as clearSelection and groupByTypeAt.
     */
    inner class GarvoriaViewHolder(private val binding: ToggleOptionsBinding) :
        RecyclerView.ViewHolder(binding.root) {
            // The season ticket texts' wording and colours as inflated, put back on a row whose
            // season ticket has not expired.
            val seasonExpiryDefaultText: CharSequence? = itemView.findViewById<TextView>(ViewIds.seasonal_ticket_end_date_text).text
            val seasonExpiryDefaultColors = itemView.findViewById<TextView>(ViewIds.seasonal_ticket_end_date_text).textColors
            /**
             * These values are read once, when the holder is built and before onBindViewHolder
             * recolours anything. That makes them the inflated defaults, not colours left behind
             * by an earlier bind.
             */
            val seasonEndDefaultColors = itemView.findViewById<TextView>(ViewIds.seasonal_ticket_end_date).textColors

            /**
             * The position passed here is the adapter position at bind time. The toggle listener
             * captures it, so a later reorder does not update it until the row is bound again.
             */
            fun bind(item: GarvoriaEntity, position: Int) {

                // The same SessionPrefs instance is captured by the toggle listener below, which
                // stores the default card in it.
                val tokenManager = SessionPrefs.getInstance(context)
                println("firstid" + tokenManager.getValue())
                println("secondid" + item.garvoRiaId)
                // The note is hidden first and shown only for a checked card, so a recycled row
                // never keeps a note from its previous card.
                binding.noteText.visibility = View.GONE
                if (item.isChecked) {
                    binding.noteText.visibility = View.VISIBLE
                    binding.optionToggle.setBackgroundResource(R.drawable.toggle_on_background)
                    updateTypeLabel(
                        item.garvoriaType,
                        binding.infoText,
                        item.isChecked
                    )
                } else {
                    binding.noteText.visibility = View.GONE
                    updateTypeLabel(
                        item.garvoriaType,
                        binding.infoText,
                        item.isChecked
                    )
                    binding.optionToggle.setBackgroundResource(R.drawable.toggle_off_background)
                }
                // Zero-padded year, month and day make a plain string comparison with
                // item.startDate behave like a date comparison.
                val currentDateFormatter =
                    SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

                val isoFormatter =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())


                val currentDate = currentDateFormatter.format(Date())

                val startDate = item.startDate
                // A card that starts after today cannot be toggled, and one that starts today or
                // earlier can. Both branches set the flags because recycled rows would otherwise
                // keep the previous card's state.
                if (startDate > currentDate){

                    binding.optionToggle.isEnabled = false
                    binding.optionToggle.isClickable= false
                }else{

                    binding.optionToggle.isEnabled = true
                    binding.optionToggle.isClickable= true
                }
                if(item.isChecked){
                }
                // setOnCheckedChangeListener holds one listener, so each bind replaces the one
                // from the row's previous card. The branch is chosen by item.isChecked, not by the
                // isChecked argument, so any change on an unchecked card checks it and any change
                // on a checked card unchecks it.
                binding.optionToggle.setOnCheckedChangeListener { _, isChecked ->
                    if (!item.isChecked) {
                        // Every card is unchecked before this one is marked, so at most one card
                        // is checked once the branch finishes.
                        clearSelection()
                        brarozaInterfaceForAdapter.checkDefaultGarvoriaAndUpdateIt()
                        // Handle checked state
                        item.isChecked = true
                        // The callbacks run in this order: checkDefaultGarvoriaAndUpdateIt while
                        // nothing is checked, then updateDefaultGarvoria after this card is marked
                        // checked.
                        brarozaInterfaceForAdapter.updateDefaultGarvoria(item, true)
                        // The card's id, type, title-cased description, holder name, type again as
                        // the colour, the entity itself, and "Expiry " plus the end date in "d MMM
                        // yy" form are all written to SessionPrefs.
                        tokenManager.setValue(item.garvoRiaId.toString())
                        tokenManager.setSaveDefaultGarvoriaType(item.garvoriaType)
                        tokenManager.setType(toTitleCase(item.description))
                        tokenManager.setName(item.issuedToName1.toString())
                        tokenManager.setColor(item.garvoriaType.toString())
                        tokenManager.setObj(item)
                        tokenManager.setType1("Expiry " + formatDate(item.endDate))
                        // A card already in the top row is not regrouped. For any other row,
                        // groupByTypeAt runs 100 ms later on the main looper, outside this
                        // callback, using the position captured at bind time.
                        if(position!=0){
                            Handler(Looper.getMainLooper()).postDelayed({
                                groupByTypeAt(position)
                                notifyDataSetChanged()
                            }, 100)
                        }

                    } else {
                        // Only the value, the default type and the type are cleared. The name,
                        // colour, stored object and expiry text written when the card was switched
                        // on stay in SessionPrefs.
                        tokenManager.setValue("")
                        tokenManager.setSaveDefaultGarvoriaType("")
                        tokenManager.setType("")
                        // Handle unchecked state
                        item.isChecked = false
                        brarozaInterfaceForAdapter.updateDefaultGarvoria(item, false)
                        // With nothing checked, sortBraroza drops back to pending cards first,
                        // then the rest by type.
                        sortBraroza(list)
                    }
                }

                // Tapping the subheading forwards the card to the optional PaymentSetupView. When
                // no listener was given, the tap does nothing.
                binding.subheadingText.setOnClickListener {
                    onManageClick(item,binding.subheadingText)
                }
            }

        private fun onManageClick(itemCheked:GarvoriaEntity, view: View) {
            listener?.showGarvoria(itemCheked)
        }
    }


    /**
     * dateFormat receives today's "yyyy-MM-dd" string from onBindViewHolder. The detail activity
     * opens only for a card that has started, whose type is neither null nor "default", and it
     * receives the id, type, description and the entity as extras.
     */
    private fun onItemClick(currentItem:GarvoriaEntity,dateFormat:String, view: View) {
        val currentDate = dateFormat
        // Handle item click here
        if(currentItem.startDate <= currentDate){
            if(currentItem.garvoriaType!=null &&  currentItem.garvoriaType != "default"){
                val intent = Intent(context, MyGarvoRiaViewActivity::class.java).apply {
                    putExtra("id", currentItem.garvoRiaId)
                    putExtra("garvoriaType", currentItem.garvoriaType)
                    putExtra("desc", currentItem.description)
                    putExtra("garvoria", currentItem)
                }
                context.startActivity(intent)
            }
        }
    }
    /**
     * Turns a "yyyy-MM-dd" string into a day without padding, a short English month and a
     * two-digit year. parse ignores any text after the date, such as a time part. It throws
     * ParseException if the string does not begin with a date in that layout, and nothing here
     * catches it.
     */
    private fun formatDate(dateString: String): String {

        val inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val outputFormat = SimpleDateFormat("d MMM yy", Locale.ENGLISH)

        val date = inputFormat.parse(dateString)

        return outputFormat.format(date)
    }

    /**
     * Sets the date line and the top banner from the status and dates, checked in this order:
     * pending, a start after today, an end after today, then an end on or before today. The banner
     * is visible only in the first two cases. Type "garvoria1617" gets black text and every other
     * type gets white, except for the red expired text.
     */
    private fun bindExpiryText(
        currentItem: GarvoriaEntity,
        textExpiry: TextView,
        giftCardTopContainer: ConstraintLayout,
        holder: GarvoriaViewHolder
    ) {
        val currentDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        val endDateString = currentItem.endDate

        // Only here and in the later pending checks is status matched ignoring case. The other
        // status checks in this adapter are exact.
        if (currentItem.status.equals("pending", true)) {


            textExpiry.text = "Pending " + formatDate(currentItem.startDate.toString())
            giftCardTopContainer.visibility = View.VISIBLE

            if (currentItem.garvoriaType == "garvoria1617") {
                textExpiry.setTextColor(Color.parseColor("#000000"))

            } else {
                textExpiry.setTextColor(Color.parseColor("#ffffff"))
            }

        } else {

            // A non-pending card that has not started yet shows "Active" with its start date.
            if (currentItem.startDate > currentDate) {

                textExpiry.text = "Active " + formatDate(currentItem.startDate.toString())
                giftCardTopContainer.visibility = View.VISIBLE
                if (currentItem.garvoriaType == "garvoria1617") {
                    textExpiry.setTextColor(Color.parseColor("#000000"))

                } else {
                    textExpiry.setTextColor(Color.parseColor("#ffffff"))
                }


            } else if (currentItem.endDate > currentDate) {
                // A card that has started and ends after today shows "Expiry" with its end date.
                giftCardTopContainer.visibility = View.GONE
                textExpiry.text = "Expiry " + formatDate(endDateString.toString())
                if (currentItem.garvoriaType == "garvoria1617") {

                    textExpiry.setTextColor(Color.parseColor("#000000"))

                } else {
                    textExpiry.setTextColor(Color.parseColor("#ffffff"))
                }
            } else {
                // Here the end date is today or earlier. Only the statuses "expire", "expired" and
                // "hotlisted" show red "Expired" text. "active" and any other status still show
                // "Expiry" in the type's normal colour.
                giftCardTopContainer.visibility = View.GONE
                if (currentItem.garvoriaType == "garvoria1617") {
                    if (currentItem.status == "active") {

                        textExpiry.setTextColor(Color.parseColor("#000000"))
                        textExpiry.text = "Expiry " + formatDate(endDateString.toString())

                    } else if (currentItem.status == "expire" || currentItem.status == "expired" || currentItem.status == "hotlisted") {

                        textExpiry.text = "Expired " + formatDate(endDateString.toString())
                        textExpiry.setTextColor(Color.parseColor("#D0021B"))

                    } else {
                        textExpiry.setTextColor(Color.parseColor("#000000"))
                        textExpiry.text = "Expiry " + formatDate(endDateString.toString())

                    }

                } else {
                    if (currentItem.status == "active") {

                        textExpiry.setTextColor(Color.parseColor("#ffffff"))

                        textExpiry.text = "Expiry " + formatDate(endDateString.toString())

                    } else if (currentItem.status == "expire" || currentItem.status == "expired" || currentItem.status == "hotlisted") {


                        textExpiry.setTextColor(Color.parseColor("#D0021B"))
                        textExpiry.text = "Expired " + formatDate(endDateString.toString())

                    } else {

                        textExpiry.setTextColor(Color.parseColor("#ffffff"))
                        textExpiry.text = "Expiry " + formatDate(endDateString.toString())
                    }

                }

            }
        }
    }

    /**
     * bind runs first, then each view is looked up by id and restyled in sequence. The
     * season-ticket block and the final hotlisted block can overwrite the background, enabled
     * state and visibilities set by the status block. Reordering these blocks changes which state
     * wins.
     */
    override fun onBindViewHolder(holder: GarvoriaViewHolder, position: Int) {
        val currentItem = list[position]

         holder.bind(currentItem,position)

        val imageView = holder.itemView.findViewById<ImageView>(ViewIds.tv_name)
        val textView = holder.itemView.findViewById<TextView>(ViewIds.tvAllPurchases)
        val textName = holder.itemView.findViewById<TextView>(ViewIds.userName)
        val textDefault = holder.itemView.findViewById<TextView>(ViewIds.tv_default)
        val textExpiry = holder.itemView.findViewById<TextView>(ViewIds.expireDate)
        val giftCardTopContainer = holder.itemView.findViewById<ConstraintLayout>(ViewIds.cc_transparent)
        val toggleOptions = holder.itemView.findViewById<ToggleButton>(ViewIds.toggleButton1)
        val parent = holder.itemView.findViewById<ConstraintLayout>(ViewIds.clParent)
        val layoutSeasonTicket = holder.itemView.findViewById<LinearLayout>(ViewIds.seasonal_ticket_details)
        val seasonTicketExpiry = holder.itemView.findViewById<TextView>(ViewIds.seasonal_ticket_end_date_text)
        val textExpirySeasonTicket = holder.itemView.findViewById<TextView>(ViewIds.seasonal_ticket_end_date)
        val textRenew = holder.itemView.findViewById<TextView>(ViewIds.btn_renew)
        val textBlocked = holder.itemView.findViewById<TextView>(ViewIds.blockedStatus)
        val textContactROT = holder.itemView.findViewById<TextView>(ViewIds.contactText)
        val textContactNumber = holder.itemView.findViewById<TextView>(ViewIds.numberText)
        val hotListedImage = holder.itemView.findViewById<ImageView>(ViewIds.tv_name2)
        // The artwork and hotlisted image are reset on every bind because rows are recycled. The
        // hotlisted block further down swaps them.
        imageView.visibility = View.VISIBLE
        hotListedImage.visibility = View.INVISIBLE
        // Bind data to the views

        textName.text = currentItem.issuedToName1
        val giftCardLabel = holder.itemView.findViewById<TextView>(ViewIds.tvAllPurchases)

        bindExpiryText(currentItem, textExpiry, giftCardTopContainer, holder)

        // The first matching branch sets the text colours: black for an active 16-17 card, black
        // name and contact texts for a hotlisted card, and white otherwise.
        if (currentItem.status == "active" && currentItem.garvoriaType == GarvoriaType.GARVORIA_16_17.type) {
            textView.setTextColor(Color.parseColor("#000000"))
            textName.setTextColor(Color.parseColor("#000000"))
            textDefault.setTextColor(Color.parseColor("#000000"))
        } else if (currentItem.status == "hotlisted") {
            textName.setTextColor(Color.parseColor("#000000"))
            textContactROT.setTextColor(Color.parseColor("#000000"))
            textContactNumber.setTextColor(Color.parseColor("#000000"))
        } else {
            textView.setTextColor(Color.parseColor("#ffffff"))
            textName.setTextColor(Color.parseColor("#ffffff"))
            textDefault.setTextColor(Color.parseColor("#ffffff"))
        }

        val currentDateFormatter =
            SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())

        val isoFormatter =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())


        val currentDate = currentDateFormatter.format(Date())
        // This seconds-precision string is compared as a string with seasonTicketEndTimeDetail.
        // The order is meaningful only if that value starts in the same "yyyy-MM-ddTHH:mm:ss"
        // layout.
        val currentDateTime = isoFormatter.format(Date())

        // An active card gets its own two-colour gradient and stays usable. A pending card gets
        // the alpha gradient and is disabled. Any other status falls to the grey disabled style
        // below.
        if (currentItem.status == "active"){
            ViewGradients.applyGradient(
                parent,
                currentItem.backgroundColourTop,
                currentItem.backgroundColourBottom
            )
            holder.itemView.isClickable = true
            holder.itemView.isEnabled = true
            toggleOptions.visibility = View.VISIBLE
            textView.visibility = View.VISIBLE
            textBlocked.visibility = View.GONE
            textContactROT.visibility = View.GONE
            textContactNumber.visibility = View.GONE
        } else if (currentItem.status.equals("pending", true)){
            AlphaViewGradients.applyAlphaGradient(
                parent,
                currentItem.backgroundColourTop,
                currentItem.backgroundColourBottom
            )
            if (currentItem.garvoriaType == "garvoria1617") {

                textName.setTextColor(Color.parseColor("#000000"))

            } else {
                textName.setTextColor(Color.parseColor("#ffffff"))
            }

            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            parent.isClickable = false
            toggleOptions.visibility = View.GONE
            textView.visibility = View.GONE
            textBlocked.visibility = View.GONE
            textContactROT.visibility = View.GONE
            textContactNumber.visibility = View.GONE
        } else {
            // LayerDrawable draws its first layer underneath, so the solid grey sits below a faint
            // diagonal gradient whose centre is moved toward the top-left corner.
            val colors = intArrayOf(
                Color.parseColor("#33000000"),
                Color.TRANSPARENT,
                Color.parseColor("#33D2D2D5")
            )

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
            )

            gradientDrawable.gradientType =
                GradientDrawable.LINEAR_GRADIENT

            gradientDrawable.setGradientCenter(0.2f, 0.2f)

            val backgroundColor = ColorDrawable(Color.parseColor("#CCCCCF"))

            val layerDrawable = LayerDrawable(arrayOf(backgroundColor, gradientDrawable))
            parent.background = layerDrawable
            textView.setTextColor(Color.parseColor("#000000"))
            textName.setTextColor(Color.parseColor("#000000"))
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            parent.isClickable = false

            toggleOptions.visibility = View.GONE
            textView.visibility = View.GONE
            textBlocked.visibility = View.GONE
            textContactROT.visibility = View.GONE
            textContactNumber.visibility = View.GONE
        }
        // Hidden by default. It is shown only for a 16-17 card that has a season-ticket end time,
        // and the renewal check below can hide it again.
        layoutSeasonTicket.visibility = View.GONE
        if (currentItem.seasonTicketEndTimeDetail.isNotEmpty() && currentItem.garvoriaType ==  GarvoriaType.GARVORIA_16_17.type) {
            // When the card's end date is before today, the season ticket decides the row's state.
            // If its end time has also passed, the row is greyed and disabled. Otherwise the row
            // gets the active gradient and stays usable even though the card itself has ended.
            if(currentItem.endDate < currentDate){
                if(currentItem.seasonTicketEndTimeDetail < currentDateTime){
                    val colors = intArrayOf(
                        Color.parseColor("#33FFFFFF"),
                        Color.TRANSPARENT,
                        Color.parseColor("#33000000")
                    )

                    val gradientDrawable = GradientDrawable(
                        GradientDrawable.Orientation.TL_BR,
                        colors
                    )

                    gradientDrawable.gradientType =
                        GradientDrawable.LINEAR_GRADIENT

                    gradientDrawable.setGradientCenter(0.2f, 0.2f)

                    val backgroundColor = ColorDrawable(Color.parseColor("#CCCCCC"))

                    val layerDrawable = LayerDrawable(arrayOf(backgroundColor, gradientDrawable))
                    parent.background = layerDrawable
                    holder.itemView.isClickable = false
                    holder.itemView.isEnabled = false
                    parent.isClickable = false
                    toggleOptions.visibility = View.GONE
                    textView.visibility = View.GONE
                    textBlocked.visibility = View.GONE
                    textContactROT.visibility = View.GONE
                    textContactNumber.visibility = View.GONE
                } else{
                    ViewGradients.applyGradient(
                        parent,
                        currentItem.backgroundColourTop,
                        currentItem.backgroundColourBottom
                    )
                    holder.itemView.isClickable = true
                    holder.itemView.isEnabled = true
                    toggleOptions.visibility = View.VISIBLE
                    textView.visibility = View.VISIBLE
                    textBlocked.visibility = View.GONE
                    textContactROT.visibility = View.GONE
                    textContactNumber.visibility = View.GONE
                }
            }
            val seasonTicketTime = DateFormatter.formatIsoDateTime(currentItem.seasonTicketEndTimeDetail)
            textExpirySeasonTicket.text = seasonTicketTime

            layoutSeasonTicket.visibility = View.VISIBLE
            // In this season-ticket branch, renewal is offered only when the daysBetween result is
            // from -29 to 0 inclusive, which is 30 values. Any other result hides the renew
            // button.
            val dateDiff =  DateUtils2.daysBetween(currentItem.endDate, currentDate)
            if(dateDiff in -29..0) {
                // samecards includes the current card, so a size above 1 means at least one other
                // card of the same type. anothercards holds same-type cards that start after this
                // card's end date.
                val samecards = list.filter { it.garvoriaType == currentItem.garvoriaType }
                val anothercards = list.filter { it.garvoriaType == currentItem.garvoriaType && currentItem.endDate < it.startDate }
                if(samecards.size > 1){
                    // The status match here is exact, so "Active" would not count. When renew is
                    // shown, the season-ticket layout is hidden in its place.
                    val anythingActive = samecards.filter { it.status.equals("active") }
                    // renewal is hidden when a same-type card is active and another starts after this one ends
                    if(anythingActive.isNotEmpty() == true && anothercards.isNotEmpty()){
                        textRenew.visibility = View.GONE
                        layoutSeasonTicket.visibility = View.VISIBLE
                    }else{
                        textRenew.visibility = View.VISIBLE
                        layoutSeasonTicket.visibility = View.GONE
                    }
                }else{
                    textRenew.visibility = View.VISIBLE
                    layoutSeasonTicket.visibility = View.GONE
                }
            }else{ textRenew.visibility = View.GONE}
            // An end date of today or earlier combined with a season ticket whose time has passed
            // gives red "Season ticket expired " text. Otherwise the wording and colours captured
            // in the holder are restored, which clears any red left by a recycled row.
            if(currentItem.endDate <= currentDate && currentItem.seasonTicketEndTimeDetail < currentDateTime){
                seasonTicketExpiry.text = "Season ticket expired "
                seasonTicketExpiry.setTextColor(Color.parseColor("#D0021B"))
                textExpirySeasonTicket.setTextColor(Color.parseColor("#D0021B"))
            }else{
                seasonTicketExpiry.text = holder.seasonExpiryDefaultText
                seasonTicketExpiry.setTextColor(holder.seasonExpiryDefaultColors)
                textExpirySeasonTicket.setTextColor(holder.seasonEndDefaultColors)
            }
        } else{
            // Only these status strings, including both "Expiry" and "expiry", reach the renewal
            // check. For any other status this branch leaves textRenew as it is.
            if(currentItem.status == "active" || currentItem.status == "Expiry" || currentItem.status == "hotlisted"|| currentItem.status == "expiry"|| currentItem.status == "expired"){
                val expiryDate =  currentItem.endDate
                val dateDiff =   DateUtils2.daysBetween(expiryDate, currentDate)
                // The window here is from -29 to 30 inclusive, 60 values, which is wider than the
                // 30-value window used for season tickets.
                if(dateDiff in -29..30) {
                    val samecards = list.filter { it.garvoriaType == currentItem.garvoriaType }
                    val anothercards = list.filter { it.garvoriaType == currentItem.garvoriaType && currentItem.endDate < it.startDate }
                    if (samecards.size > 1) {
                        val anythingActive = samecards.filter { it.status.equals("active") }
                        // renewal is hidden when a same-type card is active and another starts after this one ends
                        if (anythingActive.isNotEmpty() && anothercards.isNotEmpty()) {
                            textRenew.visibility = View.GONE
                        } else {
                            textRenew.visibility = View.VISIBLE
                        }
                    } else {
                        textRenew.visibility = View.VISIBLE
                    }
                }else{ textRenew.visibility = View.GONE}
            }
        }

        // This runs after every other styling block, so a hotlisted card always ends up grey and
        // disabled with its toggle hidden. It shows the alternate image, the blocked text and the
        // contact texts, whatever the season-ticket block set earlier.
        if(currentItem.status == "hotlisted"){
            textBlocked.setTextColor(Color.parseColor("#D0021B"))

            textName.setTextColor(Color.parseColor("#000000"))
            textContactROT.setTextColor(Color.parseColor("#000000"))
            textContactNumber.setTextColor(Color.parseColor("#000000"))
            textName.setTextColor(Color.parseColor("#000000"))
            textContactROT.setTextColor(Color.parseColor("#000000"))
            textContactNumber.setTextColor(Color.parseColor("#000000"))

            val colors = intArrayOf(
                Color.parseColor("#33FFFFFF"),
                Color.TRANSPARENT,
                Color.parseColor("#33000000")
            )

            val gradientDrawable = GradientDrawable(
                GradientDrawable.Orientation.TL_BR,
                colors
            )

            gradientDrawable.gradientType = GradientDrawable.LINEAR_GRADIENT
            gradientDrawable.setGradientCenter(0.2f, 0.2f)

            val backgroundColor = ColorDrawable(Color.parseColor("#CCCCCC"))

            val layerDrawable = LayerDrawable(arrayOf(backgroundColor, gradientDrawable))
            parent.background = layerDrawable
            holder.itemView.isClickable = false
            holder.itemView.isEnabled = false
            parent.isClickable = false
            toggleOptions.visibility = View.GONE
            textView.visibility = View.GONE
            hotListedImage.visibility = View.VISIBLE
            imageView.visibility = View.INVISIBLE
            textBlocked.visibility = View.VISIBLE
            textContactROT.visibility = View.VISIBLE
            textContactNumber.visibility = View.VISIBLE
        }

        currentItem.garvoriaType.equals(GarvoriaType.GARVORIA_16_17.type, true)

        // setOnClickListener makes the view clickable again, which undoes the isClickable = false
        // set above. For pending, inactive, expired-season and hotlisted rows, it is the disabled
        // state that stops the tap from reaching onItemClick.
        holder.itemView.setOnClickListener {
            onItemClick(currentItem,currentDate,holder.itemView)
        }

        // The same artwork goes into both image views, so the hotlisted image matches the normal
        // one. Only the Devon Cornwall type also resizes the image and sets the label.
        if(currentItem.garvoriaType == GarvoriaType.GARVORIA_SENIOR.type){
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_senior)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_senior)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_16_17.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_16_17)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_16_17)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_16_25.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_16_25)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_16_25)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_DEVONCORNWALL.type){
            // The image is set to 20 dp high and 220 dp wide. The label set on the next line is
            // replaced by the updateTypeLabel call at the end of this method.
            setItemImageSize(20,220,imageView)
            holder.itemView.findViewById<TextView>(ViewIds.tvAllPurchases).setText(StringResourceIds.resIdAlternateLabel)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_devon_cornwall)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_devon_cornwall)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_FAMILY_FRIENDS.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_family_friends)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_family_friends)

        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_TWO_TOGETHER.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_two_together)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_two_together)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_NETWORK.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_network)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_network)
        }else if(currentItem.garvoriaType == GarvoriaType.GARVORIA_26_30.type){

            holder.itemView.findViewById<ImageView>(ViewIds.tv_name).setImageResource(R.drawable.garvoria_26_30)
            holder.itemView.findViewById<ImageView>(ViewIds.tv_name2).setImageResource(R.drawable.garvoria_26_30)
        }

        // This runs last, so it decides the label's final text. The alternate wording appears only
        // when the card is checked and its type is one of the three strings listed in
        // updateTypeLabel.
        updateTypeLabel(currentItem.garvoriaType, giftCardLabel, currentItem.isChecked)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GarvoriaViewHolder {
        // The layout is inflated with the parent for its layout params but not attached, because
        // RecyclerView attaches the row itself.
        val binding = ToggleOptionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GarvoriaViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Rebuilds the given list in place, with pending cards always first. When a card is checked,
     * the order is: the checked non-pending card, then unchecked cards of its type in their
     * current order, then all other cards sorted by type with a stable sort. Example: [A type x, B
     * pending, C type y checked, D type y] becomes [B, C, D, A].
     */
    fun sortBraroza(list: MutableList<GarvoriaEntity>) {

        val selectedCard = list.find { it.isChecked }

        if (selectedCard != null) {


            val selectedType = selectedCard.garvoriaType

            val pendingCards = list.filter { it.status.equals("pending", true) }
            val checkedCards = list.filter { it.isChecked && !it.status.equals("pending", true)  }
            val sameTypeCards = list.filter { it.garvoriaType == selectedType && !it.isChecked && !it.status.equals("pending", true) }
            val otherCards = list.filter { it.garvoriaType != selectedType && !it.isChecked && !it.status.equals("pending", true) }


            val sortedOtherCards =
                otherCards.sortedWith(GarvoriaTypeSorterFirst())

            list.clear()
            list.addAll(pendingCards + checkedCards + sameTypeCards + sortedOtherCards)

        } else {
            // With nothing checked, the order is pending cards in their current order, then every
            // other card sorted by type.
            val pendingCards = list.filter { it.status.equals("pending", true) }

            val selectedCards = list.filter {  !it.status.equals("pending", true) }.sortedWith(InactiveTypeSorter())

            val sortedOtherCards =
                list.sortedWith(ListTypeSorter())
            val inactiveSortedCards =
                selectedCards

            list.clear()
            list.addAll(pendingCards + inactiveSortedCards)

        }

        // The whole list is refreshed whichever list was passed in. Callers in this adapter pass
        // the adapter's own list.
        notifyDataSetChanged()

    }
    /**
     * Uses the same grouping as sortBraroza, but the type comes from the card at the given
     * position. position must index the current list. When called from the toggle, that card has
     * already been marked checked and the list has not yet been reordered.
     */
    fun groupByTypeAt(position: Int) {
        val selectedType = list[position].garvoriaType

        val pendingCards = list.filter { it.status.equals("pending", true) } //pending added always in top list.
        val checkedCards = list.filter { it.isChecked && !it.status.equals("pending", true)  }// select card if there also in top .
        val sameTypeCards = list.filter { it.garvoriaType == selectedType && !it.isChecked  && !it.status.equals("pending", true) } // same type cards but not selected members.
        val otherCards = list.filter { it.garvoriaType != selectedType && !it.isChecked && !it.status.equals("pending", true) }  // remaining cards but not selected.

        val sortedOtherCards = otherCards
            .sortedWith(GarvoriaTypeSorter())

        list.clear()
        list.addAll(pendingCards + checkedCards + sameTypeCards + sortedOtherCards)
        notifyDataSetChanged()
    }

    /**
     * The incoming cards are copied into the adapter's list. The callback receives the incoming
     * list before sorting, and the adapter's list is then sorted and redrawn.
     */
    fun setBraroza(brarozaList: ArrayList<GarvoriaEntity>) {
        list.clear()
        list.addAll(brarozaList)
        brarozaInterfaceForAdapter.onGarvoriaListChanged(brarozaList)
        sortBraroza(list)
    }




     /**
      * Shows the alternate label only for a checked card of one of the three listed type strings.
      * An unchecked card, or any other type, gets the default label.
      */
     private fun updateTypeLabel(
        type: String,
        textView: TextView,
        checked: Boolean
    ) {
        if (checked) {
            when (type) {
                "garvoriaFamilyFriends" -> textView.setText(StringResourceIds.resIdAlternateLabel)
                "garvoriaTwoTogether" -> textView.setText(StringResourceIds.resIdAlternateLabel)
                "garvoriaDevonCornwall" -> textView.setText(StringResourceIds.resIdAlternateLabel)
                else -> {
                    textView.setText(StringResourceIds.resIdDefaultLabel)
                }
            }
        } else {
            textView.setText(StringResourceIds.resIdDefaultLabel)
        }

    }
    /**
     * Converts dp to pixels with the screen density, truncating toward zero. Example: at density
     * 2.0, a width of 220 becomes 440 px and a height of 20 becomes 40 px.
     */
    fun setItemImageSize(height: Int, width: Int, itemView : ImageView) {
        val scale = context.resources.displayMetrics.density

        val lp = itemView.getLayoutParams()
        lp.width = (width * scale).toInt()
        lp.height = (height * scale).toInt()
        itemView.layoutParams = lp
    }
    /**
     * Unchecks every card and redraws. It does not touch SessionPrefs, so the stored default card
     * stays until the toggle code overwrites it.
     */
    fun clearSelection() {
        for (garvoria in list) {
            garvoria.isChecked = false
        }
        notifyDataSetChanged()
    }

    /**
     * Capitalises words longer than one letter and leaves single letters as they are. For example,
     * "SENIOR GARVORIA" becomes "Senior Garvoria"; null gives "".
     */
    fun toTitleCase(string: String?): String {
        val msgComponents = string?.split(" ")
        var newString = ""
        msgComponents?.forEach {
            if(it.length >1)
            {newString += " " + it.lowercase(Locale.ROOT).replaceFirstChar { it.uppercase() }
            }else{
                newString +=" "+it
            }
        }
        // Each piece is added with a leading space, so trim removes the one before the first word.
        // Runs of spaces in the input survive as empty pieces inside the result.
        return newString.trim()
    }
}
