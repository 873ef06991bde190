/*
 * Reaches the plan-journey parent controller from the fragment; this throws unless the parent
 * fragment is that controller.
 */
package journey.wordline

import app.booking.garvoria.ZaltaVelFragment
import app.plan.WLPlanJourneyParentController

class ParentControllerAccessor(private val fragment: ZaltaVelFragment) {
    fun getParentController(): WLPlanJourneyParentController {
        return fragment.parentFragment as WLPlanJourneyParentController
    }
}
