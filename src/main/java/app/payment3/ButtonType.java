/*
 * Fixed set of five button kinds: verify, continue, next, cancel and resend.
 */
package app.payment3;

public enum ButtonType {
    BUTTON_TYPE_VERIFY,
    BUTTON_TYPE_CONTINUE,
    BUTTON_TYPE_NEXT,
    BUTTON_TYPE_CANCEL,
    BUTTON_TYPE_RESEND
}
