/*
 * Wraps Gson conversion both ways with a new Gson per call and turns any exception into null, so
 * null means either absent or unparseable input.
 */
package app.util2

import com.google.gson.Gson
import java.lang.reflect.Type

object JsonUtils {

    @JvmStatic
    fun <T> fromJson(json: String?, classOfT: Class<T>): T? {
        return try{
            Gson().fromJson(json, classOfT)
        } catch (ex: Exception) {
            null
        }
    }

    /**
     * Needed for generic targets such as a List of objects, whose element type a Class token
     * cannot carry.
     */
    @JvmStatic
    fun <T> fromJsonWithType(json: String?, typeOfT: Type): T? {

        return try{
            Gson().fromJson(json, typeOfT)
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJsonWithType(src: Any, typeOfSrc: Type): String? {
        return try {
            Gson().toJson(src, typeOfSrc)
        } catch (ex: Exception) {
            null
        }
    }

    @JvmStatic
    fun toJson(src: Any): String? {
        return try {
            Gson().toJson(src)
        } catch (ex: Exception) {
            null
        }
    }
}
