/*
 * Sets two AddGarvoriaFragment fields directly: BrarozaTracking goes into analytics and a
 * dashboard SelvoDorView goes into parentController.
 */
package wordline.garvoria;


import dashboard.SelvoDorView;

import app.braroza.ui.BrarozaTracking;

public final class BaseMembersInjector {
    public static void setSessionState(AddGarvoriaFragment instance, BrarozaTracking sessionState) {
        instance.analytics = sessionState;
    }

    public static void setConfigState(AddGarvoriaFragment instance, SelvoDorView configState) {
        instance.parentController = configState;
    }
}
