/*
 * Selectable row in a list of notification channels; isSelected starts false and can change later.
 */
package app.communication.options

import app.elnetra.SelectionPreferenceFragment.NotificationChannel

data class CommunicationOption (
    val title: String,
    val type: NotificationChannel,
    var isSelected: Boolean = false
)
