/*
 * Enumerates three loading states, with no data or behaviour attached.
 */
package app.refund.selvodor;

public enum LoadState {
    LOADED,
    LOADING,
    FAILED
}
