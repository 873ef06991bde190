/*
 * Enumerates the five actions a navigation step can take.
 */
package app.navigation2;

public enum NavigationAction {
    VERIFY,
    CONTINUE,
    NEXT,
    CANCEL,
    RESEND
}
