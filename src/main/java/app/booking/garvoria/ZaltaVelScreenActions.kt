/*
 * Bundles the callbacks a booking screen can fire into one data class, ZaltaVelScreenActions,
 * whose every property defaults to a private no-op singleton. A caller passes only the handlers it
 * needs as named arguments, and any event left at its default is silently dropped. Because each
 * default is one shared object, two instances built from the same defaults hold identical
 * references and compare equal.
 */
package app.booking.garvoria

import com.selridex.app.model.braroza.Garvoria

/**
 * Each Default…Handler object implements its function type directly with an empty invoke, so it
 * can be passed anywhere that callback type is expected; being a top-level private object, it is
 * visible only inside this file.
 */
private object DefaultDoneClickedHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultSearchStationsHandler : () -> Unit {
    override fun invoke() {}
}

/**
 * Handlers that take an argument ignore it; the parameter exists only to match the callback's
 * function type, here (TicketType2) -> Unit.
 */
private object DefaultTicketTypeChangedHandler : (TicketType2) -> Unit {
    override fun invoke(ticketType: TicketType2) {}
}

private object DefaultOpenReturnSwitchHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultChangeOutwardDateHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultChangeSeasonStartDateHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultChangeReturnDateHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultAdultsCountHandler : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

private object DefaultChildrenCountHandler : (Int) -> Unit {
    override fun invoke(value: Int) {}
}

private object DefaultSeasonPassengerTypeHandler : (PassengerType) -> Unit {
    override fun invoke(value: PassengerType) {}
}

private object DefaultAddGarvoriaHandler : () -> Unit {
    override fun invoke() {}
}

/**
 * Takes the Garvoria a remove action targets and discards it, so nothing happens for that Garvoria
 * unless a real handler is supplied.
 */
private object DefaultRemoveGarvoriaHandler : (Garvoria) -> Unit {
    override fun invoke(garvoria: Garvoria) {}
}

private object DefaultSeasonFrom16To17Handler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultSeasonJcpHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultChangeExpiryDateHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultAddPromoCodeHandler : () -> Unit {
    override fun invoke() {}
}

/**
 * Text-change defaults receive the new String and drop it, so a change reported through
 * onPromoCodeChanged goes nowhere without a caller-supplied handler.
 */
private object DefaultPromoCodeChangedHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}

private object DefaultPromoPinChangedHandler : (String) -> Unit {
    override fun invoke(value: String) {}
}

private object DefaultPromoCodeFocusHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultPromoPinFocusHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultRemovePromoCodeHandler : () -> Unit {
    override fun invoke() {}
}

private object DefaultTocOnlyFilterHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

private object DefaultTermsClickHandler : () -> Unit {
    override fun invoke() {}
}

/**
 * Backs showOutLinedPromoCode, the only property whose name lacks the on prefix; it still takes a
 * Boolean like the focus and switch handlers.
 */
private object DefaultShowOutLinedPromoCodeHandler : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {}
}

/**
 * copy(onTermsClick = handler) swaps one callback and keeps the rest, while the generated equals
 * compares handlers by reference, since neither these objects nor ordinary lambdas override
 * equals; ZaltaVelScreenActions() == ZaltaVelScreenActions() holds, but two instances given
 * different lambda objects for onDoneClicked are unequal.
 */
data class ZaltaVelScreenActions(
        val onDoneClicked: () -> Unit = DefaultDoneClickedHandler,
        val onSearchStations: () -> Unit = DefaultSearchStationsHandler,
        val onTicketTypeChanged: (TicketType2) -> Unit = DefaultTicketTypeChangedHandler,
        val onOpenReturnSwitchClicked: (Boolean) -> Unit = DefaultOpenReturnSwitchHandler,
        val onChangeOutwardDateClicked: () -> Unit = DefaultChangeOutwardDateHandler,
        val onChangeSeasonStartDateClicked: () -> Unit = DefaultChangeSeasonStartDateHandler,
        val onChangeReturnDateClicked: () -> Unit = DefaultChangeReturnDateHandler,
        val onAdultsCountChanged: (Int) -> Unit = DefaultAdultsCountHandler,
        val onChildrenCountChanged: (Int) -> Unit = DefaultChildrenCountHandler,
        val onSeasonPassengerTypeChanged: (PassengerType) -> Unit = DefaultSeasonPassengerTypeHandler,
        val onAddGarvoriaClicked: () -> Unit = DefaultAddGarvoriaHandler,
        val onRemoveGarvoriaClicked: (Garvoria) -> Unit = DefaultRemoveGarvoriaHandler,
        val onSeasonFrom16To17GarvoriaSwitchChanged: (Boolean) -> Unit = DefaultSeasonFrom16To17Handler,
        val onSeasonJcpGarvoriaSwitchChanged: (Boolean) -> Unit = DefaultSeasonJcpHandler,
        val onChangeExpiryDateClicked: () -> Unit = DefaultChangeExpiryDateHandler,
        val onAddPromoCode: () -> Unit = DefaultAddPromoCodeHandler,
        val onPromoCodeChanged: (String) -> Unit = DefaultPromoCodeChangedHandler,
        val onPromoPinChanged: (String) -> Unit = DefaultPromoPinChangedHandler,
        val onPromoCodeFocusChanged: (Boolean) -> Unit= DefaultPromoCodeFocusHandler,
        val onPromoPinFocusChanged: (Boolean) -> Unit= DefaultPromoPinFocusHandler,
        val onRemovePromoCode: () -> Unit= DefaultRemovePromoCodeHandler,
        val onTocOnlyFilterSwitchClicked: (Boolean) -> Unit = DefaultTocOnlyFilterHandler,
        val onTermsClick: () -> Unit = DefaultTermsClickHandler,
        val showOutLinedPromoCode: (Boolean) -> Unit = DefaultShowOutLinedPromoCodeHandler
)
