/*
 * A list row view that shows a start icon or loading indicator, a text label and a swappable
 * trailing action. It inflates its layout and reads its XML attributes once during construction.
 * After that, callers switch the action between a chevron, a text label, a switch, a radio button
 * and an external-link icon. The field actionType, plus the switch and radio references, record
 * which action view is live. Taps on a full-row overlay are routed by that type to either the
 * click listener or the check listener. Position, label text and label colour are stored first and
 * only take effect when setActionEnd next builds the action.
 */
package com.selridex.designcomponents.listview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RelativeLayout
import android.widget.Space
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.ui.binding.LoadingOverlayBinding
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.switchmaterial.SwitchMaterial
import com.firstgreatwestern.R.attr as ColorIds
import com.firstgreatwestern.R.style as DefaultStyleRes
import com.firstgreatwestern.R.drawable as DrawableIds
import com.firstgreatwestern.R
import com.firstgreatwestern.R.string as StringIds
import com.firstgreatwestern.R.id as ViewIds
import styles.getStyledAttributes
import logging.Logger
import util.AttributeResolver

open class ListItemSmallView @JvmOverloads constructor(
	context: Context,
	val attrs: AttributeSet? = null,
	val defStyleAttr: Int = 0
) : FrameLayout(
	context,
	attrs,
	defStyleAttr
) {
	/**
	 * Assigned by inflateBinding; every default view getter reads it, so reaching a getter before
	 * inflation throws UninitializedPropertyAccessException.
	 */
	private lateinit var binding: LoadingOverlayBinding
	/**
	 * Together with checkChangedListener, decides whether the tap overlay is visible at all.
	 */
	private var clickListener: OnClickListener? = null
	private var checkChangedListener: OnCheckChangedListener? = null

	// variant views
	private var toggleSwitch: SwitchMaterial? = null
	/**
	 * Set only by setActionEnd when the matching type is built, and reset to null at the start of
	 * every setActionEnd call.
	 */
	private var radioButton: RadioButton? = null
	private var actionLabelView: TextView? = null

	// variant values
	private var actionLabel: String? = null
	/**
	 * A colour resource id, resolved through ContextCompat.getColor only when the LABEL view is
	 * built.
	 */
	private var actionLabelColor: Int? = null
	/**
	 * Stays NONE until setActionEnd runs. It is assigned only after the new action view has been
	 * added.
	 */
	private var actionType = ActionType.NONE
	private var actionLabelPosition = ActionPosition.DEFAULT

	interface OnCheckChangedListener {
		fun onCheckChanged(checked: Boolean)
	}

	/**
	 * The integers match the XML actionType attribute; findActionType maps them back, for example
	 * 3 becomes TOGGLE_SWITCH.
	 */
	enum class ActionType(val value: Int) {
		NONE(0),
		CHEVRON(1),
		LABEL(2),
		TOGGLE_SWITCH(3),
		RADIO(4),
		EXTERNAL_LINK(5)
	}

	enum class ActionPosition(val value: Int) {
		DEFAULT(0),
		TOP(1)
	}

	/**
	 * Inflation must come first because every attribute setter reaches views through binding.
	 */
	init {
		inflateBinding()

		// Without XML attributes no setter runs, so actionType stays NONE and no action view is
		// created.
		attrs?.let {
			setupAttributes(attrs)
		}

		bindClickListener()
	}

	protected open fun inflateBinding() {
		// Attaches the inflated layout directly to this FrameLayout.
		binding = LoadingOverlayBinding.inflate(LayoutInflater.from((context)), this, true)
	}

	// Use open val getters for elements that need to be modified on the fly - to inject overrides
	protected open val constraintContainer: ConstraintLayout
		get() = binding.constraint

	protected open val rightContentFrame: RelativeLayout
		get() = binding.container

	protected open val clickable: View
		get() = binding.frame

	protected open val labelText: TextView
		get() = binding.label

	private fun bindClickListener() {
		// The listener is on the overlay view, not on the row itself, so its visibility gates
		// every tap.
		clickable.setOnClickListener { handleClick(it) }
	}

	// region xml attributes
	protected open fun setupAttributes(attributes: AttributeSet) {
		context.getStyledAttributes(
			attributes,
			R.styleable.ListItemView
		) {
			setIconStart(
				getDrawable(R.styleable.ListItemView_iconStart)
			)

			setLoading(
				getBoolean(
					R.styleable.ListItemView_loading,
					false
				),
				getString(R.styleable.ListItemView_loadingAnimation)
			)

			setLabelText(getString(R.styleable.ListItemView_labelText))
			// When the attribute is absent, the colour resource resolved from the theme attribute
			// is used instead.
			setLabelColor(
				getResourceId(
					R.styleable.ListItemView_labelColor,
					AttributeResolver.resolveAttr(
						context,
						ColorIds.labelColor
					)
				)
			)

			setActionLabel(getString(R.styleable.ListItemView_actionLabel))
			setActionLabelColor(
				getResourceId(
					R.styleable.ListItemView_actionLabelColor,
					AttributeResolver.resolveAttr(
						context,
						ColorIds.actionLabel
					)
				)
			)
			// Must run before setActionEnd, because setActionEnd reads the stored position while
			// laying out constraints.
			setActionLabelPosition(
				findActionPosition(
					getInt(
						R.styleable.ListItemView_actionLabelPosition,
						ListItemSmallView.ActionPosition.DEFAULT.value
					)
				)
			)
			// A missing attribute defaults to CHEVRON, but an unknown integer such as 9 falls back
			// to NONE in findActionType.
			setActionEnd(
				findActionType(
					getInt(
						R.styleable.ListItemView_actionType,
						ListItemSmallView.ActionType.CHEVRON.value
					)
				)
			)
		}
	}

	/**
	 * Linear match on the stored integer, so 1 gives TOP and any unmatched value such as 7 gives
	 * DEFAULT.
	 */
	fun findActionPosition(value: Int): ActionPosition {
		for (it in ActionPosition.values()) {
			if (value == it.value) {
				return it
			}
		}
		return ActionPosition.DEFAULT
	}

	fun findActionType(value: Int): ActionType {
		for (it in ActionType.values()) {
			if (value == it.value) {
				return it
			}
		}
		return ActionType.NONE
	}

	/**
	 * Set the action label position, applied on the next [setActionEnd] call
	 */
	fun setActionLabelPosition(value: ActionPosition) {
		actionLabelPosition = value
	}

	fun setLabelText(text: String?) {
		with(labelText) {
			// A null text shows the default label string rather than an empty label.
			this.text = text ?: resources.getString(StringIds.defaultLabel)
		}
	}

	fun setLabelText(text: CharSequence?) {
		with(labelText) {
			this.text = text ?: resources.getString(StringIds.defaultLabel)
		}
	}
	// endregion

	// region left fragment
	// Use open val getters for elements that need to be modified on the fly - to inject overrides
	protected open val iconStart: ImageView
		get() = binding.image

	/**
	 * Load image at an iconStart if set, otherwise make it gone
	 */
	fun setIconStart(image: Drawable?, hasDefaultTint: Boolean = false) {
		// A null image hides the icon. With hasDefaultTint, the tint list is cleared so the
		// drawable keeps its own colours.
		when (image) {
			null -> {
				iconStart.visibility = View.GONE
			}
			else -> {
				iconStart.run {
					setImageDrawable(image)
					if (hasDefaultTint) {
						imageTintList = null
					}
					visibility = View.VISIBLE
				}
			}
		}
		// Setting an icon always hides both loading indicators, which ends any loading state.
		progressIndicator.visibility = View.GONE
		lottieAnimation.visibility = View.GONE
		updateLabelSpaceVisibility()
	}

	protected open val lottieAnimation: LottieAnimationView
		get() = binding.animation

	protected open val progressIndicator: ProgressBar
		get() = binding.progress

	protected open val labelSpace : Space
		get() = binding.spacer

	/**
	 * When loading, a null animation shows the ProgressBar; otherwise the named Lottie animation
	 * is shown. The icon stays as it was.
	 */
	fun setLoading(loading: Boolean, animation: String?) {
		if (loading) {
			when (animation) {
				null -> progressIndicator.visibility = View.VISIBLE
				else -> lottieAnimation.run {
					setAnimation(animation)
					visibility = View.VISIBLE
				}
			}
		} else {
			// When loading stops, the icon reappears only if it still holds a drawable.
			progressIndicator.visibility = View.GONE
			lottieAnimation.visibility = View.GONE
			iconStart.run {
				visibility = when (drawable) {
					null -> View.GONE
					else -> View.VISIBLE
				}
			}
		}
		updateLabelSpaceVisibility()
	}

	/**
	 * The spacer keeps a gap before the label only while the icon, the ProgressBar or the Lottie
	 * view is visible.
	 */
	private fun updateLabelSpaceVisibility(){
		labelSpace.visibility = if (
			(iconStart.visibility == View.VISIBLE) ||
			(progressIndicator.visibility == View.VISIBLE) ||
			(lottieAnimation.visibility == View.VISIBLE)) {
			View.VISIBLE
		} else {
			View.GONE
		}
	}
	// endregion

	// region variant right fragment
	fun setActionLabel(value: String?) {
		// Stored for the next LABEL build; an existing label view is also updated immediately.
		actionLabel = value
		actionLabelView?.let {
			it.text = value
		}
	}

	fun setActionLabelColor(value: Int?) {
		actionLabelColor = value
		// Rebuilds the action only while it is LABEL, so the new colour shows at once. For other
		// types the colour waits for a later LABEL build.
		when (actionType) {
			ActionType.LABEL -> {
				setActionEnd(ActionType.LABEL)
			}
			else -> {}
		}
	}

	/**
	 * Set right aligned complex action, can change type
	 */
	@SuppressLint("ResourceType")
	fun setActionEnd(type: ActionType) {
		// When action type is NONE hide view
		with(rightContentFrame) {
			visibility = when (type) {
				ActionType.NONE -> GONE
				else -> VISIBLE
			}

			// References are dropped before the old views are removed, so setChecked and
			// handleClick cannot act on a detached view.
			toggleSwitch = null
			radioButton = null
			removeAllViews()
			// Calls the private overload, which realigns the action frame only for TOP or LABEL.
			setActionLabelPosition(type)

			// Change types
			val tempView: View? = when (type) {
				ActionType.NONE -> null
				ActionType.CHEVRON -> ImageView(context).apply {
					setImageDrawable(getTintedChevronDrawable())
				}
				ActionType.LABEL -> TextView(context).apply {
					actionLabelView = this
					// A missing action label is logged and the text falls back to "ACTION".
					text = actionLabel ?: let {
						Logger.log("Attempted to set the action without setting the action label")
						"ACTION"
					}
					actionLabelColor?.let { color ->
						setTextColor(ContextCompat.getColor(context, color))
					}
					// Text appearance from style resource
					setTextAppearance(DefaultStyleRes.actionLabelAppearance)
				} // Switch
				// The switch and radio receive this row's own XML attributes.
				ActionType.TOGGLE_SWITCH -> SwitchMaterial(context, attrs).apply {
					toggleSwitch = this
				}
				// Radio
				ActionType.RADIO -> RadioButton(context, attrs).apply {
					// Tints the radio button drawable with the theme's radio colour, replacing its
					// pixels (SRC_IN).
					buttonDrawable?.setColorFilter(
						BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
							ContextCompat.getColor(context, AttributeResolver.resolveAttr(context, ColorIds.radio)),
							BlendModeCompat.SRC_IN
						)
					)
					radioButton = this
				}
				ActionType.EXTERNAL_LINK -> ImageView(context).apply {
					setImageDrawable(getTintedExternalLinkDrawable())
				}
			}
			tempView?.let { addView(tempView) }
		}
		actionType = type
	}

	/**
	 * Only changes isChecked. It never calls checkChangedListener, and for types without a
	 * checkable view it only logs.
	 */
	fun setChecked(checked: Boolean) {
		when (actionType) {
			// These have no checkable view
			ActionType.NONE,
			ActionType.CHEVRON,
			ActionType.LABEL,
			ActionType.EXTERNAL_LINK ->
				Logger.log("Attempted to set checked on a variant that does not support it")

			ActionType.TOGGLE_SWITCH ->	toggleSwitch?.let {
				it.isChecked = checked
			}

			ActionType.RADIO ->	radioButton?.let {
				it.isChecked = checked
			}
		}
	}

	private fun setActionLabelPosition(type: ActionType) {
		// Other positions leave the constraints untouched, so an alignment applied earlier stays
		// after switching back from LABEL.
		if (actionLabelPosition == ActionPosition.TOP || type == ActionType.LABEL) {
			val constraint = ConstraintSet()
			constraint.clone(constraintContainer)
			// Clear top and bottom constraints
			constraint.clear(
				ViewIds.alignedView,
				3
			)
			constraint.clear(
				ViewIds.alignedView,
				4
			)

			// Align vertically with the anchor view
			constraint.connect(
				ViewIds.alignedView,
				ConstraintSet.TOP,
				ViewIds.anchorView,
				ConstraintSet.TOP,
				ConstraintSet.PARENT_ID
			)
			constraint.connect(
				ViewIds.alignedView,
				ConstraintSet.BOTTOM,
				ViewIds.anchorView,
				ConstraintSet.BOTTOM,
				ConstraintSet.PARENT_ID
			)

			// Edits are made on a cloned ConstraintSet and take effect only when it is applied
			// back to the container.
			constraint.applyTo(constraintContainer)
		}
	}
	// endregion
	fun setClickListener(listener: OnClickListener?) {
		clickListener = listener
		updateClickableVisibility()
	}

	private fun updateClickableVisibility() {
		// With neither listener set, the overlay is GONE and taps never reach handleClick.
		clickable.visibility = when {
			clickListener != null || checkChangedListener != null -> View.VISIBLE
			else -> View.GONE
		}
	}

	fun setOnCheckChangedListener(listener: OnCheckChangedListener) {
		checkChangedListener = listener
		updateClickableVisibility()
	}

	/**
	 * Plain action types forward the tap to the click listener. Switch and radio types flip their
	 * state and report the new value.
	 */
	private fun handleClick(view: View) {
		when (actionType) {
			ActionType.NONE,
			ActionType.CHEVRON,
			ActionType.LABEL,
			ActionType.EXTERNAL_LINK ->
				clickListener?.let {
					it.onClick(view)
				}
					?: Logger.log("Tried to invoke click listener, but listener not set.")
			ActionType.TOGGLE_SWITCH -> toggleSwitch?.let {
				it.isChecked = !it.isChecked
				checkChangedListener?.let { listener ->
					listener.onCheckChanged(it.isChecked)
				} ?: Logger.log("Tried to invoke click listener, but listener not set.")
			} ?: Logger.log("Attempted to invoke click listener on a view that does not support it")
			ActionType.RADIO -> radioButton?.let {
				// Flips rather than sets the radio, so a second tap unchecks it.
				it.isChecked = !it.isChecked
				checkChangedListener?.let { listener ->
					listener.onCheckChanged(it.isChecked)
				} ?: Logger.log("Tried to invoke click listener, but listener not set.")
			} ?: Logger.log("Attempted to invoke click listener on a view that does not support it")
		}
	}

	private fun getTintedChevronDrawable() =
		ContextCompat.getDrawable(context, DrawableIds.chevron)?.apply {
			// mutate() gives this drawable its own state, so the tint does not spread to other
			// users of the same chevron resource.
			mutate().setColorFilter(
				BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
					ContextCompat.getColor(context, AttributeResolver.resolveAttr(context, ColorIds.defaultTint)),
					BlendModeCompat.SRC_ATOP
				)
			)
		}

	private fun getTintedExternalLinkDrawable() =
		ContextCompat.getDrawable(context, DrawableIds.externalLink)?.apply {
			// Same tinting as the chevron: the theme's default tint is applied with SRC_ATOP over
			// a mutated copy.
			mutate().setColorFilter(
				BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
					ContextCompat.getColor(context, AttributeResolver.resolveAttr(context, ColorIds.defaultTint)),
					BlendModeCompat.SRC_ATOP
				)
			)
		}

	/**
	 * Expects a colour resource id, not a colour value. A null leaves the current label colour
	 * unchanged.
	 */
	fun setLabelColor(@ColorRes labelColor: Int?) {
		with(labelText) {
			if (labelColor != null) {
				setTextColor(ContextCompat.getColor(context, labelColor))
			}
		}
	}
}
