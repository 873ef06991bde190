/*
 * Stand-in for the push SDK's inbox message (the SDK is served by no registry this project uses):
 * just the members the app reads.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

public final class InboxMessage {
    private final String id;
    private final String subject;
    private final String url;
    private final Date sendDateUtc;
    boolean read;
    boolean deleted;

    public InboxMessage(String id, String subject, String url, Date sendDateUtc) {
        this.id = id;
        this.subject = subject;
        this.url = url;
        this.sendDateUtc = sendDateUtc;
    }

    public String id() { return id; }
    public String subject() { return subject; }
    public String url() { return url; }
    public Date sendDateUtc() { return sendDateUtc; }
    public boolean read() { return read; }
}
