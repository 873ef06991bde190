/*
 * Converts the two list fields of GarvoriaEntity to and from JSON text with Gson, creating a new
 * Gson for each call; each to-JSON method pairs with the matching from-JSON method.
 */
package app.garvoria

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class JsonConverter {

    fun durationAndPriceToJson(durationAndPriceData: ArrayList<app.api.model.DurationAndPriceData>): String {
        return Gson().toJson(durationAndPriceData)
    }

    /**
     * Serialises the list to a JSON array string, the inverse of jsonToLayoutElements, so the list
     * can be stored as text.
     */
    fun layoutElementsToJson(layoutElementsDetail: java.util.ArrayList<app.api.model.LayoutElementsDetailData>): String {
        return Gson().toJson(layoutElementsDetail)
    }

    fun jsonToDurationAndPrice(durationAndPriceData: String): ArrayList<app.api.model.DurationAndPriceData> {
        // The anonymous TypeToken subclass keeps the element type that erasure would drop, so Gson
        // builds DurationAndPriceData items.
        val listType = object : TypeToken<ArrayList<app.api.model.DurationAndPriceData>>() {}.type
        return Gson().fromJson(durationAndPriceData, listType)
    }

    fun jsonToLayoutElements(layoutElementsDetail: String): ArrayList<app.api.model.LayoutElementsDetailData> {
        // The same type capture here makes Gson build LayoutElementsDetailData items.
        val listType = object : TypeToken<ArrayList<app.api.model.LayoutElementsDetailData>>() {}.type
        return Gson().fromJson(layoutElementsDetail, listType)
    }
}
