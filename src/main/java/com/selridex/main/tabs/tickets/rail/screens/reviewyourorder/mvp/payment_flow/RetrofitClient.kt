/*
 * Builds an ApiService for a given base URL. It uses an OkHttp client with a logging interceptor,
 * 30-second timeouts and Gson conversion. Each call creates a fresh client and Retrofit instance.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object RetrofitClient {

    fun getInstance(url: String): ApiService {
        val interceptor = HttpLoggingInterceptor()
        // NONE level keeps request and response bodies out of the device log.
        interceptor.setLevel(HttpLoggingInterceptor.Level.NONE)
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build()

        // Retrofit's baseUrl throws if url is not a valid HTTP URL, or if it has a path that does
        // not end in a slash.
        val retrofit = Retrofit.Builder()
            .baseUrl(url)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        return retrofit.create(ApiService::class.java)
    }
}
