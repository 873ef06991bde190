/*
 * Sealed base for delivery errors that travel inside Parcelable menu items.
 */
package app.ticket.delivery

import android.os.Parcelable

sealed class DeliveryError : Parcelable
