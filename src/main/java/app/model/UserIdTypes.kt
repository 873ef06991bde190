/*
 * Holds three optional, mutable identity-number strings and is Java-serializable.
 */
package app.model

import java.io.Serializable

data class UserIdTypes(
    var passportNumber: String? = null,
    var dlNumber: String? = null,
    var nationalIdNumber: String? = null
) : Serializable
