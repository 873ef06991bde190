/*
 * Hosts a screen whose retry button and website requests are handled through an injected
 * presenter, and adds the refunds options menu. Injection builds a subcomponent from this
 * fragment's module plus the refunds module of the host activity. The view binding exists only
 * between onCreateView and onDestroyView. The presenter is attached once the view exists.
 */
package com.selridex.feature.refunds.galreno.mvp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding2.FragmentGalreNoBinding
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.app.controller.BaseFragment
import com.selridex.feature.refunds.parent.RefundsActivity
import galreno.GalreNoModule
import javax.inject.Inject
import galreno.GalreNoContract
import galreno.GalreNoPresenter

class GalreNoFragment : BaseFragment(), GalreNoContract {

    private var binding: FragmentGalreNoBinding? = null
    
    @Inject
    lateinit var presenter: GalreNoPresenter

    /**
     * The cast throws if the host activity is not a RefundsActivity, so this fragment must be
     * placed inside one.
     */
    override fun injectDependencies() {
        App.getInstance()
            .appComponent
            .plus(GalreNoModule(this), (activity as RefundsActivity).refundsModule)
            .inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this flag the framework never calls onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_refunds, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentGalreNoBinding.inflate(inflater, container, false)

        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the destroyed view hierarchy from being held by the
        // fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The presenter is attached before the retry listener is set, so a click always reaches an
        // attached presenter.
        presenter.attachView(this)

        binding?.let {
            it.retryButton.setOnClickListener { presenter.retry() }
        }
    }

    override fun startWebsite(url: String) {
        startBrowser(url)
    }
}
