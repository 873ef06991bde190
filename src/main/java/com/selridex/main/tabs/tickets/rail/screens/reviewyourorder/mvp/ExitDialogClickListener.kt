/*
 * Dialog click handler that resets the host's static selected tab index to -1 and then asks the
 * host activity to select tab zero.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import android.content.DialogInterface
import com.selridex.main.controller.BottomBarHostActivity
import com.selridex.main.controller.BaseBottomBarHostActivity

class ExitDialogClickListener(private val fragment: ReviewYourOrderFragment) : DialogInterface.OnClickListener {

    /**
     * The which argument is ignored, so every button of the dialog leads to the same reset.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        BottomBarHostActivity.selectedTabIndex = -1
        fragment.requireActivity().let {
            (it as BaseBottomBarHostActivity?)?.selectTabZero()
        }
    }
}
