/*
 * Shows a single card title plus two icons. Text given to setText goes through formatDuration
 * before it is displayed. The other setters change the text colour, the two icon images, the tint
 * of one icon, and which icons are visible. The title, secondImage and thirdImage views all come
 * from the binding inflated at construction.
 */
package com.selridex.designcomponents.servicecard

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat.getColor
import app.ui.binding.CardBinding

class ViewDisruptionOvertakenChip @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Passing true for attach adds the inflated views to this layout straight away, so every
     * setter can use binding as soon as the constructor returns.
     */
    val binding = CardBinding.inflate(LayoutInflater.from(context), this, true)

    fun setText(text: String) {
        binding.title.text = text.formatDuration()
    }

    /**
     * Shortens "Hour(s)" to "h" and "Minute(s)" to "m" and tidies the spacing around commas.
     */
    fun String.formatDuration(): String {
        return this
            .replace("(\\d+)\\s*Hour(s)?".toRegex(RegexOption.IGNORE_CASE), "$1h")
            .replace("(\\d+)\\s*Minute(s)?".toRegex(RegexOption.IGNORE_CASE), "$1m")
            .trim()
            .replace("\\s+,\\s+".toRegex(), ", ")
    }

    fun setChangesTextColor(@ColorRes color: Int) {
        binding.title.setTextColor(getColor(context, color))
    }

    fun setDisruptionIcon(@DrawableRes icon: Int){
        binding.secondImage.setImageResource(icon)
    }

    fun setOvertakenIcon(@DrawableRes icon: Int){
        binding.thirdImage.setImageResource(icon)
    }

    /**
     * Only secondImage, the view that setDisruptionIcon fills, gets this tint. thirdImage keeps
     * its own colours.
     */
    fun setChipIconTint(@ColorRes colorRes : Int){
        binding.secondImage.imageTintList = ColorStateList.valueOf(context.getColor(colorRes))
    }

    fun setIconsVisibility(isOvertakenVisible: Boolean, isDisruptionVisible: Boolean) {
        binding.thirdImage.visibility = if (isOvertakenVisible) VISIBLE else GONE
        binding.secondImage.visibility = if (isDisruptionVisible) VISIBLE else GONE

    }
}
