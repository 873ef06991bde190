/*
 * A custom RelativeLayout row that inflates the calling-points train layout into itself and keeps
 * state for the last calling point and the live-times animation.
 */
package app.injection4

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.RelativeLayout
import app.ui.binding2.CallingPointsTrainBinding
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.LastRailCallingPoint

class RailCallingPointView(context: Context) : RelativeLayout(context) {
    var lastRailCallingPoint: LastRailCallingPoint? = null
    /**
     * The getter reads through binding on every access, so it follows any reassigned binding.
     */
    val externalCircle: ImageView
        get() = binding.externalCircle
    var lastPositionLiveTimesView = -1f
    var firstAnimation = true
    var binding: CallingPointsTrainBinding =
        CallingPointsTrainBinding.inflate(LayoutInflater.from(this.context), this)
}
