package com.selridex.net.models

import java.io.IOException

/** The backend refused the request (HTTP 403) because the device is in a region it does not serve. */
class UnsupportedLocationError : IOException("Service is not available in this location")
