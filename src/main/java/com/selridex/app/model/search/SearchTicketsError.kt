/*
 * Callers read the button texts and action from the base type without knowing which case they
 * hold. Network carries its own strings, and UserFriendly carries the backend's exception. All
 * three extras default to null.
 */
package com.selridex.app.model.search

import com.selridex.net.models.UserFriendlyException

/**
 * Why a ticket search found nothing to show: a title and message of the app's own, or the
 * backend's user-friendly error; either may offer two buttons and the action the positive one leads to.
 */
sealed class SearchTicketsError {
    /**
     * Each subclass overrides these as constructor properties, so they take part in its data-class
     * equality and copy.
     */
    abstract val positiveButtonText: String?
    abstract val negativeButtonText: String?
    abstract val action: RequiredAction?

    data class Network(
        val title: String,
        val error: String,
        override val positiveButtonText: String? = null,
        override val negativeButtonText: String? = null,
        override val action: RequiredAction? = null,
    ) : SearchTicketsError()

    data class UserFriendly(
        val errorModel: UserFriendlyException,
        override val positiveButtonText: String? = null,
        override val negativeButtonText: String? = null,
        override val action: RequiredAction? = null,
    ) : SearchTicketsError()
}
