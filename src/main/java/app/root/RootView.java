/*
 * View contract that adds a single refresh call to ViewContract.
 */
package app.root;

import tracking.ViewContract;

public interface RootView extends ViewContract {

    void refreshRoot();
}
