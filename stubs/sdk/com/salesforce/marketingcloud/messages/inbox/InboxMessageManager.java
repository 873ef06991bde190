/*
 * Stand-in for the push SDK's inbox (the SDK is served by no registry this project uses): it keeps
 * the messages in memory; a refresh asks the server's replacement, the backend stand-in at the
 * "app.backend.origin" setting (GET inbox/messages), for the inbox, as the SDK asks its server, and
 * reports on the main thread. With no backend set, a refresh fails.
 */
package com.salesforce.marketingcloud.messages.inbox;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Date;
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
        String origin = System.getProperty("app.backend.origin");
        new Thread(() -> {
            boolean ok = false;
            try {
                HttpURLConnection c = (HttpURLConnection) new URL(origin + "/inbox/messages").openConnection();
                try (InputStream in = c.getInputStream()) {
                    JSONArray list = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getJSONArray("messages");
                    List<InboxMessage> fetched = new ArrayList<>();
                    for (int k = 0; k < list.length(); k++) {
                        JSONObject m = list.getJSONObject(k);
                        fetched.add(new InboxMessage(m.getString("id"), m.getString("subject"),
                                m.isNull("url") ? null : m.getString("url"), Date.from(Instant.parse(m.getString("sendDateUtc")))));
                    }
                    merge(fetched);
                    ok = true;
                }
            } catch (Exception e) {
                ok = false;
            }
            boolean done = ok;
            new Handler(Looper.getMainLooper()).post(() -> listener.onRefreshComplete(done));
        }).start();
    }

    /** New messages join the inbox; those already kept keep their read and deleted state. */
    private synchronized void merge(List<InboxMessage> fetched) {
        for (InboxMessage m : fetched) {
            boolean known = false;
            for (InboxMessage k : messages) known |= k.id().equals(m.id());
            if (!known) messages.add(m);
        }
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
