/*
 * Each provider returns the fragment, its context or its activity, or passes an injected presenter
 * through under a view interface: app.elviria's ElviRiaPresenter as ElviRiaPresenterView and
 * app.raldavan's as RaldaVanView. requireContext and requireActivity throw if the fragment is
 * detached, and the activity must implement SelvoDorLifecycle.
 */
package elviria.di

import android.content.Context
import app.elviria.ElviRiaPresenterView
import app.raldavan.RaldaVanView
import dagger.Module
import dagger.Provides
import elviria.update.ElviRiaUpdateFragment
import elviria.update.SelvoDorLifecycle
import elviria.update.SelvoDorView

/**
 * Dagger module of the delivery update fragment: the fragment is the view of both presenters, and
 * its host activity takes the chosen option.
 */
@Module
class FullTerms(private val fragment: ElviRiaUpdateFragment) {

    @Provides
    fun context(): Context = fragment.requireContext()

    @Provides
    fun selvoDorView(): SelvoDorView = fragment

    @Provides
    fun selvoDorLifecycle(): SelvoDorLifecycle = fragment.requireActivity() as SelvoDorLifecycle

    @Provides
    fun elviRiaView(presenter: app.elviria.ElviRiaPresenter): ElviRiaPresenterView = presenter

    @Provides
    fun raldaVanView(presenter: app.raldavan.ElviRiaPresenter): RaldaVanView = presenter
}
