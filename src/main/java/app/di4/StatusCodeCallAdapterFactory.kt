/*
 * Wraps Retrofit's next call adapter. get() accepts only an Observable or Single of a BaseResponse
 * subtype. It requests the same stream of Response of that body and maps each Response through
 * toBody, which parses failed replies with the shared Gson.
 */
package app.di4

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.selridex.net.models.BaseResponse
import com.selridex.net.models.UnsupportedLocationError
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Response
import retrofit2.Retrofit

/**
 * Lets an API method return Observable<T> or Single<T> of a [BaseResponse] body: the HTTP status
 * is copied into the body, a failed call's error body is parsed into the same type, and a 403 is
 * reported as [UnsupportedLocationError].
 */
class StatusCodeCallAdapterFactory(private val gson: Gson) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        val rawType = getRawType(returnType)
        // Returning null lets Retrofit offer the method to other factories; a raw Observable or
        // Single has no body type to inspect.
        if ((rawType != Observable::class.java && rawType != Single::class.java) || returnType !is ParameterizedType) {
            return null
        }
        val bodyType = getParameterUpperBound(0, returnType)
        // Bodies without a statusCode to set are left to the factories that follow.
        if (!BaseResponse::class.java.isAssignableFrom(getRawType(bodyType))) return null
        // Asking for Response of the body keeps non-2xx replies as emitted values, so toBody can
        // read their code and error body.
        val responseType = TypeToken.getParameterized(Response::class.java, bodyType).type
        val wrappedType = TypeToken.getParameterized(rawType, responseType).type
        @Suppress("UNCHECKED_CAST")
        val delegate = retrofit.nextCallAdapter(this, wrappedType, annotations) as CallAdapter<Any, Any>
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = delegate.responseType()

            @Suppress("UNCHECKED_CAST")
            override fun adapt(call: Call<Any>): Any = when (val adapted = delegate.adapt(call)) {
                is Observable<*> -> (adapted as Observable<Response<Any>>).map { toBody(it, bodyType) }
                else -> (adapted as Single<Response<Any>>).map { toBody(it, bodyType) }
            }
        }
    }

    private fun toBody(response: Response<Any>, bodyType: Type): BaseResponse {
        val body: BaseResponse = if (response.isSuccessful) {
            response.body() as BaseResponse
        } else {
            // Thrown inside the Rx map, a 403 ends the stream with this error instead of emitting
            // a body.
            if (response.code() == 403) throw UnsupportedLocationError()
            // An empty or absent error body is parsed as {}, giving a body with default fields
            // instead of the null Gson returns for empty input.
            val errorBody = response.errorBody()?.string()?.takeIf { it.isNotEmpty() } ?: "{}"
            gson.fromJson(errorBody, bodyType)
        }
        // Set on both branches, e.g. a 404 with JSON error text yields the parsed body with
        // statusCode 404.
        body.statusCode = response.code()
        return body
    }
}
