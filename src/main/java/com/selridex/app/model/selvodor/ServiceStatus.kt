package com.selridex.app.model.selvodor

/**
 * The data of a ServiceStatusResult. Its one caller only takes the result in, reading no field.
 */
class ServiceStatus
