/*
 * Ties each subscription to the view lifecycle owner, so a subclass overriding observeViewModel or
 * stopObserving must call super or keep that pairing itself.
 */
package app.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import app.smartcard3.SmartcardReadResult
import itso.ItsoSmartcardViewModel

/**
 * Base of the screens that read a smartcard: they share the activity's smartcard view model and
 * get each read result while their view stands.
 */
abstract class BaseFragment : com.selridex.app.controller.BaseFragment() {

    /**
     * Scoped to the activity, so every fragment in that activity shares one instance and its
     * latest read result.
     */
    protected val viewModel: ItsoSmartcardViewModel by activityViewModels()

    abstract fun onSmartcardReadResult(result: SmartcardReadResult)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    override fun onDestroyView() {
        stopObserving()
        super.onDestroyView()
    }

    open fun observeViewModel() {
        // LiveData hands a new observer its current value, so a recreated view receives the latest
        // result again at once.
        viewModel.getSmartcardReadResult().observe(viewLifecycleOwner) { onSmartcardReadResult(it) }
    }

    open fun stopObserving() {
        viewModel.getSmartcardReadResult().removeObservers(viewLifecycleOwner)
    }
}
