/*
 * Keeps the generated bind as a function that turns an inflated root View into
 * FragmentReviewAndPayCardSelectionSilverBinding.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import android.view.View
import com.selridex.databinding.FragmentReviewAndPayCardSelectionSilverBinding

private val viewBinding: (View) -> FragmentReviewAndPayCardSelectionSilverBinding =
    FragmentReviewAndPayCardSelectionSilverBinding::bind
