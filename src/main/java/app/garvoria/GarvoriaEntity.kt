package app.garvoria

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each SerializedName value names the key the field maps to, so renaming a property keeps its key while
 * changing a SerializedName value changes it. The String fields default to empty, so a missing key leaves ""
 * rather than null. The two lists are kept as JSON text through JsonConverter. isChecked has no
 * key and defaults to false, while Serializable lets the whole entity be passed as one object.
 */
data class GarvoriaEntity(
    val id: Int = 0,

    @SerializedName("garvoria-id")
    var garvoRiaId: String = "",

    @SerializedName("description")
    var description: String = "",

    @SerializedName("garvoria-number")
    var garvoriaNumber: String = "",

    @SerializedName("start-date")
    var startDate: String = "",

    @SerializedName("end-date")
    var endDate: String = "",

    @SerializedName("status")
    var status: String = "",

    @SerializedName("status-text")
    var statusText: String = "",

    @SerializedName("status-text-colour")
    var statusTextColour: String = "",

    @SerializedName("status-background-colour")
    var statusBackgroundColour: String = "",

    @SerializedName("show-view-garvoria-button")
    var showViewGarvoriaButton: String = "",

    @SerializedName("brand-id")
    var brandId: String = "",

    @SerializedName("garvoria-type")
    var garvoriaType: String = "",

    @SerializedName("issued-to-name1")
    var issuedToName1: String = "",

    @SerializedName("background-colour-top")
    var backgroundColourTop: String = "",

    @SerializedName("background-colour-bottom")
    var backgroundColourBottom: String = "",

    @SerializedName("garvoria-id-detail")
    var garvoriaIDDetail: String = "",

    @SerializedName("garvoria-type-detail")
    var garvoriaTypeDetail: String = "",

    @SerializedName("garvoria-start-date-time-detail")
    var garvoriaStartDateTimeDetail: String = "",

    @SerializedName("garvoria-end-date-time-detail")
    var garvoriaEndDateTimeDetail: String = "",

    @SerializedName("season-ticket-end-date-time-detail")
    var seasonTicketEndTimeDetail: String = "",

    @SerializedName("description-detail")
    var descriptionDetail: String = "",

    @SerializedName("layout-elements-detail")
    var layoutElementsDetail: ArrayList<app.api.model.LayoutElementsDetailData> = arrayListOf(),

    @SerializedName("duration-and-price")
    var durationAndPrice: ArrayList<app.api.model.DurationAndPriceData> = arrayListOf(),


    var isChecked: Boolean = false,

) : Serializable
