/*
 * Supplies the fragment's activity as the Context and the fragment itself as the
 * FavouriteNameListener for the rename dialog's dependencies.
 */
package app.favourite;

import android.content.Context;

public class FavouriteStopModule {

    private FavouriteStopDialogFragment fragment;

    public FavouriteStopModule(FavouriteStopDialogFragment fragment) {
        this.fragment = fragment;
    }

    Context provideContext() {
        return fragment.getActivity();
    }

    FavouriteNameListener provideListener() {
        return fragment;
    }
}
