package json

import com.google.gson.Gson

/**
 * This object as JSON, written by Gson.
 */
fun Any.toJson(): String = Gson().toJson(this)
