/*
 * Wraps one call on the feedback service; update takes no region and forwards nothing but the call
 * itself.
 */
package regionupdate;

import app.feedback.ApptentiveFeedback;

/**
 * Passes a newly chosen region on to what depends on it: the feedback SDK's person data.
 */
public class RegionUpdater {

    private final ApptentiveFeedback feedback;

    public RegionUpdater(ApptentiveFeedback feedback) {
        this.feedback = feedback;
    }

    public void update() {
        feedback.addRegionData();
    }
}
