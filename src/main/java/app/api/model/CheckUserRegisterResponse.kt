/*
 * Gson reply telling whether a user is already registered; isUserRegistered falls back to false
 * when its key is absent, while isSuccess and message stay null.
 */
package app.api.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckUserRegisterResponse(
    @SerializedName("is-user-registered")
    @get:JvmName("isUserRegistered")
    var isUserRegistered: Boolean = false,

    @SerializedName("is-success")
    @get:JvmName("isSuccess")
    var isSuccess: Boolean? = null,

    @SerializedName("message")
    @get:JvmName("getMessage")
    var message: String? = null
) : Serializable
