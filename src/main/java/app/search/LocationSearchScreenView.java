/*
 * Search location view that can also be asked to focus its search input.
 */
package app.search;

import app.navigation3.SearchLocationView;

public interface LocationSearchScreenView extends SearchLocationView {

    void requestSearchFocus();
}
