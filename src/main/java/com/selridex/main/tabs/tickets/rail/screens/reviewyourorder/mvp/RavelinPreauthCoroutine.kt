/*
 * Checks the session before the preauth step on the default dispatcher. Without a user identifier
 * it triggers logout and login redirection; with one it fetches the user details. Either way it
 * waits a fixed 2500 ms, then continues the preauth on the UI thread only if the session looks
 * complete.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import com.selridex.main.controller.BaseBottomBarHostActivity
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import app.util3.AppHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import validation.BlankChecker
import kotlin.jvm.internal.Ref

object RavelinPreauthCoroutine {

    // Refreshes the user session, waits for it, then continues on the UI thread if the session is valid
    suspend fun callRavelinPreauthApi(
        sessionPrefs: Ref.ObjectRef<SessionPrefs>,
        fragment: ReviewYourOrderFragment
    ) = withContext(Dispatchers.Default) {
        if (sessionPrefs.element.userIdentifier()
				.isNullOrEmpty()) {
            fragment.logoutandLoginToredirect()
            delay(2500)
            (AppHelper.currentContext as BaseBottomBarHostActivity).runOnUiThread {
                // Continues only when the auth email is neither null, empty nor the literal text
                // "null" and the web access token passes BlankChecker. Otherwise nothing happens.
                if (sessionPrefs.element.userAuthEmail != "" && sessionPrefs.element.userAuthEmail != null && sessionPrefs.element.userAuthEmail != "null" && BlankChecker.isValid(sessionPrefs.element.webAccessToken)) fragment.continueRavelinPreauth()
            }
        } else {
            fragment.fetchUserDetail(sessionPrefs.element.userIdentifier())
            delay(2500)
            // This branch posts through the fragment's own activity, while the logout branch uses
            // the current context cast to the bottom bar host.
            fragment.requireActivity().runOnUiThread {
                if (sessionPrefs.element.userAuthEmail != "" && sessionPrefs.element.userAuthEmail != null && sessionPrefs.element.userAuthEmail != "null" && BlankChecker.isValid(sessionPrefs.element.webAccessToken)) fragment.continueRavelinPreauth()
            }
        }
    }
}
