/*
 * Holds the result of a preferences update, read by Gson from hyphenated JSON keys; links and
 * message may be absent.
 */
package rewards

import com.google.gson.annotations.SerializedName
import garvoria.Links
import java.io.Serializable

data class UpdatePreferncesReponse (
    @SerializedName("is-success" ) var isSuccess : Boolean,
    @SerializedName("links"      ) var links     : Links?,
    @SerializedName("message"    ) var message   : String?
) : Serializable
