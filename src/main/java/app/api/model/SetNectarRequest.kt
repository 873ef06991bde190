/*
 * Gson request body for adding a loyalty card in a given context.
 */
package app.api.model

import com.google.gson.annotations.SerializedName

data class SetNectarRequest internal constructor(
        @SerializedName("loyalty-card-number")
        private val cardNumber: String,

        @SerializedName("add-nectar-card-event-context")
        private val context: NectarEventContext) {

    /**
     * This is not a constructor parameter, so every request carries this fixed value.
     */
    @SerializedName("scheme-type")
    private val schemeType: String = "N"

    enum class NectarEventContext {
        /**
         * Gson writes these names, not the constant names.
         */
        @SerializedName("RegisterUser")
        REGISTER_USER,
        @SerializedName("ExistingUser")
        EXISTING_USER
    }
}
