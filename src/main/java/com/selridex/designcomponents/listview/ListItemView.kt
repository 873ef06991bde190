/*
 * A list row that builds on ListItemSmallView: it inflates ScreenLoadingBinding and hands its
 * views to the base class through overridden properties, then adds up to three optional text lines
 * under the label. Because binding is lateinit, inflateBinding must run before any view property
 * or setter here is touched. setupAttributes reads the ListItemView styleable and sends each value
 * through the same public setters that code can call, so XML and runtime configuration follow one
 * path. Passing null text to a line setter hides that line with GONE, so it takes no space.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import com.airbnb.lottie.LottieAnimationView
import app.ui.binding.ScreenLoadingBinding
import com.firstgreatwestern.R.attr as Attrs
import com.firstgreatwestern.R.id as Ids
import com.firstgreatwestern.R.styleable as Styleables
import styles.getStyledAttributes
import util.resolveAttribute

public class ListItemView : ListItemSmallView {

    public constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) :
        super(context, attrs, defStyle)

    public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Holds every child view used below, and throws UninitializedPropertyAccessException if read
     * before inflateBinding assigns it.
     */
    private lateinit var binding: ScreenLoadingBinding

    /**
     * These overrides read binding on every access rather than caching a view, so they are valid
     * only after inflateBinding has run.
     */
    protected override val clickable: FrameLayout
        get() = binding.frame

    protected override val constraintContainer: ConstraintLayout
        get() = binding.constraint

    protected override val iconStart: ImageView
        get() = binding.image

    protected override val labelSpace: Space
        get() = binding.space

    protected override val labelText: TextView
        get() = binding.title

    protected override val lottieAnimation: LottieAnimationView
        get() = binding.animation

    protected override val progressIndicator: ProgressBar
        get() = binding.progress

    protected override val rightContentFrame: RelativeLayout
        get() = binding.container

    /**
     * Null hides the line but keeps its old text, so a later non-null call both replaces the text
     * and shows the line again.
     */
    public fun setLine1Text(text: String?) {
        val line1: TextView = binding.subtitle
        if (text != null) {
            line1.text = text
            line1.visibility = View.VISIBLE
        } else {
            line1.visibility = View.GONE
        }
    }

    /**
     * Only FULL_WIDTH changes the layout, and TO_ACTION leaves the current constraints as they
     * are, so passing TO_ACTION after FULL_WIDTH does not undo the stretch.
     */
    public fun setLine1Width(width: LineWidth) {
        if (width == LineWidth.FULL_WIDTH) {
            // Stretch the first line to the end of the item instead of the action
            val set = ConstraintSet()
            // Cloning copies the container's current constraints first, so applying the set
            // changes only the first line's end anchor and keeps every other constraint.
            set.clone(constraintContainer)
            val line1Id: Int = Ids.loading_subtitle
            // Clearing removes the old end anchor and its end margins before the first line is
            // connected to the content view's end.
            set.clear(line1Id, ConstraintSet.END)
            set.connect(line1Id, ConstraintSet.END, Ids.loading_content, ConstraintSet.END)
            set.applyTo(constraintContainer)
        }
    }

    /**
     * colorRes is a color resource id, not a color int, and getColor resolves it against the
     * current theme.
     */
    public fun setLine2Color(colorRes: Int) {
        binding.caption.setTextColor(ContextCompat.getColor(context, colorRes))
    }

    public fun setLine2Text(text: CharSequence?) {
        val caption: TextView = binding.caption
        if (text != null) {
            caption.text = text
            caption.visibility = View.VISIBLE
        } else {
            caption.visibility = View.GONE
        }
    }

    public fun setLine3Text(text: String?) {
        val footer: TextView = binding.footer
        if (text != null) {
            footer.text = text
            footer.visibility = View.VISIBLE
        } else {
            footer.visibility = View.GONE
        }
    }

    /**
     * Passing true for attachToRoot adds the inflated layout as a child of this view.
     */
    protected override fun inflateBinding() {
        binding = ScreenLoadingBinding.inflate(
            LayoutInflater.from(this.context),
            this,
            true
        )
    }

    // Any value other than FULL_WIDTH's falls back to TO_ACTION
    private fun lineWidthFor(intValue: Int): LineWidth {
        // For example, 1 maps to FULL_WIDTH, while 0, 2 or -1 all map to TO_ACTION.
        return if (intValue != LineWidth.FULL_WIDTH.value) LineWidth.TO_ACTION else LineWidth.FULL_WIDTH
    }

    protected override fun setupAttributes(attributeSet: AttributeSet) {
        val context: Context = this.context
        // Inside this block, the getters read values from the ListItemView styleable for the given
        // attribute set.
        context.getStyledAttributes(attributeSet, Styleables.ListItemView) {
            val drawable: Drawable? = getDrawable(Styleables.ListItemView_iconStart)
            if (drawable != null) {
                val tintIndex: Int = Styleables.ListItemView_iconStartTint
                // The start icon is only tinted when a tint is given
                if (hasValue(tintIndex)) {
                    // If the tint attribute holds no resource id, the color the theme gives for
                    // iconTintColor is used instead.
                    val tintId: Int = getResourceId(tintIndex, context.resolveAttribute(Attrs.iconTintColor))
                    val tint: Int = ContextCompat.getColor(context, tintId)
                    // SRC_IN paints the tint only where the icon has pixels, so the icon keeps its
                    // shape and alpha.
                    drawable.setColorFilter(
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(tint, BlendModeCompat.SRC_IN)
                    )
                }
            }

            // This is called even when no icon attribute is set, so a null drawable reaches
            // setIconStart.
            setIconStart(drawable)
            setLoading(
                getBoolean(Styleables.ListItemView_showLoading, false),
                getString(Styleables.ListItemView_loadingText)
            )
            setLabelText(getString(Styleables.ListItemView_labelText))
            val labelTextId: Int = getResourceId(
                Styleables.ListItemView_labelColor, context.resolveAttribute(Attrs.labelColor)
            )
            setLabelColor(labelTextId)
            setLine1Text(getString(Styleables.ListItemView_line1Text))
            // The default of 0 equals TO_ACTION's value, so a missing attribute leaves the first
            // line's constraints unchanged.
            setLine1Width(lineWidthFor(getInt(Styleables.ListItemView_line1Width, 0)))
            setLine2Text(getString(Styleables.ListItemView_line2Text))
            setLine3Text(getString(Styleables.ListItemView_line3Text))
            setActionLabel(getString(Styleables.ListItemView_actionLabel))
            val actionLabelTextId: Int = getResourceId(
                Styleables.ListItemView_actionLabelColor, context.resolveAttribute(Attrs.actionLabelColor)
            )
            setActionLabelColor(actionLabelTextId)
            // When the attribute is missing, DEFAULT's integer value is passed on to
            // findActionPosition.
            setActionLabelPosition(
                findActionPosition(
                    getInt(
                        Styleables.ListItemView_actionLabelPosition,
                        ListItemSmallView.ActionPosition.DEFAULT.value
                    )
                )
            )
            // When the attribute is missing, the end action falls back to CHEVRON.
            setActionEnd(
                findActionType(
                    getInt(Styleables.ListItemView_actionEnd, ListItemSmallView.ActionType.CHEVRON.value)
                )
            )
        }
    }

    /**
     * Each value is the integer that the line1Width attribute carries, and lineWidthFor matches
     * against it.
     */
    public enum class LineWidth(val value: Int) {
        FULL_WIDTH(1),
        TO_ACTION(0)
    }
}
