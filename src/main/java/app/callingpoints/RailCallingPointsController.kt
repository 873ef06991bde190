/*
 * Extends ScreenController, so an implementation also handles the retry click alongside these
 * navigation calls.
 */
package app.callingpoints

import app.controller.ScreenController
import com.selridex.app.model.route.Disruption
import java.util.Date

/**
 * Where the rail calling points screen goes: its disruptions, the train formation of a chosen train,
 * a reload of a train's coaches and the carriage details.
 */
interface RailCallingPointsController : ScreenController {
    fun showDisruptionsScreen(disruptions: List<Disruption>)

    /**
     * Only railServiceRequest may be null; the train id, view path and journey date are required.
     */
    fun handleViewPath(trainUid: String, viewPath: String, journeyDate: Date, railServiceRequest: String?)

    fun handleSheetPath(trainId: String)

    /**
     * Unlike handleSheetPath, this takes a nullable train id.
     */
    fun openCarriageDetails(trainId: String?)
}
