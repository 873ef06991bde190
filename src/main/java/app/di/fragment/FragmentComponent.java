/*
 * Declares one injection entry point that fills the dependencies of a RouteDetailsFragment.
 */
package app.di.fragment;

import routedetails.RouteDetailsFragment;

public interface FragmentComponent {
    void inject(RouteDetailsFragment screen);
}
