/*
 * Declares callbacks only: a validation failure for each name field, the title and the Nectar
 * card, plus password, email and result failures.
 */
package app.common

/**
 * The registration events that TicketsView's implementation reports beyond TicketsView's own
 * members, and the presenter's unbindView on detach.
 */
interface BaseTicketsView {
    fun validationFirstNameEmpty()
    fun validationLastNameEmpty()
    fun validationInvalidFirstNameCharacters()
    fun validationInvalidLastNameCharacters()
    fun validationTitleEmpty()
    fun validationInvalidNectarCard()
    fun showPasswordFailure()
    fun showEmailFailure()
    fun showInvalidResultDialog()
    fun onScreenView()
    fun unbindView()
}
