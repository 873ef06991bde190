/*
 * Names the four claim screen states, including a HIDDEN one.
 */
package app.claims;

public enum ClaimScreen {
    CREATE_CLAIM,
    VIEW_CLAIMS,
    VIEW_CLAIMS_ADR,
    HIDDEN
}
