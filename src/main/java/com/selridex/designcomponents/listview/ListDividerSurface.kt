/*
 * Draws the same divider as its base class but with surface drawables, inflating a different
 * layout into the view. The base init calls the overridden inflateBinding and then
 * setupAttributes. That call dispatches to the setDividerStyle override here, so XML styles are
 * applied to this class's binding.
 */
package com.selridex.designcomponents.listview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.ui.binding.EmptyStateBinding
import com.selridex.designcomponents.listview.ListDivider.DividerStyle
import com.firstgreatwestern.R.dimen as DividerDimens
import com.firstgreatwestern.R.dimen as DimenRes
import com.firstgreatwestern.R.drawable as DividerDrawables

class ListDividerSurface @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ListDivider(context, attrs, defStyleAttr) {

    /**
     * This separate field is filled when the base init calls the overridden inflateBinding, before
     * this class's initializers run; it has no initializer, so that value is kept for
     * setDividerStyle afterwards.
     */
    private lateinit var binding: EmptyStateBinding

    /**
     * Replaces the base inflation entirely, so the placeholder layout is never inflated and the
     * base class's binding stays null.
     */
    override fun inflateBinding() {
        binding = EmptyStateBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Heights match the base class, with NARROW again falling to DIVIDER_NORMAL, so only the
     * backgrounds differ.
     */
    override fun setDividerStyle(dividerStyle: DividerStyle) {
        binding?.let {
            it.view.setBackgroundResource(
                when (dividerStyle) {
                    ListDivider.DividerStyle.NORMAL -> DividerDrawables.SURFACE_NORMAL
                    ListDivider.DividerStyle.NARROW -> DividerDrawables.SURFACE_NARROW
                    ListDivider.DividerStyle.THICK -> DividerDrawables.SURFACE_THICK
                    ListDivider.DividerStyle.EXTRA_THICK -> DividerDrawables.SURFACE_EXTRA_THICK
                }
            )

            it.view.layoutParams.height = resources.getDimensionPixelSize(
                when (dividerStyle) {
                    ListDivider.DividerStyle.THICK -> DimenRes.DIVIDER_THICK
                    ListDivider.DividerStyle.EXTRA_THICK -> DividerDimens.EXTRA_THICK
                    else -> DimenRes.DIVIDER_NORMAL
                }
            )
        }
    }
}
