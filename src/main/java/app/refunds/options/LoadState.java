/*
 * Lists the three states a load can be in: loaded, still loading, or failed.
 */
package app.refunds.options;

public enum LoadState {
    LOADED,
    LOADING,
    FAILED,
}
