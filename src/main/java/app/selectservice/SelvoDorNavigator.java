/*
 * Two navigation calls: going back, or moving to the SelvoDor screen.
 */
package app.selectservice;

public interface SelvoDorNavigator {
        void navigateBack();
        void navigateToSelvoDor();
    }
