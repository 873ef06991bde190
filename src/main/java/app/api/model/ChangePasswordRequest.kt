/*
 * Gson request body for a password change, sending the old and new passwords.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class ChangePasswordRequest(
        @SerializedName("old-password")
        private val existingPassword: String,

        @SerializedName("new-password")
        private val newPassword: String)
