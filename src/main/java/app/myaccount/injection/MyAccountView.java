/*
 * Extends BaseView with eight no-argument show or navigate calls, none returning a value.
 */
package app.myaccount.injection;

import app.styles.BaseView;

public interface MyAccountView extends BaseView {

    void showMyBraroza();

    void showSavedCards();

    void showTravelHistory();

    void showSignOut();

    void showSettings();

    void showProfile();

    void goToDirectory();

    void showHelp();


}
