/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud;

import android.content.Context;

import com.salesforce.marketingcloud.notifications.NotificationCustomizationOptions;

public final class MarketingCloudConfig {
    public final String applicationId;
    public final String accessToken;
    public final String senderId;
    public final String serverUrl;
    public final String mid;
    public final boolean inboxEnabled;
    public final boolean analyticsEnabled;
    public final boolean delayRegistrationUntilContactKeyIsSet;
    public final NotificationCustomizationOptions notificationCustomizationOptions;

    private MarketingCloudConfig(Builder b) {
        applicationId = b.applicationId;
        accessToken = b.accessToken;
        senderId = b.senderId;
        serverUrl = b.serverUrl;
        mid = b.mid;
        inboxEnabled = b.inboxEnabled;
        analyticsEnabled = b.analyticsEnabled;
        delayRegistrationUntilContactKeyIsSet = b.delayRegistration;
        notificationCustomizationOptions = b.options;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private String applicationId;
        private String accessToken;
        private String senderId;
        private String serverUrl;
        private String mid;
        private boolean inboxEnabled;
        private boolean analyticsEnabled;
        private boolean delayRegistration;
        private NotificationCustomizationOptions options;

        public Builder setApplicationId(String value) { applicationId = value; return this; }
        public Builder setAccessToken(String value) { accessToken = value; return this; }
        public Builder setSenderId(String value) { senderId = value; return this; }
        public Builder setMarketingCloudServerUrl(String value) { serverUrl = value; return this; }
        public Builder setMid(String value) { mid = value; return this; }
        public Builder setInboxEnabled(boolean value) { inboxEnabled = value; return this; }
        public Builder setAnalyticsEnabled(boolean value) { analyticsEnabled = value; return this; }
        public Builder setDelayRegistrationUntilContactKeyIsSet(boolean value) { delayRegistration = value; return this; }
        public Builder setNotificationCustomizationOptions(NotificationCustomizationOptions value) { options = value; return this; }

        /** Like the SDK, refuses a configuration without application id or access token. */
        public MarketingCloudConfig build(Context context) {
            if (applicationId == null || applicationId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                throw new IllegalStateException("An application id and an access token are required");
            }
            return new MarketingCloudConfig(this);
        }
    }
}
