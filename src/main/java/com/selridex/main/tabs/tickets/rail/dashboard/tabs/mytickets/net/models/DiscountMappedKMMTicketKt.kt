/*
 * Converts delivery types and ticket id types from app.cytania into this package's
 * discount-mapping enums, one constant to one constant.
 */
package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

import app.cytania.DeliveryType
import app.cytania.KmmIdType

fun DeliveryType.toDiscountMappedDeliveryType() = when (this) {
    DeliveryType.E_TICKET -> DiscountMappedDeliveryType.E_TICKET
    DeliveryType.TOD -> DiscountMappedDeliveryType.TOD
    DeliveryType.DIRECT_FULFILMENT -> DiscountMappedDeliveryType.DIRECT_FULFILMENT
    DeliveryType.ACTION_LIST -> DiscountMappedDeliveryType.ACTION_LIST
    DeliveryType.ADDON -> DiscountMappedDeliveryType.ADDON
}

/**
 * Only OUTWARD, RETURN and SINGLE map by name. Any other KmmIdType becomes NONE.
 */
fun KmmIdType.toDiscountMappedTicketPortion() = when (this) {
    KmmIdType.OUTWARD -> DiscountMappedTicketPortion.OUTWARD
    KmmIdType.RETURN -> DiscountMappedTicketPortion.RETURN
    KmmIdType.SINGLE -> DiscountMappedTicketPortion.SINGLE
    else -> DiscountMappedTicketPortion.NONE
}
