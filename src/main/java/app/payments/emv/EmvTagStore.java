/*
 * Keeps EMV tags in two insertion-ordered maps keyed by tag id, one for record tags and one for
 * data tags, along with an online flag and a transaction type.
 */
package app.payments.emv;

import java.util.LinkedHashMap;

public class EmvTagStore {
    private LinkedHashMap<String, EmvTag> recordTags = new LinkedHashMap();
    private LinkedHashMap<String, EmvTag> dataTags = new LinkedHashMap();
    private boolean online;
    private String transactionType;

    EmvTagStore() {
    }

    void addTag(String tag, String description, String value, String status) {
        this.addDataTag(new EmvTag(tag, description, value, status));
    }

    void addDataTag(EmvTag tag) {
        // An id that is already present has its entry replaced but keeps its original place in
        // iteration order.
        this.dataTags.put(tag.getTagId(), tag);
    }

    void addRecordTag(EmvTag tag) {
        this.recordTags.put(tag.getTagId(), tag);
    }

    public LinkedHashMap<String, EmvTag> getRecordTags() {
        return this.recordTags;
    }

    public String getPosEntryMode() {
        EmvTag tag = this.getTag("9F39");
        return tag != null?tag.getValue():null;
    }

    public LinkedHashMap<String, EmvTag> getDataTags() {
        return this.dataTags;
    }

    /**
     * Searches only the record map, so tags added through addTag or addDataTag are never returned
     * here; an unknown id gives null.
     */
    public EmvTag getTag(String key) {
        return this.recordTags.containsKey(key)?this.recordTags.get(key):null;
    }

    public boolean hasIssuerAuthentication() {
        String securityFlags = this.getPosEntryMode();
        // True only when record tag 9F39 exists and its value equals "91" exactly; a missing tag
        // gives false.
        return securityFlags != null?securityFlags.equals("91"):false;
    }

    public void setOnlineTransaction(boolean isOnline, String transactionType) {
        this.online = isOnline;
        this.transactionType = transactionType;
    }
}
