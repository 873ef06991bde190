/*
 * Adapts the fare upgrade screen's objects to the types its injector asks for: the host activity
 * is cast to JourneyView, and the analytics tracker and selection presenter are handed back as
 * RootView and UpgradePresenter. The cast throws when the fragment has no activity or its activity
 * is not a JourneyView.
 */
package app.di.upgrade

import app.renmerio.JourneyView
import app.root.RootView
import app.root.UpgradesAnalyticsTracker
import app.upgrade.selection.UpgradePresenter
import app.upgrade.selection.UpgradeSelectionPresenter
import com.selridex.feature.upgrade.mvp.UpgradeFragment

/** Bindings of the fare upgrade screen, tied to its fragment. */
class AppModule(private val fragment: UpgradeFragment) {

    /** The hosting upgrade activity. */
    fun journeyView(): JourneyView = fragment.activity as JourneyView

    /**
     * No new object is made: the tracker itself serves as the root view.
     */
    fun rootView(tracker: UpgradesAnalyticsTracker): RootView = tracker

    /**
     * Returns the same presenter under its interface type.
     */
    fun upgradePresenter(presenter: UpgradeSelectionPresenter): UpgradePresenter = presenter
}
