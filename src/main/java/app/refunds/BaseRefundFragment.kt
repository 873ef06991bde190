/*
 * A base for the refund step fragments. It gives subclasses the injected host view and the shared
 * RefundStore under protected names, and turns on the options menu so that each step shows the
 * refund menu. Each subclass decides back handling through isBackEnabled.
 */
package app.refunds

import android.os.Bundle
import android.view.Menu
import android.view.MenuInflater
import com.firstgreatwestern.R
import com.selridex.app.controller.BaseFragment
import com.selridex.feature.refunds.parent.RefundsParentView
import javax.inject.Inject

/**
 * A screen of the refund flow: hosted by the refunds activity (its parent view, which owns the
 * title, the loading state and closing the flow) and sharing the flow's store with the other
 * steps. Both are set by RefundsMembersInjector. The flow's menu offers "cancel refund".
 */
abstract class BaseRefundFragment : BaseFragment() {

    @Inject
    lateinit var parent: RefundsParentView

    @Inject
    lateinit var store: RefundStore

    /**
     * Both backing fields are lateinit, so reading either getter before injection throws.
     */
    protected val parentView: RefundsParentView
        get() = parent

    protected val refundStore: RefundStore
        get() = store

    /** Whether the system back key may leave this step; a step busy with the backend says no. */
    open fun isBackEnabled(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this call, onCreateOptionsMenu is never called for the fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_refunds, menu)
    }
}
