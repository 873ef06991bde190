/*
 * Overlays a progress indicator on a Button placed inside this layout and switches that button
 * into a loading state. The progress binding is inflated at construction, onFinishInflate captures
 * the first direct Button child, and onAttachedToWindow raises the indicator above it. setLoading
 * relies on all three having run. Every step is skipped in the layout editor.
 */
package com.selridex.uicomponents.progress

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import fx.ProgressButtonBinding

class ProgressButtonLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private var textColors: ColorStateList? = null
    private lateinit var binding: ProgressButtonBinding
    private var button: Button? = null

    init {
        if (!isInEditMode) {
            binding = ProgressButtonBinding.inflate(LayoutInflater.from(context), this)
        }
    }

    private fun getChildViews(viewGroup: ViewGroup): List<View> {
        val childViews = mutableListOf<View>()

        for (i in 0 until viewGroup.childCount)
            childViews.add(viewGroup.getChildAt(i))

        return childViews.toList()
    }

    private fun applyShadowPadding() {
        clipChildren = false
        clipToPadding = false

        // Padding is in whole pixels because density is truncated before scaling, so at density
        // 2.75 this is 2 * 8 = 16 px.
        val paddingAmount = resources.displayMetrics.density.toInt() * 8

        // Padding grows only while the bottom padding is below the amount, so once all sides have
        // grown by it, later attaches add nothing more.
        if (paddingBottom < paddingAmount) {
            setPadding(
                    paddingLeft + paddingAmount,
                    paddingTop + paddingAmount,
                    paddingRight + paddingAmount,
                    paddingBottom + paddingAmount
            )
        }
    }

    private fun elevateButton() {
        binding.progressButton.bringToFront()
        binding.progressButton.z = 50F

        applyShadowPadding()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        if (!isInEditMode) {
            elevateButton()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        if (!isInEditMode) {
            // The cast fails if no direct child is a Button, so the layout expects one in its XML.
            button = getChildViews(this).firstOrNull { it is Button } as Button
        }
    }

    fun setLoading(show: Boolean) {
        binding.progressButton.visibility = if (show) VISIBLE else INVISIBLE
        button?.isClickable = !show

        // The text is hidden with a fully transparent colour rather than removed, which keeps the
        // button's size. The saved colours are put back and dropped when loading ends.
        if (show) {
            textColors = button?.textColors
            button?.setTextColor(Color.parseColor("#00ffffff"))
        } else {
            textColors?.let {
                button?.setTextColor(it)
                textColors = null
            }
        }

        invalidate()
    }
}
