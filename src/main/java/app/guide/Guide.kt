/*
 * Shows a one-off hint popup on the main thread. Builder collects texts, colours, anchor, duration
 * and listener, and build() hands the builder itself to Guide. show() posts the popup's creation
 * after a delay and then queues its automatic dismissal. Taps and timeouts both go through the
 * private dismiss, and all of this work shares one main-looper Handler.
 */
package app.guide

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import app.guide.listener.GuideListener

/**
 * A hint shown over the screen next to one of its views: a title and a description on a
 * dimmed overlay, gone when tapped or after its duration.
 */
class Guide private constructor(private val activity: Activity, private val builder: Builder) {

    /**
     * All show and dismiss work is posted here, so popup is read and written only on the main
     * thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Non-null only while a popup is up; dismiss treats it as the sign that no dismissal has
     * happened yet.
     */
    private var popup: PopupWindow? = null

    /** Shows the guide after [delayMillis], below its anchor view (over the screen when the anchor is missing). */
    fun show(delayMillis: Long): Guide = apply {
        handler.postDelayed({
            // A finishing activity gets no popup, and no auto-dismiss is queued.
            if (activity.isFinishing) return@postDelayed
            val root = activity.window.decorView
            // An unset or missing anchor id falls back to the decor view, which makes the popup
            // centred instead of dropped below a view.
            val anchor = root.findViewById<View>(builder.anchorViewId) ?: root
            val content = LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                // The listener is handed this view back, so the tag tells it which guide ended.
                tag = builder.viewTag
                setBackgroundColor(builder.backgroundColor)
                addView(TextView(activity).apply { setText(builder.title); setTextColor(builder.textColor) })
                addView(TextView(activity).apply { setText(builder.description); setTextColor(builder.textColor) })
            }
            val window = PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawable(ColorDrawable(ContextCompat.getColor(activity, builder.overlayColorRes)))
            content.setOnClickListener { dismiss(0, true) }
            popup = window
            if (anchor === root) window.showAtLocation(root, Gravity.CENTER, 0, 0) else window.showAsDropDown(anchor)
            // The timeout counts from when the popup appears; with the Builder's default duration
            // of 0 it closes almost at once.
            handler.postDelayed({ dismiss(0, false) }, builder.duration)
        }, delayMillis)
    }

    fun dismiss(delayMillis: Long) = dismiss(delayMillis, false)

    private fun dismiss(delayMillis: Long, isUserTapped: Boolean) {
        handler.postDelayed({
            // A later dismissal finds popup null and returns, so the listener hears at most one
            // dismissal per shown popup.
            val window = popup ?: return@postDelayed
            popup = null
            // Drops the queued auto-dismiss and every other callback still waiting on this
            // handler, including a delayed dismiss or show.
            handler.removeCallbacksAndMessages(null)
            window.dismiss()
            builder.listener?.onGuideDismissed(window.contentView, isUserTapped)
        }, delayMillis)
    }

    /**
     * Guide keeps this builder itself, so setter calls made after build() still change what the
     * next show() draws.
     */
    class Builder(private val activity: Activity) {
        internal var viewTag: String? = null
        @IdRes internal var anchorViewId: Int = View.NO_ID
        @StringRes internal var title: Int = 0
        @StringRes internal var description: Int = 0
        @ColorInt internal var textColor: Int = 0
        @ColorRes internal var overlayColorRes: Int = android.R.color.transparent
        @ColorInt internal var backgroundColor: Int = 0
        internal var duration: Long = 0
        internal var listener: GuideListener? = null

        fun setViewTag(tag: String?) = apply { viewTag = tag }
        fun setAnchorViewId(@IdRes id: Int) = apply { anchorViewId = id }
        fun setTitle(@StringRes id: Int) = apply { title = id }
        fun setDescription(@StringRes id: Int) = apply { description = id }
        fun setTextColor(@ColorInt color: Int) = apply { textColor = color }
        fun setOverlayColorRes(@ColorRes id: Int) = apply { overlayColorRes = id }
        fun setBackgroundColor(@ColorInt color: Int) = apply { backgroundColor = color }
        fun setDuration(millis: Long) = apply { duration = millis }
        fun setListener(guideListener: GuideListener) = apply { listener = guideListener }
        fun build() = Guide(activity, this)
    }
}
