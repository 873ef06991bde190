/*
 * Sets a RealTimeInformationBase's package-private click listener; call it before onViewCreated,
 * which passes that field to the FavouriteView.
 */
package com.selridex.main.tabs.plan.realtime.common.ui;


public final class FavouriteViewClickListenerInjector {

    public static void injectFavouriteClickListener(RealTimeInformationBase instance, FavouriteView.FavouriteClickListener favouriteClickListener) {
        instance.favouriteClickListener = favouriteClickListener;
    }
}
