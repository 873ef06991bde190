/*
 * Base class for a two-label summary row. The constructor calls setupView, where a subclass
 * provides the two TextViews, and the setters then fill and style them. A bold setting gives both
 * labels one shared style, and turning bold off goes back to applyTextAppearance, which subclasses
 * may override.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.firstgreatwestern.R.style as Styles

/**
 * A row with a start label and an end label (a summary line such as "Total  £12.00"). Subclasses
 * inflate their layout in [setupView], which runs from the constructor.
 */
abstract class ListSummaryView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    init {
        // setupView runs inside the base constructor, before the subclass's own property
        // initialisers, so subclass properties set in their declarations are not yet assigned when
        // it runs.
        setupView(context, attrs)
    }

    abstract val endTextView: TextView

    abstract val startTextView: TextView

    abstract fun setupView(context: Context, attr: AttributeSet?)

    open fun applyTextAppearance() {
        // An appearance replaces any attribute its style defines, so a colour set earlier by
        // setLabelStartColor is replaced if the style sets a colour.
        startTextView.setTextAppearance(Styles.startTextAppearance)
        endTextView.setTextAppearance(Styles.endTextAppearance)
    }

    fun setLabelStartText(labelStartText: String?) {
        startTextView.text = labelStartText
    }

    fun setLabelStartColor(@ColorRes labelStartColor: Int) {
        // Takes a colour resource id, not a colour value; ContextCompat resolves it against this
        // view's context.
        startTextView.setTextColor(ContextCompat.getColor(context, labelStartColor))
    }

    /** A null text hides the end label rather than leaving an empty gap. */
    fun setLabelEndText(labelEndText: String?) {
        with(endTextView) {
            text = labelEndText
            isVisible = labelEndText != null
        }
    }

    /** False reapplies the regular appearances, so it resets a bold style set earlier. */
    fun setLabelBoldStyleEnabled(labelBoldStyleEnabled: Boolean) =
        setBoldAppearance(labelBoldStyleEnabled, Styles.boldTextAppearance)

    /**
     * Same as setLabelBoldStyleEnabled but with the smaller bold appearance; false still restores
     * the regular appearances.
     */
    fun setLabelBoldStyleEnabledSmall(labelBoldStyleEnabledSmall: Boolean) =
        setBoldAppearance(labelBoldStyleEnabledSmall, Styles.boldTextAppearanceSmall)

    private fun setBoldAppearance(enabled: Boolean, appearance: Int) {
        if (enabled) {
            startTextView.setTextAppearance(appearance)
            endTextView.setTextAppearance(appearance)
        } else {
            applyTextAppearance()
        }
    }
}
