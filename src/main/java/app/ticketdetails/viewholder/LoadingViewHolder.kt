/*
 * Shows a refresh icon row that can be hidden. The icon spins while a reload runs and stops when
 * the data reports a failed load. A tap asks the listener to show content and starts an endless
 * rotation. A later bind with stopLoaderWhenFailed cancels the rotation and resets the angle.
 */
package app.ticketdetails.viewholder

import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import app.ticketdetails.TicketDetailsAdapter3
import app.ticketdetails.TicketDetailsItem.RefreshTicketData
import app.ticketdetails.TicketDetailsView
import app.ui.base.BaseViewHolder
import app.ui.binding2.RefreshImageBinding

class LoadingViewHolder(
    private val binding: RefreshImageBinding,
    private val listener: TicketDetailsView,
    ticketDetailsAdapter: TicketDetailsAdapter3
) : BaseViewHolder<RefreshTicketData>(binding.root) {

    /**
     * Set only by startRotation, so it stays null until the first tap.
     */
    private var animator: ObjectAnimator? = null

    private fun onRefreshClicked(view: View) {
        listener.showContent()
        startRotation()
    }

    override fun bind(data: RefreshTicketData) {
        binding.root.apply {
            visibility = if (data.show) View.VISIBLE else View.GONE
        }
        if (data.stopLoaderWhenFailed) {
            stopRotation()
        }
        binding.imgRefresh.setOnClickListener { onRefreshClicked(it) }
    }

    private fun startRotation() {
        // Cancelling any earlier animator first keeps repeated taps from stacking two rotations on
        // the same icon.
        animator?.cancel()
        // One full turn per second at constant speed, repeated until stopRotation cancels it.
        animator = ObjectAnimator.ofFloat(binding.imgRefresh, "rotation", 0f, 360f).apply {
            duration = 1000
            repeatCount = Animation.INFINITE
            interpolator = LinearInterpolator()
            start()
        }
    }

    private fun stopRotation() {
        // The cancel and the reset to zero degrees happen only while an animation is running. A
        // stop with nothing spinning changes nothing.
        if (animator?.isRunning == true) {
            animator?.apply {
                cancel()
            }
            binding.imgRefresh.rotation = 0f
        }
    }
}
