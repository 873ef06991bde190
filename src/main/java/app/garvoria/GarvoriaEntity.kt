package app.garvoria

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each c_2 value names the key the field maps to, so renaming a property keeps its key while
 * changing a c_2 value changes it. The String fields default to empty, so a missing key leaves ""
 * rather than null. The two lists are kept as JSON text through JsonConverter. isChecked has no
 * key and defaults to false, while Serializable lets the whole entity be passed as one object.
 */
data class GarvoriaEntity(
    val id: Int = 0,

    @c_2("garvoria-id")
    var garvoRiaId: String = "",

    @c_2("description")
    var description: String = "",

    @c_2("garvoria-number")
    var garvoriaNumber: String = "",

    @c_2("start-date")
    var startDate: String = "",

    @c_2("end-date")
    var endDate: String = "",

    @c_2("status")
    var status: String = "",

    @c_2("status-text")
    var statusText: String = "",

    @c_2("status-text-colour")
    var statusTextColour: String = "",

    @c_2("status-background-colour")
    var statusBackgroundColour: String = "",

    @c_2("show-view-garvoria-button")
    var showViewGarvoriaButton: String = "",

    @c_2("brand-id")
    var brandId: String = "",

    @c_2("garvoria-type")
    var garvoriaType: String = "",

    @c_2("issued-to-name1")
    var issuedToName1: String = "",

    @c_2("background-colour-top")
    var backgroundColourTop: String = "",

    @c_2("background-colour-bottom")
    var backgroundColourBottom: String = "",

    @c_2("garvoria-id-detail")
    var garvoriaIDDetail: String = "",

    @c_2("garvoria-type-detail")
    var garvoriaTypeDetail: String = "",

    @c_2("garvoria-start-date-time-detail")
    var garvoriaStartDateTimeDetail: String = "",

    @c_2("garvoria-end-date-time-detail")
    var garvoriaEndDateTimeDetail: String = "",

    @c_2("season-ticket-end-date-time-detail")
    var seasonTicketEndTimeDetail: String = "",

    @c_2("description-detail")
    var descriptionDetail: String = "",

    @c_2("layout-elements-detail")
    var layoutElementsDetail: ArrayList<app.api.model.LayoutElementsDetailData> = arrayListOf(),

    @c_2("duration-and-price")
    var durationAndPrice: ArrayList<app.api.model.DurationAndPriceData> = arrayListOf(),


    var isChecked: Boolean = false,

) : Serializable
