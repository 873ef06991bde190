/*
 * A three-valued load status whose ordinals follow declaration order, so DEFAULT is zero.
 */
package app.loadstate;

public enum LoadState {
    DEFAULT,
    DISABLED,
    LOADING
}
