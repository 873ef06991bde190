package com.selridex.app.model.backend

/** The code and description of the first error a backend response carries. */
data class ErrorDetails(
    val errorCode: String?,
    val errorDescription: String?,
)
