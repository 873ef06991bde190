/*
 * Fragment that gets its fields from the app's Dagger component and lets the toolbar set its
 * sign-in callback; injection casts the component to ControllerBinder.
 */
package com.selridex.app.controller

import app.di4.ControllerBinder
import app.styles.WebCallBackContract
import com.selridex.app.App

/**
 * The headless fragment that the toolbar adds to start sign-in and open the account screens; all
 * the work is [BaseFragment]'s.
 */
class AuthFragment : BaseFragment() {

    override fun injectDependencies() {
        (App.getInstance().appComponent as ControllerBinder).inject(this)
    }

    /** Sets where the sign-in web flow reports back. */
    fun setWebCallBack2(callback: WebCallBackContract) {
        webCallBackContract = callback
    }
}
