/*
 * Generic Gson envelope for a backend response with "data", "links" and "meta" sections. The type
 * parameter T flows into BackendData, so one envelope class can carry different payload types
 * while links and meta keep a fixed shape.
 */
package com.selridex.app.model.backend;

import com.google.gson.annotations.SerializedName;

public class BackendModel<T> {

    /**
     * Gson can only fill BackendData<T> with the right element type when the response is parsed
     * against a full parameterized type rather than the raw class.
     */
    @SerializedName("data")
    private BackendData<T> data;

    @SerializedName("links")
    private BackendLinks links;

    @SerializedName("meta")
    private BackendMeta meta;

    public BackendData<T> getData() {
        return this.data;
    }

    public BackendLinks getLinks() {
        return this.links;
    }

    public BackendMeta getMeta() {
        return this.meta;
    }

    public void setData(BackendData<T> backendData) {
        this.data = backendData;
    }

    public void setLinks(BackendLinks backendLinks) {
        this.links = backendLinks;
    }

    public void setMeta(BackendMeta backendMeta) {
        this.meta = backendMeta;
    }
}
