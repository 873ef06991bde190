/*
 * Lets a component consume a back press, returning true when handled.
 */
package com.selridex.app.controller;

public interface BackPressHandler {
    boolean onBackPressed();
}
