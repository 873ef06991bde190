/*
 * Hosts the rewards child screen in a plain FrameLayout that serves as the container of a child
 * fragment transaction. The child is added only on first creation, under the screenName tag. After
 * recreation, the child the manager restored is kept. onBackPressed is a plain method the activity
 * has to call; it pops the child back stack, or asks a RewardsHost activity to close the screen.
 */
package rewards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.di4.BaseFragment
import com.firstgreatwestern.R
import com.selridex.app.persistence.SecureStorageManager

/**
 * The rewards screen of a member (opened from the welcome summary and from the account menu's
 * card once joined): it holds the member's rewards (YourRewardsFragment) as its child. Back goes
 * back inside the child screens first and, at the first one, closes the screen through its host.
 */
class RewardsFragment : BaseFragment() {

    lateinit var secureStorage: SecureStorageManager
    lateinit var presenter: RewardsPresenter

    /** The activity that shows the rewards screen. */
    interface RewardsHost {
        fun onCloseScreen()
    }

    /**
     * The container needs an id so that replace in onViewCreated can target it and the child
     * fragment manager can restore into it.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = R.id.rewardsContainer }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After a recreation the child fragment manager has restored the rewards already.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, YourRewardsFragment.create(), screenName).commit()
        }
    }

    fun onBackPressed() {
        // The count is above zero only when child screens were added to the back stack. With none,
        // an activity that is not a RewardsHost leaves back doing nothing.
        if (childFragmentManager.backStackEntryCount > 0) {
            childFragmentManager.popBackStack()
        } else {
            (activity as? RewardsHost)?.onCloseScreen()
        }
    }

    companion object {
        const val screenName = "RewardsFragment"

        /** Whether the member closed the rewards banner; reset when the member signs out. */
        private var bannerDismissed = false

        fun setBannerDismissed(dismissed: Boolean) {
            bannerDismissed = dismissed
        }

        fun newInstance() = RewardsFragment()
    }
}
