/*
 * Three states of a load: finished, still in progress, or failed.
 */
package app.journey.loading;

public enum LoadState {
    LOADED, LOADING, FAILED
}
