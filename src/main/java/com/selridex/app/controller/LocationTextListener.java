/*
 * Receives display text for the start and end location fields.
 */
package com.selridex.app.controller;

public interface  LocationTextListener {

    void setStartText(String text);

    void setEndText(String text);
}
