/*
 * Retrofit interface to an address lookup service: findAddress searches free text, optionally
 * inside a Container id from an earlier result, and retrieveAddress fetches one address by id.
 * Origin and Language default to GBR and en.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

interface ApiService {
    @GET("Find/v1.10/json3.ws")
    fun findAddress(
        @Query("Key") key: String,
        @Query("Text") query: String,
        @Query("Container") container: String? = null,
        @Query("Countries") countries: String = "",
        @Query("Origin") origin: String = "GBR",
        @Query("Language") language: String = "en"
    ): Call<LoqateFindResponse>

    @GET("Retrieve/v1.20/json3.ws")
    fun retrieveAddress(
        @Query("Key") key: String,
        @Query("Id") id: String
    ): Call<LoqateRetrieveResponse>

}
