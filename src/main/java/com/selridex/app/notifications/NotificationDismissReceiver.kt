/*
 * Reports notification dismissals to analytics. createDismissIntent builds an immutable broadcast
 * PendingIntent that targets this receiver and carries the action and the message id. When the
 * user dismisses the notification, onReceive injects the tracker and records that id.
 */
package com.selridex.app.notifications

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.selridex.app.App
import analytics.AnalyticsTracker
import injection.ReceiverInjector
import javax.inject.Inject

class NotificationDismissReceiver : BroadcastReceiver() {

    @Inject
    lateinit var analytics: AnalyticsTracker

    override fun onReceive(context: Context, intent: Intent?) {
        // Injection must come first because the lateinit analytics field would throw if read
        // before being set.
        injectDependencies(context)
        // A null intent, any other action or a missing message id is ignored without tracking.
        if (intent != null && intent.action == ACTION) {
            intent.getStringExtra(MESSAGE_ID)?.let {
                analytics.trackNotificationDismissed(it)
            }
        }
    }

    private fun injectDependencies(context: Context) {
        // Assumes the application class is App; any other application type makes this cast throw.
        val app = context.applicationContext as App
        app.getAppComponent()
            .receiverComponent(ReceiverInjector(this))
            .inject(this)
    }

    companion object {

        private const val REQUEST_CODE = 2
        private const val ACTION = "action_notification_dismiss"
        private const val MESSAGE_ID = "notification_message_id"

        /**
         * FLAG_UPDATE_CURRENT replaces the extras of a matching existing PendingIntent, and
         * FLAG_IMMUTABLE stops the holder from altering the intent.
         */
        fun createDismissIntent(context: Context, messageId: String): PendingIntent {
            val intent = Intent(context, NotificationDismissReceiver::class.java)
            intent.action = ACTION
            intent.putExtra(MESSAGE_ID, messageId)
            intent.data = Uri.fromParts("notification", messageId, null)
            // The data uri carries the message id, so each message gets its own PendingIntent even
            // though the request code is fixed.
            return PendingIntent.getBroadcast(
                context,
                REQUEST_CODE,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        }
    }
}
