/*
 * Stand-in for the Salesforce Marketing Cloud push SDK, which no registry this project uses serves:
 * just the members the app calls. It keeps what the app hands it in memory and answers as the SDK
 * would (initialisation usable, push enabled on request); it sends and receives nothing.
 */
package com.salesforce.marketingcloud.notifications;

public final class NotificationMessage {
    private final String id;
    private final String title;
    private final String alert;
    private final String url;

    public NotificationMessage(String id, String title, String alert, String url) {
        this.id = id;
        this.title = title;
        this.alert = alert;
        this.url = url;
    }

    public String id() { return id; }
    public String title() { return title; }
    public String alert() { return alert; }
    public String url() { return url; }
}
