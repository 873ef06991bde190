package com.selridex.main.tabs.tickets.rail.dashboard.tabs.mytickets.net.models

/** The portion of a journey that a discount-mapped ticket covers. */
enum class DiscountMappedTicketPortion { OUTWARD, RETURN, SINGLE, NONE }

/** How a discount-mapped ticket reaches the customer. */
enum class DiscountMappedDeliveryType { E_TICKET, TOD, DIRECT_FULFILMENT, ACTION_LIST, ADDON }
