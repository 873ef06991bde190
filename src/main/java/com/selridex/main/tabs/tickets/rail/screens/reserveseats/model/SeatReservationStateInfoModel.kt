package com.selridex.main.tabs.tickets.rail.screens.reserveseats.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whether seats are reserved on the booking whose delivery is being chosen. */
@Parcelize
data class SeatReservationStateInfoModel(val isReservationMade: Boolean) : Parcelable
