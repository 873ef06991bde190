/*
 * Builds the pending intent attached to a push notification. It targets the deep-link handler with
 * the message url as data, or the splash screen when the url is null or empty.
 */
package marketing

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.salesforce.marketingcloud.notifications.NotificationMessage
import com.selridex.deeplink.DeepLinkHandlerActivity
import com.selridex.splash.SplashActivity

/**
 * What opening a push notification does: a message with a link opens it through the app's deep
 * links, any other message opens the app.
 */
class NotificationIntentProvider {

    fun getNotificationPendingIntent(context: Context, message: NotificationMessage): PendingIntent {
        val url = message.url()
        val intent = if (!url.isNullOrEmpty()) {
            Intent(context, DeepLinkHandlerActivity::class.java).setData(Uri.parse(url))
        } else {
            Intent(context, SplashActivity::class.java)
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // A request code per message id keeps notifications from different messages (unless their
        // id hashes collide) from sharing one pending intent and overwriting each other through
        // FLAG_UPDATE_CURRENT.
        return PendingIntent.getActivity(
            context,
            message.id().hashCode(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }
}
