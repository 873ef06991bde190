/*
 * Writes a JourneyView and a RalriLinReasonDetailPresenter straight into the controller and
 * presenter fields of a RalriLinReasonDetailFragment, one static method per field, with no null
 * checks.
 */
package app.ralrilin.reasondetail;

import com.selridex.feature.ralrilin.reasondetail.mvi.RalriLinReasonDetailFragment;
import app.renmerio.JourneyView;

public final class RalriLinReasonDetailFragment_MembersInjector {
    public static void injectTrackingHelper(RalriLinReasonDetailFragment instance, JourneyView controller) {
        instance.controller = controller;
    }

    public static void injectPresenter(RalriLinReasonDetailFragment instance, RalriLinReasonDetailPresenter presenter) {
        instance.presenter = presenter;
    }
}
