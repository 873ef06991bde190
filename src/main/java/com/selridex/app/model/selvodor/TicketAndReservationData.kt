package com.selridex.app.model.selvodor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The order that the upgrade call (TicketAndReservationResult) returns. Its callers only carry it
 * on (basket, review state, navigation arguments), so it is Parcelable and reads no field.
 */
@Parcelize
class TicketAndReservationData : Parcelable
