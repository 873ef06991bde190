package com.selridex.designcomponents.text

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.ui.binding.ManyTextBinding
import styles.StyleIds

/**
 * Journey description view component useful when you need to display origin and destination stations
 *
 */
class JourneyDescriptionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = StyleIds.DefaultStyleRes
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Assigned by inflateBinding during init; every label and visibility update reads it, so
     * nothing may run before inflation.
     */
    private lateinit var binding: ManyTextBinding

    private var dateText: String? = null
    private var annotationText:String? = null
    private var subText: String? = null

    /**
     * Inflation must come before setupAttributes, because updateLabels writes into the bound
     * views.
     */
    init {
        inflateBinding()
        attrs?.let {
            setupAttributes(it)
        }
    }

    fun inflateBinding() {
        binding = ManyTextBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    /**
     * Makes view clickable, show arrow icon (indicating press capability)
     *
     * @param listener click listener
     */
    override fun setOnClickListener(listener: OnClickListener?) {
        super.setOnClickListener(listener)
        // The arrow is shown only while a listener is set; passing null hides it and makes the
        // view not clickable again.
        binding.image3.visibility = if (listener != null) { VISIBLE } else { GONE }
        isClickable = listener != null
    }

    /**
     * Called with the attributes specified in xml; only refreshes the labels
     *
     */
    fun setupAttributes(attributes: AttributeSet) {
        // The attribute set is not read here; with all three texts still null this only hides the
        // label layout.
        updateLabels()
    }

    private fun updateLabels() {
        // Empty strings count as absent only in this check; the branches below test for null, so
        // an empty subText with other texts null hides the layout.
        if (dateText.isNullOrEmpty() && annotationText.isNullOrEmpty() && subText.isNullOrEmpty()) {
            binding.layout.visibility = GONE
        } else if (subText != null){
            binding.layout.visibility = VISIBLE
            binding.text7.visibility = VISIBLE
            binding.text1.visibility = GONE
            binding.text2.visibility = GONE
        } else if (dateText != null || annotationText != null) {
            binding.layout.visibility = VISIBLE
            binding.text7.visibility = GONE
            binding.text1.visibility = if (dateText != null) VISIBLE else GONE
            binding.text2.visibility = if (annotationText != null) VISIBLE else GONE
        }

        // Texts are written even into hidden views, so the bound views always mirror the stored
        // fields.
        binding.text1.text = dateText
        binding.text2.text = annotationText
        binding.text7.text = subText
    }

    /**
     * Sets the header (the date), replacing sub text and any status
     */
    fun setHeader(text: String?) {
        setHeaderWithStatus(text, null)
    }

    /**
     * Sets the header (the date) with a status beside it (e.g. "Expired"), replacing sub text
     */
    fun setHeaderWithStatus(text: String?, status: String?) {
        dateText = text
        annotationText = status
        subText = null
        updateLabels()
    }

    /**
     * Sets sub text, replacing date and annotation text
     *
     * @param text sub text
     */
    fun setSubText(text: String?) {
        subText = text
        // Clearing the date and annotation makes sub text replace them rather than show beside
        // them.
        dateText = null
        annotationText = null
        updateLabels()
    }

    /**
     * Sets from and to station names, along with their optional departure and arrival times
     * Times are only displayed if both values are non-empty
     *
     * @param originName departure station name
     * @param destinationName destination station name
     * @param depTime optional departure time
     * @param depArr optional arrival time
     */
    fun setStations(originName: String, destinationName: String, depTime: String? = null, depArr: String? = null) {
        binding.text5.text = originName
        binding.text3.text = destinationName
        binding.text6.text = depTime
        binding.text4.text = depArr
        // Despite its name, true means hide: the times are shown only when both are non-empty,
        // e.g. "10:05" and null hides both.
        val showTimes = depTime.isNullOrEmpty() || depArr.isNullOrEmpty()
        binding.text6.visibility = if (showTimes)  GONE else VISIBLE
        binding.text4.visibility = if (showTimes)  GONE else VISIBLE
    }
}
