/*
 * Four reservation states: optional, mandatory, not possible, or none.
 */
package com.selridex.app.model.selvodor;

public enum RESERVATION_TYPE {
    OPTIONAL,
    MANDATORY,
    NOT_POSSIBLE,
    NONE
}
