/*
 * Renders a list of GarvoriaEntity records as cards in a RecyclerView. onCreateViewHolder inflates
 * one layout per card, and onBindViewHolder fills it by scanning the entity's layoutElementsDetail
 * by element name for the holder name, photos, number, barcode and gradient colours. The view
 * holder records the inflated visibility and text of views that binding changes, and binding
 * writes them back first so a recycled card starts from the layout's values. The icon, the 16-17
 * styling and the end-date layout switch are chosen by comparing garvoriaType with GarvoriaType
 * type values. Taps on info and barcode start separate activities, passing the type and barcode as
 * extras.
 */
package app.myaccount.injection

import com.firstgreatwestern.R
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.id as ViewIds
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.qrcode.DisplayUtils
import app.qrcode.QrCodeEncoder
import app.garvoria.GarvoriaEntity
import app.util3.DateFormatter
import com.selridex.myaccount.MyRaildCardInfoActivity
import com.selridex.myaccount.MyGarvoRiaInlargeCodeActivity
import com.selridex.myaccount.addrailcardmodule.MyGarvoRiaViewsActivty
import com.selridex.myaccount.hologram.RailHoloView
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import di.AppContextHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import garvoria.types.GarvoriaType

/**
 * Binds one card per GarvoriaEntity. Gradient colours are held in adapter fields, so a card that
 * lacks the colour elements reuses the values left by the card bound before it.
 */
class GarvoRiaAdapter(private var arrayList: ArrayList<GarvoriaEntity>, private var context: Context) : RecyclerView.Adapter<GarvoRiaAdapter.GarvoRiaViewHolder>() {


    /**
     * Both start empty, so a first bound card that lacks these elements passes empty strings to
     * applyGradient and gets no hologram base colour.
     */
    private var backgroundColorTop: String = ""
    private var backgroundColorBottom: String = ""

    /**
     * Caches one card's child views. When it is constructed, it also records the inflated
     * visibility and text of the views that onBindViewHolder overwrites, so each bind can restore
     * them.
     */
    class GarvoRiaViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val date = itemView.findViewById<TextView>(ViewIds.tv_date)

        private val mClose: ImageView = itemView.findViewById<ImageView>(ViewIds.img_close)
        val constraintLayout: ConstraintLayout = itemView.findViewById<ConstraintLayout>(ViewIds.constraintLayout2)

        init {
            mClose.setOnClickListener {
                noOpClick(it)
            }

            // A view holds a single click listener, so this one replaces the listener set above.
            // The safe cast yields null when the card's context is not a MyGarvoRiaViewsActivty,
            // and the tap then does nothing.
            mClose.setOnClickListener {
                finishHostActivity(itemView, it)
            }
        }
        private fun noOpClick(view: View?) {}
        private fun finishHostActivity(itemView: View, view: View?) {
            val hostActivity = itemView.context as? MyGarvoRiaViewsActivty
            hostActivity?.finish()
        }


        val issueToView = itemView.findViewById<TextView>(ViewIds.tvIssueTo)
        val issueView = itemView.findViewById<TextView>(ViewIds.tvIssue)
        val nameView = itemView.findViewById<TextView>(ViewIds.tvName)
        val onlineView = itemView.findViewById<TextView>(ViewIds.tvOnline)
        val validUntilView = itemView.findViewById<TextView>(ViewIds.tvValidUntil)
        val ticketNumberView = itemView.findViewById<TextView>(ViewIds.ticketNumber)
        private val image = itemView.findViewById<ImageView>(ViewIds.tvtype)

        val extraText1 = itemView.findViewById<TextView>(ViewIds.tvExtra1)
        val extraText2 = itemView.findViewById<TextView>(ViewIds.tvExtra2)


        val extraText3 = itemView.findViewById<TextView>(ViewIds.tvExtra3)
        val extraText4 = itemView.findViewById<TextView>(ViewIds.tvExtra4)

        /**
         * These values are read once, right after inflation and before any bind, so they hold the
         * layout's own values rather than anything a bind wrote.
         */
        val secondPhotoDefault = itemView.findViewById<View>(ViewIds.secondCardholderPhoto).visibility
        val secondLabelDefault = itemView.findViewById<View>(ViewIds.secondCardholderLabel).visibility
        val secondTextDefault = itemView.findViewById<View>(ViewIds.secondCardholderText).visibility
        val issueDefaultText: CharSequence? = issueView.text
        val onlineDefaultText: CharSequence? = onlineView.text
        val layoutFirstDefault = itemView.findViewById<View>(ViewIds.layoutFirst).visibility
        val layoutSecondDefault = itemView.findViewById<View>(ViewIds.layoutSecond).visibility
        val layoutThirdDefault = itemView.findViewById<View>(ViewIds.layoutThird).visibility
    }

    /**
     * Starts MyRaildCardInfoActivity from the card's context and passes the string form of
     * garvoriaType as the "type" extra.
     */
    private fun onInfoClicked(itemView: View, c: GarvoriaEntity, view: View?) {
        val intent = Intent(itemView.context, MyRaildCardInfoActivity::class.java)
            .putExtra("type", c.garvoriaType.toString())

        itemView.context.startActivity(intent)
    }

    /**
     * Takes the value of the BARCODE element. If several match, the last one wins, and the barcode
     * stays empty if none matches or the list is null. It then starts the enlarged-code activity
     * with that value and the type string under "is1617card".
     */
    private fun onBarcodeClicked(c: GarvoriaEntity, itemView: View, view: View?) {
        var barcode = ""
        c.layoutElementsDetail?.forEachIndexed { index, element ->
            if (element.name.equals("BARCODE")) {
                barcode = element.value.toString()
            }

        }
        var intent = Intent(itemView.context, MyGarvoRiaInlargeCodeActivity::class.java)
            .putExtra("barcode", barcode)
            .putExtra("is1617card", c.garvoriaType.toString())
        itemView.context.startActivity(intent)

    }


    /**
     * Picks the icon by exact match of garvoriaType against each GarvoriaType type value. An
     * unmatched type leaves the image unchanged, and only the Devon-Cornwall branch also resizes
     * the view, to 254 by 20 dp.
     */
    private fun setGarvoriaIcon(c: GarvoriaEntity, image: ImageView) {
        when (c.garvoriaType) {
            GarvoriaType.GARVORIA_SENIOR.type -> {
                image.setImageResource(R.drawable.senior)
            }

            GarvoriaType.GARVORIA_16_17.type -> {
                image.setImageResource(R.drawable.sixteenSeventeen)
            }

            GarvoriaType.GARVORIA_16_25.type -> {
                image.setImageResource(R.drawable.sixteenTwentyFive)
            }

            GarvoriaType.GARVORIA_DEVONCORNWALL.type -> {
                resizeView(20, 254, image)
                image.setImageResource(R.drawable.devonCornwall)
            }

            GarvoriaType.GARVORIA_FAMILY_FRIENDS.type -> {
                image.setImageResource(R.drawable.familyFriends)
            }

            GarvoriaType.GARVORIA_TWO_TOGETHER.type -> {
                image.setImageResource(R.drawable.twoTogether)
            }

            GarvoriaType.GARVORIA_NETWORK.type -> {
                image.setImageResource(R.drawable.network)
            }

            GarvoriaType.GARVORIA_26_30.type -> {
                image.setImageResource(R.drawable.twentySixThirty)
            }
        }
    }

    override fun getItemCount(): Int {

        return  arrayList.size
    }

    /**
     * BitmapFactory returns null for bytes it cannot decode, which clears the ImageView.
     * Base64.decode throws IllegalArgumentException for malformed Base64 input.
     */
    fun decodeBase64Bitmap(base64String: String): Bitmap? {
        val decodedByteArray = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedByteArray, 0, decodedByteArray.size)
    }

    /**
     * Bind order matters. Defaults are restored before the element loop; otherwise
     * second-cardholder views shown for one entity would stay visible when this holder is reused
     * for an entity without them. After the loop come type styling, gradient, hologram colour,
     * listeners and the end-date layout switch.
     */
    override fun onBindViewHolder(holder: GarvoRiaViewHolder, position: Int) {
        var itemView = holder.itemView
        var c = arrayList[position]

        // The holoView lookup runs only on first access, which is the start() call further down.
        val holoLazy = lazy { holder.itemView.findViewById<RailHoloView>(ViewIds.holoView) }

        var date = holder.itemView.findViewById<TextView>(ViewIds.tv_date)
        date.text =   DateFormatter.formatIsoDateTime(c.garvoriaEndDateTimeDetail.toString())


        // set view type
        var image = holder.itemView.findViewById<ImageView>(ViewIds.tvtype)
        setGarvoriaIcon(c, image)

        holder.itemView.findViewById<ImageView>(ViewIds.secondCardholderPhoto).visibility = holder.secondPhotoDefault
        holder.itemView.findViewById<TextView>(ViewIds.secondCardholderLabel).visibility = holder.secondLabelDefault
        holder.itemView.findViewById<TextView>(ViewIds.secondCardholderText).visibility = holder.secondTextDefault
        holder.issueView.text = holder.issueDefaultText
        holder.onlineView.text = holder.onlineDefaultText

        // Names are matched exactly, and a later element with the same name overwrites what an
        // earlier one set.
        c.layoutElementsDetail.forEachIndexed { index, element ->
            if (element.name.equals("ISSUED_TO_FIELD")) {
                var issuedTo = holder.itemView.findViewById<TextView>(ViewIds.tvName)
                issuedTo.text = element.value
            }
            if (element.name.equals("ISSUED_TO_PHOTO")) {
                var issuedToPhoto = holder.itemView.findViewById<ImageView>(ViewIds.issuedToPhoto)
                issuedToPhoto.setImageBitmap(decodeBase64Bitmap(element.value.toString()))
            }

            if (element.name.equals("GARVORIA_NUMBER_FIELD")) {
                var value = holder.itemView.findViewById<TextView>(ViewIds.ticketNumber)
                // A value of 12345 becomes "No. 12345".
                value.text = "No. " +element.value
            }

            if (element.name.equals("BARCODE")) {
                // A WriterException from encoding is caught and ignored, and the barcode view then
                // keeps whatever bitmap it already had.
                try {
                    // The target width comes from an integer resource and is scaled by
                    // DisplayUtils, then raised to at least 300. A scaled 250 becomes 300 and a
                    // scaled 420 stays 420; 300.5 truncates to 300, which is not above 300, so it
                    // is set to 300.
                    var width = itemView.resources.getInteger(LayoutResourceIds.resIdLayoutB).toFloat()

                    var displaySize =  DisplayUtils.getScaledDimension(width, itemView.context)
                    if (displaySize.toInt() > 300){
                        displaySize = displaySize
                    } else{
                        displaySize = 300F
                    }




                    // Both branches draw an Aztec code whose width and height both equal
                    // displaySize. 16-17 cards pass false as the last encodeBitmap argument and
                    // all other cards pass true.
                    if (c.garvoriaType.equals(GarvoriaType.GARVORIA_16_17.type))        {
                        val barcode = QrCodeEncoder.encodeBitmap(element.value,
                            BarcodeFormat.AZTEC, displaySize.toInt()*1, displaySize.toInt(),false)
                        var barcodeView = holder.itemView.findViewById<ImageView>(ViewIds.barcodeImage)
                        barcodeView.setImageBitmap(barcode)
                    } else {
                        val barcode = QrCodeEncoder.encodeBitmap(element.value,
                            BarcodeFormat.AZTEC, displaySize.toInt(), displaySize.toInt(),true)
                        var barcodeView = holder.itemView.findViewById<ImageView>(ViewIds.barcodeImage)
                        barcodeView.setImageBitmap(barcode)
                    }


                }
                catch (e: WriterException){
                }
            }

            // These views are made visible here. Each bind first restores their inflated
            // visibility and labels, so a card with no second holder shows them as inflated.
            if (element.name.equals("2ND_CARDHOLDER_PHOTO")) {
                holder.itemView.findViewById<ImageView>(ViewIds.secondCardholderPhoto).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewIds.secondCardholderLabel).visibility = View.VISIBLE
                holder.itemView.findViewById<TextView>(ViewIds.secondCardholderText).visibility = View.VISIBLE


                // The label is overwritten here, and issueDefaultText puts it back at the next
                // bind.
                var value = holder.itemView.findViewById<TextView>(ViewIds.tvIssue)
                value.text = "2ND CARDHOLDER"


                var secondPhoto = holder.itemView.findViewById<ImageView>(ViewIds.secondCardholderPhoto)
                var photoData = element.value 
                secondPhoto.setImageBitmap(decodeBase64Bitmap(photoData.toString()))


            }

            // The value goes into tvOnline, whose inflated text is restored at the start of every
            // bind.
            if (element.name.equals("2ND_CARDHOLDER_FIELD")) {
                var value = holder.itemView.findViewById<TextView>(ViewIds.tvOnline)
                value.text = element.value.toString()
            }

        }
        val imageView = holder.itemView.findViewById<ImageView>(ViewIds.img_info)
        // Listeners are set again on every bind, so each lambda captures this position's entity
        // and replaces the one from the card previously bound to this holder.
        imageView.setOnClickListener {
            onInfoClicked(itemView, c, it)
        }
        // 16-17 braroza need no extra handling of the info button
        if (c.garvoriaType.equals(
                GarvoriaType.GARVORIA_16_17.type,
                true
            )
        ) {
        }

        // change the title color and icons color
        println("datahere"+c.status)

        // Formats the current local time in the same fixed-width pattern as the ISO strings, so
        // endDate can be compared as text below. With fields running from year down to second, a
        // later time sorts later, but only if endDate uses exactly this pattern.
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // Get the current date and time
        val currentDateTime = Date()

        // Format the date and time as a string
        val formattedDateTime = format.format(currentDateTime)



        c.layoutElementsDetail?.forEach {
            when(it.name) {
                "BACKGROUND_COLOUR_TOP" -> backgroundColorTop = it.value.toString()
                "BACKGROUND_COLOUR_BOTTOM" -> backgroundColorBottom = it.value.toString()
            }

        }


        if (backgroundColorTop != null && backgroundColorBottom != null) {
            holder.constraintLayout.applyGradient(backgroundColorTop, backgroundColorBottom)
        }

        // Only the 16-17 branch does anything here: it swaps the close and info icons, sets the
        // listed texts to black and sets the card background drawable.
        when (c.garvoriaType) {
            GarvoriaType.GARVORIA_SENIOR.type ->  {
                c.let {
                }
            }
            GarvoriaType.GARVORIA_16_17.type -> {


                c.let {

                    itemView.findViewById<ImageView>(ViewIds.img_close).setImageResource(R.drawable.closeIcon)
                    imageView.setImageResource(R.drawable.infoIcon)

                    holder.issueToView.setTextColor(Color.parseColor("#000000"))
                    holder.issueView.setTextColor(Color.parseColor("#000000"))
                    holder.nameView.setTextColor(Color.parseColor("#000000"))
                    holder.onlineView.setTextColor(Color.parseColor("#000000"))
                    holder.validUntilView.setTextColor(Color.parseColor("#000000"))
                    holder.date.setTextColor(Color.parseColor("#000000"))
                    holder.ticketNumberView.setTextColor(Color.parseColor("#000000"))
                    itemView.findViewById<LinearLayout>(ViewIds.layoutCardBackground)
                        .setBackgroundResource(R.drawable.cardBackground16_17)
                }

            }
            GarvoriaType.GARVORIA_16_25.type -> {
                c.let {
                }

            }
            GarvoriaType.GARVORIA_DEVONCORNWALL.type -> {
            }
            GarvoriaType.GARVORIA_FAMILY_FRIENDS.type -> {
                c.let {

                }
            }
            GarvoriaType.GARVORIA_TWO_TOGETHER.type -> {
                c.let {

                }
            }
            GarvoriaType.GARVORIA_NETWORK.type -> {
                c.let {

                }
            }
            GarvoriaType.GARVORIA_26_30.type -> {
                c.let {

                }
            }
        }

        c.layoutElementsDetail?.forEach { element ->
            when(element.name) {
                "BACKGROUND_COLOUR_TOP" -> backgroundColorTop = element.value.toString()
                "BACKGROUND_COLOUR_BOTTOM" -> backgroundColorBottom = element.value.toString()
            }

        }

        if (backgroundColorTop != null && backgroundColorBottom != null) {
            holder.constraintLayout.applyGradient(backgroundColorTop, backgroundColorBottom)
        }

        // This first access performs the holoView lookup, and start() runs before setBaseColor
        // below.
        holoLazy.value.start()


        // the bottom colour is a comma separated "r, g, b" value
        var s = backgroundColorBottom.split(",")
        // With fewer than three parts the base colour is left unchanged. Whitespace is stripped
        // from each part, so " 12, 34 ,56" gives rgb(12, 34, 56), and a non-numeric part throws
        // NumberFormatException.
        if (s.size >= 3) {
            var  red = s.get(0).filter{ !it.isWhitespace() }.toInt()
            var  green = s.get(1).filter{ !it.isWhitespace() }.toInt()
            var  blue = s.get(2).filter{ !it.isWhitespace() }.toInt()
            holoLazy.value.setBaseColor(Color.rgb(red, green, blue))
        }


        val barcodeImage = holder.itemView.findViewById<ImageView>(ViewIds.barcodeImage)
        barcodeImage.setOnClickListener {
            onBarcodeClicked(c, itemView, it)
        }

        // The third and fourth extra texts both show the card end time; the first and second both
        // show the season ticket end time.
        holder.extraText3.text = DateFormatter.formatIsoDateTime(c.garvoriaEndDateTimeDetail)
        holder.extraText4.text = DateFormatter.formatIsoDateTime(c.garvoriaEndDateTimeDetail)

        holder.extraText1.text = DateFormatter.formatIsoDateTime(c.seasonTicketEndTimeDetail)
        holder.extraText2.text = DateFormatter.formatIsoDateTime(c.seasonTicketEndTimeDetail)
        // For a 16-17 card with a season ticket end time, a future endDate shows only the first
        // layout and a past or equal one shows only the second. Other cards restore the three
        // layouts to their inflated visibility. A null endDate throws here.
        if( c.endDate!! > formattedDateTime && c.garvoriaType == GarvoriaType.GARVORIA_16_17.type && c.seasonTicketEndTimeDetail.length > 0) {
            (itemView.findViewById(ViewIds.layoutFirst) as LinearLayout).visibility = View.VISIBLE
            (itemView.findViewById(ViewIds.layoutSecond) as LinearLayout).visibility = View.GONE
            (itemView.findViewById(ViewIds.layoutThird) as LinearLayout).visibility = View.GONE
        } else if(c.endDate!! <= formattedDateTime &&  c.garvoriaType == GarvoriaType.GARVORIA_16_17.type && c.seasonTicketEndTimeDetail.length > 0) {
            (itemView.findViewById(ViewIds.layoutFirst) as LinearLayout).visibility = View.GONE
            (itemView.findViewById(ViewIds.layoutSecond) as LinearLayout).visibility = View.VISIBLE
            (itemView.findViewById(ViewIds.layoutThird) as LinearLayout).visibility = View.GONE
        } else {
            (itemView.findViewById(ViewIds.layoutFirst) as LinearLayout).visibility = holder.layoutFirstDefault
            (itemView.findViewById(ViewIds.layoutSecond) as LinearLayout).visibility = holder.layoutSecondDefault
            (itemView.findViewById(ViewIds.layoutThird) as LinearLayout).visibility = holder.layoutThirdDefault
        }



    }




    /**
     * attachToRoot is false because RecyclerView attaches item views itself.
     */
    override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int): GarvoRiaViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutIds.garvoriaDatas,
            parent, false)
        return GarvoRiaViewHolder(view)
    }

    /**
     * Converts dp to pixels with the application density and truncates the result. At density
     * 2.75, 254 dp becomes 698 px and 20 dp becomes 55 px. The view must already have layout
     * params.
     */
    fun resizeView(heightDp: Int, widthDp: Int, itemView: ImageView) {

        val density = AppContextHolder.appContext.resources.displayMetrics.density

        val layoutParams = itemView.layoutParams

        layoutParams.width = (widthDp * density).toInt()
        layoutParams.height = (heightDp * density).toInt()
        itemView.layoutParams = layoutParams

    }
}
