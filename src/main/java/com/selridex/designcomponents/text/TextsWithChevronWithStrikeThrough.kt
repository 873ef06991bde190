/*
 * A ConstraintLayout that inflates a bound layout holding a base price, a discounted price and a
 * chevron icon, then configures them from XML attributes. Each price is written to two text views.
 * The discountApplied attribute chooses whether the discounted group or the base group is shown.
 * Both base price views are drawn struck through.
 */
package com.selridex.designcomponents.text

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import databinding.TextsWithChevronStrikeThroughBinding
import com.firstgreatwestern.R
import styles.getStyledAttributes

class TextsWithChevronWithStrikeThrough @JvmOverloads constructor(
  context: Context,
  attributes: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = R.style.TextsWithChevronWithStrikeThrough
) : ConstraintLayout(context, attributes, defStyleAttr, defStyleRes) {

  lateinit var binding: TextsWithChevronStrikeThroughBinding

  /**
   * The binding must be inflated before the attributes are read, because every setter writes
   * through the lateinit binding and would otherwise throw UninitializedPropertyAccessException.
   */
  init {
    inflateBinding()
    attributes?.let { setupAttributes(it) }
  }

  fun inflateBinding() {
    binding = TextsWithChevronStrikeThroughBinding.inflate(LayoutInflater.from(context), this, true)
  }

  /**
   * The same text goes to both base price views, so whichever one is visible shows the current
   * price.
   */
  fun setBasePrice(string: CharSequence) {
    with(binding) {
      basePriceText.text = string
      basePriceStrikeText.text = string
    }
  }

  /**
   * This is called from init only when attributes are non-null. A view built in code therefore
   * gets neither the attribute defaults nor the strike-through flags.
   */
  fun setupAttributes(attributes: AttributeSet) {
    context.getStyledAttributes(attributes, R.styleable.TextsWithChevronStrikeThrough) {
      // A missing attribute gives null, which orEmpty turns into an empty string, so the setter is
      // always called.
      setBasePrice(getString(R.styleable.TextsWithChevronStrikeThrough_basePrice).orEmpty())
      setDiscountedPrice(getString(R.styleable.TextsWithChevronStrikeThrough_discountedPrice).orEmpty())
      // If chevronSize is not given, the size falls back to the texts_with_chevron_icon_size
      // dimension resource.
      setChevronSize(
        getDimensionPixelSize(
          R.styleable.TextsWithChevronStrikeThrough_chevronSize,
          context.resources.getDimensionPixelSize(R.dimen.texts_with_chevron_icon_size)
        )
      )
      // The chevron is shown unless showChevron is explicitly false.
      setChevronVisibility(getBoolean(R.styleable.TextsWithChevronStrikeThrough_showChevron, true))
      // discountApplied defaults to false, so without it the base price group is visible and the
      // discounted group is gone.
      if (getBoolean(R.styleable.TextsWithChevronStrikeThrough_discountApplied, false)) {
        binding.discountedPriceGroup.visibility = View.VISIBLE
        binding.basePriceGroup.visibility = View.GONE
      } else {
        binding.discountedPriceGroup.visibility = View.GONE
        binding.basePriceGroup.visibility = View.VISIBLE
      }
    }
    // Paint flags are replaced, so only the strike-through flag remains set.
    with(binding.basePriceText) { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
    with(binding.basePriceStrikeText) { paintFlags = Paint.STRIKE_THRU_TEXT_FLAG }
  }

  fun setChevronVisibility(isVisible: Boolean) {
    binding.chevronIcon.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  fun setDiscountedPrice(string: CharSequence) {
    with(binding) {
      discountedPriceText.text = string
      discountedPriceStrikeText.text = string
    }
  }

  /**
   * The icon's existing layout params are changed in place to a square of the given size.
   * requestLayout is needed so the new width and height are measured.
   */
  fun setChevronSize(dimensionPixelSize: Int) {
    with(binding.chevronIcon) {
      val layoutParams = layoutParams
      layoutParams.height = dimensionPixelSize
      layoutParams.width = dimensionPixelSize
      requestLayout()
    }
  }
}
