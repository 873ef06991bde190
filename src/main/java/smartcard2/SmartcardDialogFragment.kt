/*
 * Bottom sheet that drives smartcard reading. It injects its presentation through a subcomponent
 * built with itself, attaches to that presentation once the view exists, starts detection when
 * asked to read, and stops detection when the view is destroyed. Errors are shown through a shared
 * helper that takes optional primary and secondary actions.
 */
package smartcard2

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.selridex.app.App
import com.selridex.net.models.UserFriendlyException
import app.ticketing.di.SmartcardViewModule
import app.dialog.showFragmentErrorWithActions
import ui.itso.smartcard.ItsoSmartcardBottomSheet
import javax.inject.Inject

class SmartcardDialogFragment : ItsoSmartcardBottomSheet(), SmartcardView {

    companion object {

        /**
         * Shown with a null tag, so the fragment cannot later be looked up by tag.
         */
        fun showDialog(fragmentManager: FragmentManager) =
            SmartcardDialogFragment().show(fragmentManager, null)
    }

    @Inject lateinit var mPresentation: SmartcardPresentation

    override fun injectDependencies() {
        // The fragment is passed into SmartcardViewModule before injection fills mPresentation, so
        // mPresentation is only usable after this runs.
        App.getInstance()
            .appComponent
            .plus(SmartcardViewModule(this))
            .injectFramework(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stopping detection here ties card reading to the lifetime of the view.
        mPresentation.stopCardDetection()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        mPresentation.attachView(this)
    }

    override fun startReading() {
        mPresentation.startCardDetection()
    }

    override fun showUserFriendlyErrors(
        userFriendlyException: UserFriendlyException,
        title: String?,
        message: String?,
        primaryAction: (() -> Unit)?,
        secondaryAction: (() -> Unit)?
    ) {
        showFragmentErrorWithActions(
            this,
            userFriendlyException,
            title,
            message,
            primaryAction,
            secondaryAction
        )
    }
}
