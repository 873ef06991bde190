/*
 * Single-method contract for screens that reload their content on request.
 */
package com.selridex.app.controller;

public interface Refreshable {

    void refresh();
}
