package com.selridex.app.model.search

/** What the customer must do before a ticket search can succeed. */
enum class RequiredAction {
    /** Enter another promo code. */
    PromoCode,

    /** Sign in. */
    Login,
}
