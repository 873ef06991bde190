/*
 * Component contract that FavouriteStopDialogFragment.injectDependencies calls to fill the
 * fragment's fields.
 */
package app.favourite;

public interface FavouriteStopInjector {
    void inject(FavouriteStopDialogFragment dialogFragment);
}
