/*
 * Every field has a default, so kotlinx.serialization decodes a body that lacks errors, detail,
 * message or code.
 */
package app.common

import kotlinx.serialization.Serializable

/** The body of a refused request of the shared layer: its errors, each with a detail message and code. */
@Serializable
data class BackendDetailedError(
    val errors: List<Error> = emptyList(),
) {
    @Serializable
    data class Error(val detail: Detail? = null)

    @Serializable
    data class Detail(val message: String? = null, val code: String? = null)
}
