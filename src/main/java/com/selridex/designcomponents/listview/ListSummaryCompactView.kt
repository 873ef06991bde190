/*
 * A compact summary row that keeps ListSummaryView's behaviour but supplies its own inflated
 * layout and text appearances. setupView inflates the binding first. Only when an AttributeSet is
 * given does it read the ListSummaryCompactView styleable and pass each value to the inherited
 * setters. Both text view properties read from binding, so they work only after setupView has run.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import databinding.ListSummaryCompactViewBinding
import com.firstgreatwestern.R.attr as Attrs
import com.firstgreatwestern.R.styleable as Styleables
import com.firstgreatwestern.R.style as Styles
import styles.getStyledAttributes
import util.resolveAttribute

public class ListSummaryCompactView : ListSummaryView {

    public constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        super(context, attrs, defStyle)

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Assigned by setupView; any property or setter that reads it before then throws.
     */
    lateinit var binding: ListSummaryCompactViewBinding

    override val endTextView: TextView
        get() {
            val text = binding.labelEndText
            return text
        }

    override val startTextView: TextView
        get() {
            val text = binding.labelStartText
            return text
        }

    /**
     * With a null AttributeSet only inflation happens, and the labels keep whatever the layout
     * defines.
     */
    public override fun setupView(context: Context, attr: AttributeSet?) {
        binding = ListSummaryCompactViewBinding.inflate(LayoutInflater.from(context), this, true)
        attr?.let {
            context.getStyledAttributes(it, Styleables.ListSummaryCompactView) {
                setLabelStartText(getString(Styleables.ListSummaryCompactView_labelStartText))
                // If labelStartColor holds no resource id, the theme's labelStartColor attribute
                // supplies the color.
                setLabelStartColor(
                    getResourceId(
                        Styleables.ListSummaryCompactView_labelStartColor,
                        context.resolveAttribute(Attrs.labelStartColor)
                    )
                )
                setLabelEndText(getString(Styleables.ListSummaryCompactView_labelEndText))
                setLabelBoldStyleEnabled(getBoolean(Styleables.ListSummaryCompactView_labelBoldStyleEnabled, false))
                setLabelBoldStyleEnabledSmall(
                    getBoolean(Styleables.ListSummaryCompactView_labelBoldStyleEnabledSmall, false)
                )
            }
        }
    }

    /**
     * Start and end labels get separate default styles here, rather than one shared appearance.
     */
    override fun applyTextAppearance() {
        with(startTextView) {
            setTextAppearance(Styles.startTextAppearance)
        }
        with(endTextView) {
            setTextAppearance(Styles.endTextAppearance)
        }
    }
}
