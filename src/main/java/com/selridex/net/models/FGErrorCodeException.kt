/*
 * Exception carrying several FGErrorCode values for callers to report together.
 */
package com.selridex.net.models

class FGErrorCodeException(val errorList: List<FGErrorCode>) : Exception()
