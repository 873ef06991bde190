/*
 * Shows a titled block with a horizontal list of Carriage items, and the block stays hidden until
 * data arrives. setData decides visibility at two levels: the whole view appears only for a
 * non-empty list, and the inner list only when CarriageUtils allows it, so the title and subtitle
 * can appear on their own. Title and subtitle accept either a string resource or plain text.
 */
package com.selridex.uicomponents.carriageview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.firstgreatwestern.R
import ticket.capacity.Carriage
import cx.CarriageAdapter
import cx.CarriageUtils
import fx.CarriageViewBinding

class CarriageView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private var binding: CarriageViewBinding
    private val adapter = CarriageAdapter()

    init {
        // Starts hidden so an empty block is not shown before setData runs.
        visibility = View.GONE

        binding = CarriageViewBinding.inflate(LayoutInflater.from(getContext()), this)

        binding.carriageRecyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.carriageRecyclerView.adapter = adapter
    }


    fun setSubtitleText(@StringRes subtitle: Int) {
        binding.carriageSubtitle.setText(subtitle)
    }

    fun setTitleText(@StringRes title: Int) {
        binding.carriageTitle.setText(title)
    }

    fun setSubtitleText(subtitle: CharSequence) {
        binding.carriageSubtitle.text = subtitle
    }

    fun setTitleText(title: CharSequence) {
        binding.carriageTitle.text = title
    }

    /**
     * Sets the container's top margin to the dimension resource when true and to zero when false.
     */
    fun setBottomPadding(withPadding: Boolean) {
        val params = binding.carriageContainer.layoutParams as ViewGroup.MarginLayoutParams
        params.topMargin = if (withPadding)
            context.resources.getDimensionPixelSize(R.dimen.carriage_view_top_margin)
        else 0
    }

    fun setData(carriageList: List<Carriage>) {
        val shouldShow = carriageList.isNotEmpty()
        visibility = if (shouldShow) View.VISIBLE else View.GONE

        // Items reach the adapter only when the list is shown, so a hidden list keeps whatever it
        // held before.
        if (shouldShow) {
            val shouldShowList = CarriageUtils.shouldShowCarriageList(carriageList)
            binding.carriageRecyclerView.visibility = if (shouldShowList) View.VISIBLE else View.GONE
            if (shouldShowList) {
                adapter.setItems(carriageList, true)
            }
        }
    }
}
