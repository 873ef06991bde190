/*
 * Callback contract for opening the account screen with a request code.
 */
package com.selridex.app.controller;

public interface AccountScreenNavigator {
    void goToAccountScreen(int requestCode);
}
