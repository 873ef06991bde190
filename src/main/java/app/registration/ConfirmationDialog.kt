/*
 * A dialog fragment that shows a title and message from string resource ids and runs a callback
 * when it goes away. show() puts the ids in the arguments, which survive recreation; the callback
 * is kept only in a field.
 */
package app.registration

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.dialog.DialogFactory
import app.myaccount.injection.StringResourceIds

/** A confirmation with an OK button; the action runs once the dialog is dismissed. */
class ConfirmationDialog : DialogFragment() {

    /**
     * Not saved with the fragment, so after the dialog is recreated this is the empty default
     * again.
     */
    var action: () -> Unit = {}

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DialogFactory.createBuilder(requireContext())
            .setTitle(requireArguments().getInt(TITLE))
            .setMessage(requireArguments().getInt(MESSAGE))
            .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
            .create()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skipped once state is saved, so a dismissal while the host is stopping does not run the
        // action.
        if (!isStateSaved) action()
    }

    companion object {
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        const val TAG = "ConfirmationDialog"

        /**
         * Both texts default to the submitted-dialog resources, so a bare show(fragmentManager)
         * gives the submitted confirmation.
         */
        fun show(
            fragmentManager: FragmentManager,
            title: Int = StringResourceIds.submittedDialogTitle,
            message: Int = StringResourceIds.submittedDialogMessage,
            action: () -> Unit = {}
        ) {
            ConfirmationDialog().apply {
                arguments = Bundle().apply { putInt(TITLE, title); putInt(MESSAGE, message) }
                this.action = action
            }.show(fragmentManager, TAG)
        }
    }
}
