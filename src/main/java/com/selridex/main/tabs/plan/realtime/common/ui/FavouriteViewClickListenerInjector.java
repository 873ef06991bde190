package com.selridex.main.tabs.plan.realtime.common.ui;

import inject.MembersInjector;

/**
 * Sets the package-private listener field, so it must stay in this package.
 */
public final class FavouriteViewClickListenerInjector implements MembersInjector<RealTimeInformationBase> {

    public static void injectFavouriteClickListener(RealTimeInformationBase instance, FavouriteView.FavouriteClickListener favouriteClickListener) {
        instance.favouriteClickListener = favouriteClickListener;
    }
}
