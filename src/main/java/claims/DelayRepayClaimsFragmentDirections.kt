/*
 * Gives the claims fragment a NavDirections for the create-claim action, with no arguments; the
 * private constructor leaves only the companion function to call.
 */
package claims

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.firstgreatwestern.R

/** The claims screen's navigation actions, in the form Safe Args generates them. */
class DelayRepayClaimsFragmentDirections private constructor() {
    companion object {
        /** To the journey selection of a new claim. */
        fun actionCreateClaim(): NavDirections = ActionOnlyNavDirections(R.id.action_create_claim)
    }
}
