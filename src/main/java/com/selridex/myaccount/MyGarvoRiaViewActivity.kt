/*
 * Shows a single garvoria card with its colours, photos, holder names, a scannable Aztec code and
 * a valid or expired status, and lets the user make it the default card. onCreate binds the views
 * and reads the entity from the intent. It then calls populateGarvoriaDetails and
 * setGarvoriaImage, and runs the date-based status checks, in that order. The presenter can also
 * push FullTerms into showGarvoriaData, which fills the same views from a key/value field list.
 * The two database helpers chain their IO coroutines through lastDbJob so that writes land in call
 * order. onResume and onPause drive the hologram animation, full screen brightness and
 * keep-screen-on.
 */
package com.selridex.myaccount

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ToggleButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.lifecycleScope
import app.api.model.GetDeviceGarvoriaListsAndDetail
import di.AppContextHolder
import backend.BackendModel
import app.qrcode.DisplayUtils
import app.qrcode.QrCodeEncoder
import app.injection3.BaseActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.selridex.myaccount.hologram.RailHoloView
import com.selridex.myaccount.roomdb.BraroZaDataBase
import com.selridex.net.models.FGErrorCode
import com.selridex.net.models.UserFriendlyException
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import dagger.android.AndroidInjection
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import preferences.PreferenceBody
import profile.ProfileModel
import app.garvoria.GarvoriaEntity
import garvoria.types.GarvoriaType
import com.selridex.myaccount.addrailcardmodule.AddGarvoriaPresenter
import app.util3.DateFormatter
import railcardview.GarvoRiaView
import io.reactivex.disposables.CompositeDisposable
import terms.FullTerms
import com.firstgreatwestern.R
import com.firstgreatwestern.R.integer as IntegerIds
import com.firstgreatwestern.R.layout as LayoutIds
import app.myaccount.injection.StringResourceIds
import com.selridex.myaccount.MyGarvoRiaInlargeCodeActivity
import app.myaccount.injection.ViewGradients
import com.firstgreatwestern.R.id as ViewIds
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import kotlin.math.max

/**
 * Shows one garvoria, either from the "garvoria" intent extra (populateGarvoriaDetails) or from
 * FullTerms handed over by the presenter (showGarvoriaData). Both paths fill the same views from
 * key/value layout fields.
 */
class MyGarvoRiaViewActivity : BaseActivity(), GarvoRiaView {
    /**
     * Set by both fill paths, and sent to the info screen as its "type" extra when the info icon
     * is tapped.
     */
    private var garvoriaType = ""
    /**
     * Starts as a default entity, which onCreate replaces only when the intent carries extras.
     * populateGarvoriaDetails reads it whichever way it was set.
     */
    private var garvoria = GarvoriaEntity()
    /**
     * Resolved on first use, so it must not be touched before setContentView. The first use is in
     * populateGarvoriaDetails, which runs after it.
     */
    val holoView: RailHoloView by lazy { findViewById(ViewIds.viewHoloGarvoria) }
    /**
     * Filled by AndroidInjection.inject in onCreate. It must not be read before that call.
     */
    lateinit var presenter: AddGarvoriaPresenter
    private val subscriptions = CompositeDisposable()
    private lateinit var garvoriaExpiredRcExp: TextView
    private lateinit var tvDate: TextView
    private lateinit var tvIssue: TextView
    private lateinit var tvIssued: TextView
    private lateinit var tvOnlines: TextView
    private lateinit var imgData: ImageView
    private lateinit var imgData1: ImageView
    private lateinit var imgData2: ImageView
    private lateinit var tvIssueTo: TextView
    private lateinit var tvType: ImageView
    private lateinit var tvName: TextView
    private lateinit var tvValidUntil: TextView
    private lateinit var tvOnline: TextView
    private lateinit var tvBarcodeId: TextView
    private lateinit var tvValidUntilCopy: TextView
    /**
     * Holds the text of the last BARCODE field encoded. The enlarge-code screen receives it, and
     * stays empty if no BARCODE field was seen.
     */
    private var barcode = ""


    /**
     * Both colour strings must arrive as "r, g, b" integer triples, because the bottom colour is
     * split and parsed for the hologram base colour.
     */
    private var backgroundColorTop = ""
    private var backgroundColorBottom = ""
    private lateinit var lin: LinearLayout
    private lateinit var imgClose: ImageView
    private lateinit var ticketBarcodeImage: ImageView
    /**
     * Read from the "isPurchaseFlow" extra. It decides whether closing the screen also opens the
     * account container.
     */
    private var purchaseFlow = false
    private lateinit var seasonTicketInfo: LinearLayout
    private lateinit var seasonTicketInfo2: LinearLayout
    private lateinit var imgInfo: ImageView
    private lateinit var linImgView: LinearLayout
    /**
     * Assigned only in showGarvoriaData. Reading it before that call throws.
     */
    lateinit var garvoriaData: FullTerms
    private lateinit var constraintLayout2: ConstraintLayout
    private lateinit var imgSpiceman: ImageView
    lateinit var brarozaDatabase: BraroZaDataBase
    /**
     * The tail of the chain of database coroutines. Each new job joins this one before it touches
     * the DAO, so writes run one after another in the order they were requested.
     */
    private var lastDbJob: Job? = null

    /**
     * Pads the content frame with the status bar height at the top and the navigation bar height
     * at the bottom, with no side padding. Content therefore never sits under the system bars, and
     * the exposed strips show insetsBackground.
     */
    private fun applyWindowInsetsListener() {
        // Use the content view to apply global insets to the main root view.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(android.R.id.content)) { view, insets ->
            // Get the padding needed to avoid the Status Bar (system bars) and Navigation Bar.
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            // Navigation bar insets, used for the bottom padding.
            val navigationBars = insets.getInsets(WindowInsetsCompat.Type.navigationBars())

            // Apply the calculated padding to the root view (android.R.id.content).
            view.setPadding(
                0,
                systemBars.top,
                0,
                navigationBars.bottom
            )

            // Set the background color of the activity window (the uncovered area)
            view.setBackgroundColor(ContextCompat.getColor(applicationContext, R.color.insetsBackground))

            // Return the original insets.
            return@setOnApplyWindowInsetsListener insets
        }
    }

    /**
     * Setting screenBrightness to BRIGHTNESS_OVERRIDE_NONE hands brightness back to the system
     * setting. Only onDestroy calls this, so the full brightness set in onResume stays on through
     * onPause.
     */
    private fun resetScreenBrightness() {
        val window = this.window
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE

        // The attributes object has to be assigned back to the window, because changing the
        // returned copy alone does not update the window.
        window?.attributes = layoutParams
    }

    /**
     * Picks the type badge from garvoria.garvoriaType. A type matching none of these branches
     * keeps whatever image the layout declares.
     */
    private fun setGarvoriaImage() {
        // The comparison uses garvoria.garvoriaType from the intent entity, not the type field of
        // any FullTerms handed in later.
        if (garvoria.garvoriaType == GarvoriaType.GARVORIA_SENIOR.type) {
            tvType.setImageResource(R.drawable.garvoriaSenior)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_16_17.type) {
            tvType.setImageResource(R.drawable.garvoria1617)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_16_25.type) {
            tvType.setImageResource(R.drawable.garvoria1625)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_DEVONCORNWALL.type) {
            // With the swapped use of the arguments in setImageSize, this gives the badge a layout
            // width of 254 dp and a height of 20 dp, converted to pixels.
            setImageSize(20, 254, tvType)
            tvType.setImageResource(R.drawable.garvoriaDevonCornwall)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_FAMILY_FRIENDS.type) {
            tvType.setImageResource(R.drawable.garvoriaFamilyFriends)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_TWO_TOGETHER.type) {
            tvType.setImageResource(R.drawable.garvoriaTwoTogether)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_NETWORK.type) {
            tvType.setImageResource(R.drawable.garvoriaNetwork)
        } else if (garvoria.garvoriaType == GarvoriaType.GARVORIA_26_30.type) {
            tvType.setImageResource(R.drawable.obteza630)
        }
    }

    /**
     * The brightness is a window-level override, from 0.0 to 1.0. onResume passes 1.0 so the code
     * on screen is easier to scan.
     */
    private fun setScreenBrightness(brightness: Float) {
        val window = this.window
        val layoutParams = window?.attributes
        layoutParams?.screenBrightness = brightness

        window?.attributes = layoutParams
    }

    /**
     * The date counts as valid when it is today or later, and only an earlier date returns false.
     * The pattern must match exactly, so a null or differently formatted string makes
     * LocalDate.parse throw instead of returning false.
     */
    private fun isExpiryDateValid(expiryDate: String?): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val now = LocalDate.now()
        val expiry = LocalDate.parse(expiryDate, formatter)

        return when {
            expiry.isBefore(now) -> false
            expiry.isAfter(now) -> true
            else -> true
        }
    }

    /**
     * FLAG_KEEP_SCREEN_ON stops the display timing out only while this window is visible. onResume
     * sets it and onPause clears it.
     */
    private fun setKeepScreenOn(enabled: Boolean) {
        if (enabled) {
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
    }

    override fun onUnimplementedEvent(data: GetDeviceGarvoriaListsAndDetail) {
        TODO("Not yet implemented")
    }

    /**
     * Multiplies dp values by the display density. The height argument becomes the layout width
     * and the width argument becomes the layout height. For example, (20, 254) at density 2.0
     * gives a width of 508 px and a height of 40 px.
     */
    fun setImageSize(width: Int, height: Int, view: ImageView) {
        val scale = resources.displayMetrics.density
        val lp = view.layoutParams
        lp.width = (height * scale).toInt()
        lp.height = (width * scale).toInt()
        view.layoutParams = lp
    }

    /**
     * Splits the name on single spaces. Words longer than one character get the first letter upper
     * case and the rest lower case, and one-character tokens are kept as they are. For example,
     * "TWO TOGETHER x" becomes "Two Together x". Double spaces produce empty tokens, so inner
     * double spaces survive, and only the outer spaces are trimmed. Null gives an empty string.
     */
    fun formatName(name: String?): String {
        val nameArray = name?.split(" ")
        var formattedName = ""
        nameArray?.forEach { string ->
            if (string.length > 1) {
                formattedName = formattedName + ' ' + string.lowercase(Locale.ROOT)
                    .replaceFirstChar { it.uppercase(Locale.ROOT) }
            } else {
                formattedName += " $string"
            }
        }
        return formattedName.trim()
    }

    override fun onDataEvent(data: PreferenceBody) {
    }

    /**
     * Fills the views from a FullTerms pushed by the presenter. It applies the gradient and
     * hologram colour first, then the type-specific text colours, then the per-field content.
     */
    override fun showGarvoriaData(data: FullTerms) {
        garvoriaData = data
        println("dataherewallet" + data.details)
        val dateString = data.details?.date.toString()
        val isoFormat = DateFormatter.formatIsoDateTime(dateString)
        tvDate.text = isoFormat
        // A first pass collects both colour fields before the gradient is drawn. A missing key
        // leaves the earlier value, or an empty string, in place.
        for (sample in data.details?.fields.orEmpty()) {
            when (sample.key) {
                "BACKGROUND_COLOUR_TOP" -> {
                    backgroundColorTop = sample.value.toString()
                }

                "BACKGROUND_COLOUR_BOTTOM" -> {
                    backgroundColorBottom = sample.value.toString()
                }
            }
        }
        // The gradient is drawn on the card area only after both colours have been read, so the
        // field order in the list does not matter.
        ViewGradients.applyGradient(
            constraintLayout2,
            backgroundColorTop,
            backgroundColorBottom
        )
        imgClose.setImageResource(R.drawable.icClose)
        imgInfo.setImageResource(R.drawable.icInfo)
        holoView.apply {
            // The bottom colour is parsed as three integers split on commas, with whitespace
            // removed. For example, "0, 51, 102" becomes Color.rgb(0, 51, 102). A value with fewer
            // than three parts throws an index error, and a part that is not numeric throws
            // NumberFormatException.
            val rgb = backgroundColorBottom.split(",")
            val red = rgb[0].filter { !it.isWhitespace() }.toInt()
            val green = rgb[1].filter { !it.isWhitespace() }.toInt()
            val blue = rgb[2].filter { !it.isWhitespace() }.toInt()
            val color2 = Color.rgb(red, green, blue)
            setBaseColor(color2)
            setCustomLogo(R.drawable.holoLogo)
        }
        seasonTicketInfo.visibility = View.INVISIBLE
        seasonTicketInfo2.visibility = View.INVISIBLE
        lin.visibility = View.VISIBLE
        when (data.details?.type) {
            GarvoriaType.GARVORIA_SENIOR.type -> {
            }

            // Only this type switches the labels to black and uses the dark close, info and
            // photo-frame drawables. The other listed types keep the default light styling.
            GarvoriaType.GARVORIA_16_17.type -> {
                tvDate.setTextColor(Color.parseColor("#000000"))
                tvName.setTextColor(Color.parseColor("#000000"))
                tvBarcodeId.setTextColor(Color.parseColor("#000000"))
                tvOnline.setTextColor(Color.parseColor("#000000"))
                tvOnline.setTextColor(Color.parseColor("#000000"))
                tvValidUntil.setTextColor(Color.parseColor("#000000"))
                tvValidUntil.setTextColor(Color.parseColor("#000000"))
                tvIssueTo.setTextColor(Color.parseColor("#000000"))
                tvIssue.setTextColor(Color.parseColor("#000000"))
                imgClose.setImageResource(R.drawable.icCloseDark)
                imgInfo.setImageResource(R.drawable.icInfoDark)
                linImgView.setBackgroundResource(R.drawable.imageFrameDark)
            }

            GarvoriaType.GARVORIA_16_25.type -> {
            }

            GarvoriaType.GARVORIA_DEVONCORNWALL.type -> {
            }

            GarvoriaType.GARVORIA_FAMILY_FRIENDS.type -> {
            }

            GarvoriaType.GARVORIA_TWO_TOGETHER.type -> {
            }

            GarvoriaType.GARVORIA_NETWORK.type -> {
            }

            GarvoriaType.GARVORIA_26_30.type -> {
            }
        }
        garvoriaType = data.details?.type.toString()
        if (garvoriaType.startsWith(GarvoriaType.GARVORIA_16_17.type, true)) {
        }

        // A second pass over the same fields fills the content. When a key repeats, the last
        // occurrence wins for text. For photos, each occurrence is decoded, and the last one
        // decoded is the one shown.
        for (sample in data.details?.fields.orEmpty()) {
            when {
                sample.key.equals("GARVORIA_NUMBER_FIELD") -> {
                    tvBarcodeId.text = "No. " + sample.value
                }
                // The value must be valid Base64. Base64.decode throws IllegalArgumentException on
                // malformed input.
                sample.key.equals("ISSUED_TO_PHOTO") -> {
                    val decodedBitmap = decodeBase64Bitmap(sample.value.toString())
                    imgData1.setImageBitmap(decodedBitmap)
                }
                // The second-holder photo and label views appear only when this key is present,
                // and tvIssue is relabelled for the second holder.
                sample.key.equals("2ND_CARDHOLDER_PHOTO") -> {
                    imgData2.visibility = (View.VISIBLE)
                    tvIssued.visibility = (View.VISIBLE)
                    tvOnlines.visibility = (View.VISIBLE)
                    tvIssue.text = "2ND CARDHOLDER"
                    val decodedBitmap = decodeBase64Bitmap(sample.value.toString())
                    imgData2.setImageBitmap(decodedBitmap)
                }
                sample.key.equals("2ND_CARDHOLDER_FIELD") -> {
                    tvOnline.text = sample.value.toString()
                }
                sample.key.equals("ISSUED_TO_FIELD") -> {
                    tvName.text = sample.value.toString()
                }
                sample.key.equals("BARCODE") -> {
                    // The size comes from an integer resource scaled by DisplayUtils, and it is
                    // never less than 300. For example, a scaled size of 250 gives a 300 by 300
                    // bitmap, and 420 gives 420 by 420.
                    val sizeInPixels =
                        resources.getInteger(IntegerIds.barcodeSize).toFloat()
                    val sizeInPixelsInt =
                        DisplayUtils.getScaledDimension(sizeInPixels, this).toInt()
                    val barcodeLength = max(sizeInPixelsInt, 300)
                    try {
                        // The raw barcode text is stored before encoding, so the enlarge screen
                        // gets it even if encoding fails.
                        barcode = sample.value.toString()

                        // The last argument to encodeBitmap is false only for "garvoria1617", and
                        // true for every other type.
                        if (data.details?.type.equals("garvoria1617")) {
                            ticketBarcodeImage.setImageBitmap(
                                QrCodeEncoder.encodeBitmap(
                                    sample.value,
                                    BarcodeFormat.AZTEC,
                                    barcodeLength,
                                    barcodeLength,
                                    false
                                )
                            )
                        } else {
                            ticketBarcodeImage.setImageBitmap(
                                QrCodeEncoder.encodeBitmap(
                                    sample.value,
                                    BarcodeFormat.AZTEC,
                                    barcodeLength,
                                    barcodeLength,
                                    true
                                )
                            )
                        }
                    } catch (e: WriterException) {

                    }
                }
            }
        }

    }

    override fun onReady() {
    }

    /**
     * The entity is changed on the calling thread and written on the IO dispatcher, after any
     * earlier database update started here. The caller's object is the same one that gets
     * mutated, so UI code sees isChecked change as well.
     */
    fun saveGarvoria(item: GarvoriaEntity, value: Boolean) {
        // The flag is set before the coroutine starts, so the item already reads as checked or
        // unchecked when this returns, even though the row is written later.
        item.isChecked = value
        val previous = lastDbJob
        // The new job is stored before the previous one finishes. A later call therefore waits for
        // this job, and the writes keep their order.
        lastDbJob = lifecycleScope.launch(Dispatchers.IO) {
            previous?.join()
            brarozaDatabase.getGarvoRiaDao().saveGarvoria(item)

        }


    }

    /**
     * Clears the flag on whichever row is currently the default. It runs in its own coroutine,
     * after any earlier database update started here, so updates apply in call order.
     */
    fun checkDefaultGarvoriaAndUpdateIt() {
        val previous = lastDbJob
        lastDbJob = lifecycleScope.launch(Dispatchers.IO) {
            previous?.join()
            // Loads the row that is currently the default. If there is none, nothing is written.
            val getBraroza = brarozaDatabase.getGarvoRiaDao().loadGarvoria()
            if (getBraroza != null) {
                getBraroza.isChecked = false
                brarozaDatabase.getGarvoRiaDao().saveGarvoria(getBraroza)
            }

        }
    }

    override fun onEventReceived(event: BackendModel) {
    }

    /**
     * Base64.DEFAULT accepts standard Base64 with line breaks allowed. The decoded bytes must be
     * an image format that BitmapFactory can read.
     */
    fun decodeBase64Bitmap(base64String: String): Bitmap {
        val decodedBytes = Base64.decode(base64String, Base64.DEFAULT)
        return BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size)
    }

    override fun onShowProgress() {
    }

    override fun onHideProgress() {
    }

    override fun onCardEvent(profile: ProfileModel) {

    }

    /**
     * The intent-driven counterpart of showGarvoriaData. It reads garvoria.layoutElementsDetail by
     * element name, with the same key rules.
     */
    fun populateGarvoriaDetails() {

        // The display date comes from garvoriaEndDateTimeDetail, while the valid or expired check
        // below uses endDate. The two fields are read separately.
        val dateString = garvoria.garvoriaEndDateTimeDetail.toString()
        val isoFormat = DateFormatter.formatIsoDateTime(dateString)
        tvDate.text = isoFormat
        var expiredText = ""
        // garvoria.endDate must be yyyy-MM-dd here. A null or default entity throws on parse.
        if (isExpiryDateValid(garvoria.endDate)) {
            garvoriaExpiredRcExp.setTextColor(getColor(R.color.validText))
            expiredText = getString(StringResourceIds.garvoriaValid)
        } else {
            garvoriaExpiredRcExp.setTextColor(getColor(R.color.expiredText))
            expiredText = getString(StringResourceIds.garvoriaExpired)
        }
        garvoriaExpiredRcExp.text = expiredText
        val logMessage =
            "FromMyBrarozaScreen: " + garvoria.garvoriaEndDateTimeDetail + " " + garvoria.garvoriaStartDateTimeDetail + " " + garvoria.startDate + " " + garvoria.endDate + " "
        // A first pass reads both colours by element name before the gradient and hologram are
        // drawn, as in showGarvoriaData.
        for (sample in garvoria.layoutElementsDetail) {
            when (sample.name) {
                "BACKGROUND_COLOUR_TOP" -> {
                    backgroundColorTop = sample.value.toString()
                }

                "BACKGROUND_COLOUR_BOTTOM" -> {
                    backgroundColorBottom = sample.value.toString()
                }
            }
        }
        ViewGradients.applyGradient(
            constraintLayout2,
            backgroundColorTop,
            backgroundColorBottom
        )
        imgClose.setImageResource(R.drawable.icClose)
        imgInfo.setImageResource(R.drawable.icInfo)
        holoView.apply {
            // The same "r, g, b" format requirement applies here as in showGarvoriaData.
            val rgb = backgroundColorBottom.split(",")
            val red = rgb[0].filter { !it.isWhitespace() }.toInt()
            val green = rgb[1].filter { !it.isWhitespace() }.toInt()
            val blue = rgb[2].filter { !it.isWhitespace() }.toInt()
            val color2 = Color.rgb(red, green, blue)
            setBaseColor(color2)
            setCustomLogo(R.drawable.holoLogo)
        }

        // The switch uses garvoria.garvoriaType, and only the GARVORIA_16_17 branch changes the
        // styling.
        when (garvoria.garvoriaType) {
            GarvoriaType.GARVORIA_SENIOR.type -> {
            }

            GarvoriaType.GARVORIA_16_17.type -> {
                tvDate.setTextColor(Color.parseColor("#000000"))
                tvName.setTextColor(Color.parseColor("#000000"))
                tvBarcodeId.setTextColor(Color.parseColor("#000000"))
                tvOnline.setTextColor(Color.parseColor("#000000"))
                tvOnline.setTextColor(Color.parseColor("#000000"))
                tvValidUntil.setTextColor(Color.parseColor("#000000"))
                tvValidUntil.setTextColor(Color.parseColor("#000000"))
                tvIssueTo.setTextColor(Color.parseColor("#000000"))
                tvIssue.setTextColor(Color.parseColor("#000000"))
                imgClose.setImageResource(R.drawable.icCloseDark)
                imgInfo.setImageResource(R.drawable.icInfoDark)
                linImgView.setBackgroundResource(R.drawable.imageFrameDark)
            }

            GarvoriaType.GARVORIA_16_25.type -> {
            }

            GarvoriaType.GARVORIA_DEVONCORNWALL.type -> {
            }

            GarvoriaType.GARVORIA_FAMILY_FRIENDS.type -> {
            }

            GarvoriaType.GARVORIA_TWO_TOGETHER.type -> {
            }

            GarvoriaType.GARVORIA_NETWORK.type -> {
            }

            GarvoriaType.GARVORIA_26_30.type -> {
            }
        }
        garvoriaType = garvoria.garvoriaType
        // Fields are matched on element name with ==. The value is converted with toString, so a
        // null value shows as "null" in the text fields.
        for (sample in garvoria.layoutElementsDetail) {
            when {
                sample.name == "GARVORIA_NUMBER_FIELD" -> {
                    tvBarcodeId.text = "No. " + sample.value
                }

                sample.name == "ISSUED_TO_PHOTO" -> {
                    val decodedBitmap = decodeBase64Bitmap(sample.value.toString())
                    imgData1.setImageBitmap(decodedBitmap)
                }

                sample.name == "2ND_CARDHOLDER_PHOTO" -> {
                    imgData2.visibility = (View.VISIBLE)
                    tvIssued.visibility = (View.VISIBLE)
                    tvOnlines.visibility = (View.VISIBLE)
                    tvIssue.text = "2ND CARDHOLDER"
                    val decodedBitmap = decodeBase64Bitmap(sample.value.toString())
                    imgData2.setImageBitmap(decodedBitmap)
                }

                sample.name == "2ND_CARDHOLDER_FIELD" -> {
                    tvOnline.text = sample.value.toString()
                }

                sample.name == "ISSUED_TO_FIELD" -> {
                    tvName.text = sample.value.toString()
                }


                // The barcode size and encoding rules are the same as in showGarvoriaData.
                sample.name == "BARCODE" -> {
                    val sizeInPixels =
                        resources.getInteger(IntegerIds.barcodeSize).toFloat()
                    val sizeInPixelsInt =
                        DisplayUtils.getScaledDimension(sizeInPixels, this).toInt()
                    val barcodeLength = max(sizeInPixelsInt, 300)
                    try {
                        barcode = sample.value.toString()
                        // Here the type is compared against the literal "garvoria1617". This
                        // literal alone decides the last encodeBitmap argument, not the
                        // GarvoriaType constant used for styling.
                        if (garvoria.garvoriaType == "garvoria1617") {

                            ticketBarcodeImage.setImageBitmap(
                                QrCodeEncoder.encodeBitmap(
                                    sample.value,
                                    BarcodeFormat.AZTEC,
                                    barcodeLength,
                                    barcodeLength,
                                    false
                                )
                            )
                        } else {
                            ticketBarcodeImage.setImageBitmap(
                                QrCodeEncoder.encodeBitmap(
                                    sample.value,
                                    BarcodeFormat.AZTEC,
                                    barcodeLength,
                                    barcodeLength,
                                    true
                                )
                            )
                        }
                    } catch (e: WriterException) {
                    }
                }
            }
        }
    }


    override fun onErrors(errors: List<FGErrorCode?>) {
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        emailAddress: String?,
        titleMarketing: String?,
        onPositiveClick: (() -> Unit)?,
        onDismissClick: (() -> Unit)?,
    ) {
    }

    override fun onFailure(reason: Throwable) {
    }

    override fun onException(error: Exception) {
    }

    /**
     * In the purchase flow, going back opens the account container on the garvoria section instead
     * of just returning to the previous screen.
     */
    override fun onBackPressed() {
        // Outside the purchase flow, going back just closes the screen.
        if (!purchaseFlow) {
            finish()
        } else {
            // The extra "openGarvoria" set to "rail" asks the container to open on the garvoria
            // section. It uses the application context, and this screen finishes right after.
            startActivity(
                Intent(
                    AppContextHolder.appContext,
                    MyAccountContainerActivity::class.java
                ).putExtra("openGarvoria", "rail")
            )
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The inject call must come before attachView because the presenter is a lateinit field
        // that injection fills in.
        super.onCreate(savedInstanceState)

        AndroidInjection.inject(this)
        presenter.attachView(this)

        // The listener is attached to the content frame before the layout is set, so the padding
        // applies to whatever layout fills it.
        applyWindowInsetsListener()

        // The views must be looked up after setContentView. The lookups that follow depend on this
        // layout having been set.
        setContentView(LayoutIds.activityMyGarvoriaView)
        overridePendingTransition(R.drawable.enterAnimation, 0)
        val toggleBtn = findViewById<ToggleButton>(ViewIds.toggleDefault)
        imgClose = findViewById(ViewIds.img_close)
        imgInfo = findViewById(ViewIds.img_info)
        imgSpiceman = findViewById(ViewIds.iv_spiceman)
        constraintLayout2 = findViewById(ViewIds.constraintLayout2)
        tvBarcodeId = findViewById(ViewIds.ticketNumber)
        ticketBarcodeImage = findViewById(ViewIds.ticketBarcodeImage)
        garvoriaExpiredRcExp = findViewById(ViewIds.garvoria_expired_rc_exp)
        tvDate = findViewById(ViewIds.tv_date)
        tvIssueTo = findViewById(ViewIds.tvIssueTo)
        tvIssued = findViewById(ViewIds.tv_issued)
        tvOnlines = findViewById(ViewIds.tv_onlines)
        var paint = Paint()
        paint.isAntiAlias = true
        imgClose.setLayerType(View.LAYER_TYPE_HARDWARE, paint)
        tvValidUntil = findViewById(ViewIds.tvValidUntil)
        tvIssue = findViewById(ViewIds.tvIssue)
        tvOnline = findViewById(ViewIds.tvOnline)
        tvDate = findViewById(ViewIds.tv_date)
        garvoriaExpiredRcExp = findViewById(ViewIds.garvoria_expired_rc_exp)
        tvValidUntilCopy = findViewById(ViewIds.tvValidUntil)
        imgData = findViewById(ViewIds.img_data)
        imgData1 = findViewById(ViewIds.img_data1)
        imgData2 = findViewById(ViewIds.img_data2)
        tvType = findViewById(ViewIds.tvtype)
        tvName = findViewById(ViewIds.tvName)
        linImgView = findViewById(ViewIds.lin_img_view)
        // The database handle must be ready before the toggle listener fires, because both
        // database helpers use it.
        brarozaDatabase = BraroZaDataBase.getDatabase(this)

        val ll = findViewById<LinearLayout>(ViewIds.llPending)
        val ll1 = findViewById<LinearLayout>(ViewIds.llexpired)
        val ll2 = findViewById<LinearLayout>(ViewIds.llActive)
        val garvoRiaEndTime = findViewById<TextView>(ViewIds.tvSeasonTicketEndTime)
        val seasonTicketEndTimeCopy = findViewById<TextView>(ViewIds.tvSeasonTicketEndTimeCopy)

        val cardEndTime = findViewById<TextView>(ViewIds.tvGarvoriaEndTime)
        val cardEndTimeCopy = findViewById<TextView>(ViewIds.tvGarvoriaEndTimeCopy)

        toggleBtn.setButtonDrawable(R.drawable.toggleButton)
        toggleBtn.setBackgroundResource(R.drawable.toggleOff)
        // This instance is kept and used again when the toggle is switched off to clear the
        // default-card entries.
        val tokenManager1 = SessionPrefs.getInstance(this)
        val parsedToken = tokenManager1.getValue()

        var token = ""
        if (intent?.extras != null) {
            val id = intent.getStringExtra("id")
            println("datahere$id")
            token = SessionPrefs.getInstance(this).getAccessToken().orEmpty()
            // A missing "garvoria" extra fails this cast. Without any extras, the default
            // GarvoriaEntity is used, and populateGarvoriaDetails then depends on its endDate
            // parsing.
            garvoria = intent.getSerializableExtra("garvoria") as GarvoriaEntity
            println("datahere" + intent.getStringExtra("id"))
            purchaseFlow = intent.getBooleanExtra("isPurchaseFlow", false) ?: false
            if (garvoria != null) {

            } else {
                println("rail card is null in My Garvoria activity")
            }

        }
        // Runs after every view above has been bound, because it writes to them and forces
        // holoView to resolve.
        populateGarvoriaDetails()

        // Runs after populateGarvoriaDetails, so the badge type matches the entity that was just
        // shown.
        setGarvoriaImage()

        val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        val inputterDateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())

        // output is the current local time as yyyy-MM-dd'T'HH:mm:ss, and endDate is compared
        // against it as a plain string.
        val date = Date()
        val output = inputterDateFormat.format(date)
        inputterDateFormat.format(date)

        // The string comparison means a date-only endDate equal to today is a prefix of output and
        // compares lower. That case takes the second branch. These blocks change the panels only
        // for garvoria1617 cards with a non-empty season ticket end time.
        if (garvoria.endDate!!.compareTo(output) > 0 && garvoria.garvoriaType == "garvoria1617") {
            if (garvoria.seasonTicketEndTimeDetail.isNotEmpty()) {
                ll2.setVisibility(View.GONE)
                ll1.setVisibility(View.GONE)
                // Shows the pending panel and hides the active and expired panels.
                ll.setVisibility(View.VISIBLE)
            }
        } else if (garvoria.endDate!!.compareTo(output) <= 0 && garvoria.garvoriaType == "garvoria1617") {
            if (garvoria.seasonTicketEndTimeDetail.isNotEmpty()) {
                // Shows the expired panel and hides the pending and active panels.
                ll1.setVisibility(View.VISIBLE)
                ll.setVisibility(View.GONE)
                ll2.setVisibility(View.GONE)
            }
        }

        // Both copies of the card end time and of the season ticket end time are filled whatever
        // the type is, using the same ISO formatter as tvDate.
        cardEndTime.text =
            DateFormatter.formatIsoDateTime(garvoria.garvoriaEndDateTimeDetail)

        cardEndTimeCopy.text =
            DateFormatter.formatIsoDateTime(garvoria.garvoriaEndDateTimeDetail)
        garvoRiaEndTime.text =
            DateFormatter.formatIsoDateTime(garvoria.seasonTicketEndTimeDetail)
        seasonTicketEndTimeCopy.text =
            DateFormatter.formatIsoDateTime(garvoria.seasonTicketEndTimeDetail)
        // This only changes the background image for the stored isChecked state. The button's
        // checked state is not set, so the change listener is not triggered here.
        if (garvoria.isChecked) {
            toggleBtn.setBackgroundResource(R.drawable.toggleOn)
        } else {
            toggleBtn.setBackgroundResource(R.drawable.toggleOff)
        }


        // Does the same as onBackPressed, going to the account container in the purchase flow.
        imgClose.setOnClickListener(View.OnClickListener {
            if (!purchaseFlow) {
                finish()
            } else {
                startActivity(
                    Intent(
                        AppContextHolder.appContext,
                        MyAccountContainerActivity::class.java
                    ).putExtra("openGarvoria", "rail")
                )
                finish()
            }
        })
        imgInfo.setOnClickListener(View.OnClickListener { view: View? ->
            startActivity(
                Intent(this, MyRaildCardInfoActivity::class.java).putExtra(
                    "type",
                    garvoriaType
                )
            )
        })
        // Switching on first records this card's id, formatted description, type, colour key,
        // object, holder name and "Expiry" text in session prefs. It then queues clearing of the
        // old default before saving this card as checked, and lastDbJob keeps those two writes in
        // that order.
        toggleBtn.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                val tokenManager = SessionPrefs.getInstance(this@MyGarvoRiaViewActivity)
                tokenManager.setValue(garvoria.garvoRiaId)

                tokenManager.setType(formatName(garvoria.description))
                tokenManager.setSaveDefaultGarvoriaType((garvoria.garvoriaType))
                tokenManager.setColor((garvoria.garvoriaType))
                tokenManager.setObj(garvoria)
                tokenManager.setName(garvoria.issuedToName1.toString())
                tokenManager.setType1("Expiry " + DateFormatter.formatShortDate(garvoria.endDate))
                checkDefaultGarvoriaAndUpdateIt()
                garvoria.isChecked = true
                saveGarvoria(garvoria, true)

                toggleBtn.setBackgroundResource(R.drawable.toggleOn)

            } else {
                // Switching off clears only the value, default type and type entries. The colour,
                // object, name and Type1 entries written when switching on remain.
                tokenManager1.setValue("")
                tokenManager1.setSaveDefaultGarvoriaType("")
                tokenManager1.setType("")
                garvoria.isChecked = false
                saveGarvoria(garvoria, false)

                toggleBtn.setBackgroundResource(R.drawable.toggleOff)

            }
        }
        // is1617card is read from the "garvoriaType" extra. If that extra is missing, toString()
        // turns null into the text "null".
        ticketBarcodeImage.setOnClickListener(View.OnClickListener {
            // The barcode passed on is the last text stored while the fields were filled.
            startActivity(
                Intent(
                    this,
                    MyGarvoRiaInlargeCodeActivity::class.java
                ).putExtra(
                    "barcode", barcode
                )
                    .putExtra("is1617card", intent.getStringExtra("garvoriaType").toString())
            )
        })


    }


    /**
     * Restores system brightness only after the activity has been torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        resetScreenBrightness()

    }

    override fun onPause() {
        super.onPause()
        // Stops the hologram animation while the screen is not in the foreground, and lets the
        // display sleep again.
        holoView.stop()
        setKeepScreenOn(false)
    }

    override fun onResume() {
        super.onResume()
        // Full brightness, the hologram animation and keep-screen-on are turned on each time the
        // screen returns to the foreground, and onPause undoes the last two.
        setScreenBrightness(1.0f)
        holoView.start()
        setKeepScreenOn(true)
    }

}
