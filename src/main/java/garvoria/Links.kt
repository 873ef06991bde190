/*
 * Maps the response's links object, holding an optional self link string.
 */
package garvoria

import com.google.gson.annotations.SerializedName

data class Links(
    @SerializedName("self")
    private val self: String? = null
)
