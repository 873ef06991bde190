/*
 * Stand-in for the push SDK's inbox (the SDK is served by no registry this project uses): it keeps
 * the messages in memory; a refresh fetches nothing, so it reports failure.
 */
package com.salesforce.marketingcloud.messages.inbox;

import java.util.ArrayList;
import java.util.List;

public final class InboxMessageManager {

    public interface InboxRefreshListener {
        void onRefreshComplete(boolean successful);
    }

    private final List<InboxMessage> messages = new ArrayList<>();

    /** The messages not deleted, newest first as the SDK keeps them. */
    public synchronized List<InboxMessage> getMessages() {
        List<InboxMessage> result = new ArrayList<>();
        for (InboxMessage m : messages) {
            if (!m.deleted) result.add(m);
        }
        return result;
    }

    public void refreshInbox(InboxRefreshListener listener) {
        listener.onRefreshComplete(false);
    }

    public synchronized void deleteMessage(String messageId) {
        for (InboxMessage m : messages) {
            if (m.id().equals(messageId)) m.deleted = true;
        }
    }

    public synchronized void setMessageRead(String messageId) {
        for (InboxMessage m : messages) {
            if (m.id().equals(messageId)) m.read = true;
        }
    }
}
