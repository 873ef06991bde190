/*
 * Function object that binds an already inflated view to ReviewOrderBinding, for use wherever a
 * View-to-binding function is expected.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.view.View
import app.ui.binding2.ReviewOrderBinding

object ReviewYourOrderBinder : (View) -> ReviewOrderBinding {
    override fun invoke(view: View): ReviewOrderBinding = ReviewOrderBinding.bind(view)
}
