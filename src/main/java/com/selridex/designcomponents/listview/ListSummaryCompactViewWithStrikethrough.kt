/*
 * A standalone ConstraintLayout row with start and end labels, a struck-through text and a final
 * cost, set up from XML in the constructor. setupView inflates the binding, marks the
 * strikethrough view's text as struck through, then reads the styleable and routes each value
 * through the public setters. Bold styling, the default appearances and setLabelStartText all
 * overwrite text appearance, so whichever runs last decides a label's look.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.ui.binding.ListSummaryCompactViewWithStrikethroughBinding
import com.firstgreatwestern.R.styleable as Styleables
import com.firstgreatwestern.R.style as Styles
import styles.getStyledAttributes

class ListSummaryCompactViewWithStrikethrough : ConstraintLayout {

    constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        super(context, attrs, defStyle) {
        setupView(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    lateinit var binding: ListSummaryCompactViewWithStrikethroughBinding

    val endTextView: TextView
        get() = binding.labelEndText

    val startTextView: TextView
        get() = binding.labelStartText

    fun setupView(context: Context, attr: AttributeSet?) {
        binding = ListSummaryCompactViewWithStrikethroughBinding.inflate(LayoutInflater.from(context), this, true)
        // Sets the paint flags to just the strike-through flag, so this view's text is drawn with
        // a line through it.
        binding.strikeThrough.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG
        attr?.let {
            context.getStyledAttributes(it, Styleables.ListSummaryCompactViewWithStrikethrough) {
                setLabelEndText(getString(Styleables.ListSummaryCompactViewWithStrikethrough_labelEndText))
                setLabelBoldStyleEnabled(
                    getBoolean(Styleables.ListSummaryCompactViewWithStrikethrough_labelBoldStyleEnabled, false)
                )
                // This runs after the bold setter and reapplies labelStartTextAppearance, so with
                // labelBoldStyleEnabled true only the end label keeps the bold style.
                setLabelStartText(getString(Styleables.ListSummaryCompactViewWithStrikethrough_labelStartText))
                setStrikeThroughText(getString(Styleables.ListSummaryCompactViewWithStrikethrough_strikeThroughText))
                setFinalCost(getString(Styleables.ListSummaryCompactViewWithStrikethrough_finalCost))
            }
        }
    }

    /**
     * Restores the default start and end styles. setLabelBoldStyleEnabled(false) uses it to undo
     * bold.
     */
    fun applyTextAppearance() {
        with(startTextView) {
            setTextAppearance(Styles.startTextAppearance)
        }
        with(endTextView) {
            setTextAppearance(Styles.endTextAppearance)
        }
    }

    fun setLabelEndText(labelEndText: String?) {
        with(endTextView) {
            text = labelEndText
            // Only null hides the label; an empty string keeps it visible with no text.
            isVisible = labelEndText != null
        }
    }

    fun setLabelBoldStyleEnabled(labelBoldStyleEnabled: Boolean) {
        if (labelBoldStyleEnabled) {
            with(startTextView) {
                setTextAppearance(Styles.boldTextAppearance)
            }
            with(endTextView) {
                setTextAppearance(Styles.boldTextAppearance)
            }
        } else {
            applyTextAppearance()
        }
    }

    fun setLabelStartText(labelStartText: String?) {
        // Every call resets the start label's appearance, which discards any bold style applied
        // earlier.
        binding.labelStartText.setTextAppearance(Styles.labelStartTextAppearance)
        binding.labelStartText.text = labelStartText
    }

    fun setStrikeThroughText(strikeThroughText: String?) {
        // Null clears the text, but the view stays visible.
        binding.strikeThrough.text = strikeThroughText
    }

    fun setFinalCost(finalCost: String?) {
        // Like the strikethrough text, null clears the cost without hiding its view.
        binding.finalCost.text = finalCost
    }
}
