/*
 * Sets up Salesforce Marketing Cloud push messaging, but only when a resource flag allows it.
 * initializeSdk builds the SDK config from string resources and customises each notification to
 * open an app-supplied intent and to report dismissal through NotificationDismissReceiver. Once
 * the init status is usable, it runs updateContactKeyAction. It also asks SFMCSdk for the SDK and
 * turns push on through a chain of two listener objects. checkInitialization waits for the
 * wrapper's ready SDK and then either refreshes the contact key or runs initializeSdk again.
 */
package com.selridex.app.notifications

import android.content.Context
import app.config2.ResourceProvider
import marketing.MarketingCloudSdkWrapper
import marketing.NotificationIntentProvider
import marketing.UpdateContactKeyAction
import logging.Logger
import com.firstgreatwestern.R
import com.salesforce.marketingcloud.MarketingCloudConfig
import com.salesforce.marketingcloud.MarketingCloudSdk
import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions
import com.salesforce.marketingcloud.notifications.NotificationManager
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdk
import com.salesforce.marketingcloud.sfmcsdk.SFMCSdkReadyListener
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

class MarketingCloudInitializer(
        private val context: Context,
        private val resourceProvider: ResourceProvider,
        val marketingCloudSdkWrapper: MarketingCloudSdkWrapper,
        private val configBuilder: MarketingCloudConfig.Builder,
        private val notificationIntentProvider: NotificationIntentProvider,
        private val updateContactKeyAction: UpdateContactKeyAction
) {

    fun initializeSdk() {
        // With the flag off, nothing is initialised and push is never enabled, because the return
        // also skips requestSdk.
        if (!resourceProvider.getBoolean(R.bool.salesforce_notifications_enabled)) {
            return
        }

        // Registration is delayed until a contact key is set, which is why the completion callback
        // below runs updateContactKeyAction once the SDK is usable.
        marketingCloudSdkWrapper.initialize(
            context,
            configBuilder
                .setApplicationId(resourceProvider.getString(R.string.salesforce_application_id))
                .setAccessToken(resourceProvider.getString(R.string.salesforce_access_token))
                .setSenderId(resourceProvider.getString(R.string.salesforce_sender_id))
                .setMarketingCloudServerUrl(resourceProvider.getString(R.string.salesforce_endpoint))
                .setMid(resourceProvider.getString(R.string.salesforce_mid))
                .setInboxEnabled(true)
                .setAnalyticsEnabled(true)
                .setDelayRegistrationUntilContactKeyIsSet(true)
                .setNotificationCustomizationOptions(
                    NotificationCustomizationOptions.create { context, notificationMessage ->
                        val notificationChannel = NotificationManager.createDefaultNotificationChannel(context)
                        val builder = NotificationManager.getDefaultNotificationBuilder(
                            context, notificationMessage, notificationChannel, R.drawable.ic_message_notification_small
                        )
                        // Which screen the notification opens is decided by the provider, not by
                        // this class.
                        val intent = notificationIntentProvider.getNotificationPendingIntent(context, notificationMessage)
                        // Wrapping the intent with redirectIntentForAnalytics lets the SDK record
                        // the open before the app intent fires.
                        builder.setContentIntent(NotificationManager.redirectIntentForAnalytics(context, intent, notificationMessage, true))
                        // The message id travels in the delete intent so the receiver can report
                        // which message was swiped away.
                        builder.setDeleteIntent(NotificationDismissReceiver.createDismissIntent(context, notificationMessage.id()))
                    }
                )
                .build(context)
        ) { status ->
            Logger.log("Salesforce SDK initialisation status: ${status.status()}")

            // If the status is not usable, the contact key is not sent; checkInitialization is the
            // path that retries.
            if (status.isUsable()) {
                updateContactKeyAction.execute()
            }
        }

        // Called right after initialize without waiting for its callback; push is enabled whenever
        // the SDK reports ready through SdkReadyListener.
        SFMCSdk.requestSdk(SdkReadyListener)
    }

    fun checkInitialization() {
        marketingCloudSdkWrapper.whenReady { sdk: MarketingCloudSdk ->
            Logger.log("Salesforce SDK initialisation isUsable: ${sdk.getInitializationStatus().isUsable()}")

            // The retry re-enters initializeSdk, which checks the enable flag again before
            // touching the SDK.
            if (sdk.getInitializationStatus().isUsable()) {
                updateContactKeyAction.execute()
            } else {
                // SDK not usable, initialise it again
                initializeSdk()
            }
        }
    }

    /**
     * Stateless singletons, so repeated calls to initializeSdk reuse the same listener instances.
     */
    private object SdkReadyListener : SFMCSdkReadyListener {

        override fun ready(sdk: SFMCSdk) {
            // PushReadyListener is handed to the SDK here, and its ready callback is what enables
            // push messaging.
            sdk.mp(PushReadyListener)
        }

        private object PushReadyListener : PushModuleReadyListener {
            override fun ready(push: PushModuleInterface) {
                push.getPushMessageManager().enablePush()
            }
        }

    }
}
