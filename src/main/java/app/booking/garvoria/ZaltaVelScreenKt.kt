/*
 * Builds the Compose screen for editing a journey before searching: ticket type, outward and
 * return dates, passengers, garvoria cards, promo code and PIN, and a train filter for some
 * flavours. ZaltaVelScreen reads a ZaltaVelScreenState and picks one of three section layouts from
 * the journey type. User input goes out through ZaltaVelScreenActions callbacks, but the garvoria
 * sections also change state.braroza and a few garvoria fields directly. One
 * BringIntoViewRequester is shared by the promo, garvoria and filter sections. Garvoria sections
 * read SessionPrefs during composition to restore a saved card and its expiry, using the date
 * helpers at the top.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.booking.garvoria

import android.util.TypedValue
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.calendar.CalendarUtils2
import logging.Logger
import com.firstgreatwestern.R
import com.selridex.app.model.braroza.Garvoria
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import db.Styles
import garvoria.types.GarvoriaType
import topbar.TitleTopBar
import app.ticketing.StatusBarColor
import app.config2.FlavourProvider
import java.util.Calendar
import java.util.Date
import kotlinx.coroutines.launch
import app.zaltavel.components.CounterListItem
import app.zaltavel.components.HeaderText
import app.zaltavel.components.OutlinePromoInputSection
import app.zaltavel.components.PassengerSwitch
import app.zaltavel.components.PickDateListItem
import app.zaltavel.components.TicketTypesList
import app.zaltavel.components.TicketTypesState
import app.loadstate.LoadState
import app.loadstate.PrimaryButton
import app.loadstate.fullWidthButton
import app.headers.SectionTitle
import app.util3.DateFormatter
import app.listitem.ActionListItem
import app.listitem.ListItemType
import app.listitem.SwitchListItem
import za.coloredShadow

/**
 * Resolves a theme attribute on the current Context's theme, following references, and passes the
 * resulting data int to Color unchanged. The attribute is therefore expected to hold a packed ARGB
 * colour. TooltipCard uses it to colour the terms link.
 */
@Composable fun resolveColor(attr: Int): Color {
  val ctx = LocalContext.current
  val typed = TypedValue()
  ctx.theme.resolveAttribute(attr, typed, true)
  return Color(typed.data)
}

/**
 * Parses text of the form two-digit day, English short month name and two-digit year, separated by
 * spaces, into a Calendar. Any failure is caught, its stack trace is printed, and null is
 * returned. BrarozaPredefinedSection passes it the output of DateFormatter.formatShortDate, so
 * that formatter's output must match this pattern.
 */
fun parseExpiryCalendar(expireDate: String): java.util.Calendar? {
    println("dataaaaa___$expireDate")
    val sdf: java.text.DateFormat = java.text.SimpleDateFormat("dd MMM yy", java.util.Locale.ENGLISH)
    // DateFormat.parse(String) reads from the start of the text and may ignore trailing
    // characters. A two-digit year is placed within the window SimpleDateFormat uses around the
    // current date.
    return try { val date = sdf.parse(expireDate); java.util.Calendar.getInstance().apply { time = date } } catch (e: Exception) { e.printStackTrace(); null }
}

/**
 * Keeps everything after the first "Expiry " in the input, or the whole string if that prefix is
 * absent, because substringAfter returns the input when the delimiter is missing. The remainder is
 * parsed with d MMM yy, which accepts one- or two-digit days. A failure is logged and returns
 * null. Callers use ?: false on the result, so null counts as not expired. The empty string they
 * pass when nothing is saved also fails and gives null.
 */
fun parseSavedExpiry(savedExpiryString: String): java.util.Date? {
    return try {
        val dateString = savedExpiryString.substringAfter("Expiry ")
        val sdf = java.text.SimpleDateFormat("d MMM yy", java.util.Locale.ENGLISH)
        sdf.parse(dateString)
    } catch (e: Exception) { Logger.log("DateParsingError parsing date: $e"); null }
}

/**
 * Shown in place of PromotionalCodeSection while the promo input is not shown. Tapping the row
 * calls showOutLinedPromoCode(true) first and then onAddPromoCode.
 */
@Composable
private fun AddAPromoSelection(state: JourneySettingsState, isEditingPromo: Boolean, actions: ZaltaVelScreenActions) {
    SectionTitle(text = stringResource(R.string.code_promotional), style = Styles.typography.sectionTitle)
    ActionListItem(title = stringResource(R.string.edit_journey_add_promo), subtitle = stringResource(R.string.edit_journey_option_action_add), hasChevron = true, subtitleColor = Styles.colors.tertiary, onClick = { actions.showOutLinedPromoCode(true); actions.onAddPromoCode() })
}

/**
 * Keeps the primary button under the scrolling content, on the screen background, with a shadow
 * offset downward.
 */
@Composable
private fun ButtonSection(enabled: Boolean, isExpanded: Boolean, actions: ZaltaVelScreenActions) {
    Box(modifier = Modifier.coloredShadow(blurRadius = 4.dp, offsetY = 1.dp).background(Styles.colors.background)) {
        // The screen passes isExpanded as "both stations are set". With both stations, the label
        // is the confirm text; otherwise it asks the user to select stations.
        val buttonText = if (isExpanded) stringResource(R.string.edit_journey_button_text) else stringResource(R.string.edit_journey_select_stations)
        // enabled only switches the load state between DEFAULT and DISABLED. The click branch
        // follows isExpanded, so the same button either finishes editing through onDoneClicked or
        // opens station search.
        PrimaryButton(text = buttonText, modifier = Modifier.fullWidthButton(), state = if (enabled) LoadState.DEFAULT else LoadState.DISABLED, clickListener = { if (isExpanded) actions.onDoneClicked() else actions.onSearchStations() })
    }
}

/**
 * Root composable. A full-size box, padded for system bars and the keyboard, holds a column with a
 * weighted scrolling area and the fixed button. The default arguments allow a call with only a
 * state. In that case flavourProvider is null, and the tooltip dismissal, the garvoria info title
 * in the dynamic section and the train filter all stay off.
 */
@Composable
fun ZaltaVelScreen(state: ZaltaVelScreenState, modifier: Modifier = Modifier, actions: ZaltaVelScreenActions = ZaltaVelScreenActions(), flavourProvider: FlavourProvider? = null) {
    val scrollState = rememberScrollState()
    val coroutineScope = rememberCoroutineScope()
    // A single requester for the whole screen. Each section that receives it attaches it to its
    // own element and calls bringIntoView from its effects.
    val bringIntoViewRequester = remember { BringIntoViewRequester() }
    // Whether the garvoria info tooltip is shown
    var isSeasonSelected by remember { mutableStateOf(false) }
    // True only for season or flexi journeys whose passenger-switch flag is also on. Both of those
    // branches use it to decide whether to draw PassengersSwitchSection.
    val enableSeason = state.settings.journeyType.hasPassengersSwitch() && state.settings.isPassengerSwitchEnabled

    // The bring-into-view effect is skipped only when there are no braroza and neither promo
    // field is being edited. Otherwise it re-runs whenever the garvoria list or either editing
    // flag changes.
    if (!(state.settings.braroza.isEmpty() && !state.isEditingPromo && !state.isEditingPromoPin)) {
        // LaunchedEffect compares keys with equals. If the same braroza list instance is changed
        // in place, as BrarozaDynamicSection does, the key compares equal to itself and that
        // change alone does not restart the effect.
        LaunchedEffect(state.settings.braroza, state.isEditingPromo, state.isEditingPromoPin) { bringIntoViewRequester.bringIntoView() }
    }

    StatusBarColor()

    // background comes before the insets padding, so the colour also fills behind the system bars.
    // imePadding follows the systemBars padding and adds only the part of the keyboard inset not
    // already applied.
    var rootModifier = Modifier.fillMaxSize().background(Styles.colors.background).windowInsetsPadding(WindowInsets.systemBars).imePadding()
    if (flavourProvider?.isGarvoriaInfoEnabled() == true) {
        // When the info flavour is on, a tap that reaches the root hides the garvoria tooltip.
        // indication is null, so no ripple is drawn. The interaction source is remembered so it is
        // kept across recompositions.
        rootModifier = rootModifier.clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) { isSeasonSelected = false }
    }

    Box(modifier = rootModifier) {
        Column(modifier = Modifier.fillMaxSize().background(Styles.colors.background)) {
            // weight(1f) gives this column all the height left after ButtonSection, so the button
            // stays at the bottom while the inner column scrolls.
            Column(modifier = Modifier.fillMaxSize().weight(1f)) {
                // isJourneyValid enables the top bar's close icon, the same check that enables the
                // bottom button.
                ZaltaVelTopBar(state.settings.isJourneyValid(), actions)
                Column(modifier = Modifier.fillMaxSize().verticalScroll(scrollState)) {
                    TicketTypesSection(state.settings, actions, state.settings.ticketTypes)
                    OutwardSection(state.settings, actions)

                    // A return section exists only for return journeys. Season and Flexi show
                    // their own passenger and garvoria sections instead of counters.
                    if (state.settings.journeyType == TicketType2.RETURN) ReturnSection(state.settings, actions)

                    // The season and flexi branches differ only in the title string passed to
                    // BrarozaPredefinedSection. That section records the title in
                    // GarvoriaSectionTracker to tell which layout last set up its switch.
                    if (state.settings.journeyType.isSeason()) {
                        if (enableSeason) PassengersSwitchSection(state.settings.seasonPassengersType, actions)
                        // The lambda writes isSeasonSelected here, so the screen owns the
                        // tooltip's visibility and the root click handler can reset it.
                        BrarozaPredefinedSection(state.settings, actions, state.settings.isSeasonGarvoriaEnabled, state.settings.isFlexiGarvoriaEnabled, flavourProvider?.isGarvoriaInfoEnabled(), "Season", isSeasonSelected, { isSeasonSelected = it })
                        if (state.settings.isPromoCodeEnabled) {
                            // Only a value equal to true shows the code and PIN fields. Any other
                            // value shows the single add-promo row instead.
                            if (state.settings.showPromoCodeInput == true) {
                                PromotionalCodeSection(state.settings, state.isEditingPromo, state.isEditingPromoPin, bringIntoViewRequester, actions) {
                                    // scrollState.maxValue is read when the coroutine starts.
                                    // Content that grows after that moment is not reached by this
                                    // scroll.
                                    coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                                }
                            } else {
                                AddAPromoSelection(state.settings, state.isEditingPromo, actions)
                            }
                        }
                    } else if (state.settings.journeyType.isFlexi()) {
                        if (enableSeason) PassengersSwitchSection(state.settings.seasonPassengersType, actions)
                        BrarozaPredefinedSection(state.settings, actions, state.settings.isSeasonGarvoriaEnabled, state.settings.isFlexiGarvoriaEnabled, flavourProvider?.isGarvoriaInfoEnabled(), "Flexi", isSeasonSelected, { isSeasonSelected = it })
                        if (state.settings.isPromoCodeEnabled) {
                            if (state.settings.showPromoCodeInput == true) {
                                PromotionalCodeSection(state.settings, state.isEditingPromo, state.isEditingPromoPin, bringIntoViewRequester, actions) {
                                    coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                                }
                            } else {
                                AddAPromoSelection(state.settings, state.isEditingPromo, actions)
                            }
                        }
                    } else {
                        // Types other than season and flexi, RETURN included, get adult and child
                        // counters and the growable garvoria list instead of fixed switches.
                        PassengersCountSection(state.settings, actions)
                        BrarozaDynamicSection(state.settings, actions, bringIntoViewRequester, flavourProvider?.isGarvoriaInfoEnabled(), isSeasonSelected, { isSeasonSelected = it })
                        if (state.settings.isPromoCodeEnabled) {
                            if (state.settings.showPromoCodeInput == true) {
                                PromotionalCodeSection(state.settings, state.isEditingPromo, state.isEditingPromoPin, bringIntoViewRequester, actions) {
                                    coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
                                }
                            } else {
                                AddAPromoSelection(state.settings, state.isEditingPromo, actions)
                            }
                        }
                        // The filter appears only for these two flavours. Any other flavour, or a
                        // null provider, leaves it out.
                        if (flavourProvider?.isHullTrains == true || flavourProvider?.isLumo() == true) {
                            // The two promo editing flags arrive in FilterTrainsSection as
                            // isFlexiSelected and isTocOnly. They are its effect keys, so focusing
                            // either promo field also runs its bring-into-view request.
                            FilterTrainsSection(state.settings, actions, flavourProvider, bringIntoViewRequester, state.isEditingPromo, state.isEditingPromoPin)
                        }
                        // Only this branch adds space at the bottom, which keeps its last row
                        // clear of the button area.
                        Spacer(modifier = Modifier.height(24.dp))
                    }
                }
            }
            // The first argument enables the button. The second chooses between the confirm label
            // with onDoneClicked and the station-search label with onSearchStations.
            ButtonSection(state.settings.isJourneyValid(), state.hasStationsSelected, actions)
        }
    }
}

/**
 * Title bar with no leading icon and a close button as its trailing content. The button runs
 * onSearchStations, the same action the bottom button uses before stations are chosen, and ignores
 * taps while disabled.
 */
@Composable
private fun ZaltaVelTopBar(isExpanded: Boolean, actions: ZaltaVelScreenActions, modifier: Modifier = Modifier) {
    TitleTopBar(title = stringResource(R.string.edit_journey_title), modifier = modifier, showIcon = false) {
        IconButton(onClick = actions.onSearchStations, enabled = isExpanded) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }
}

/**
 * A single switch whose checked value always comes from state.isTocOnlyFilter. A toggle reports
 * the new value through onTocOnlyFilterSwitchClicked and also writes it to SessionPrefs right
 * away. The title uses the Hull Trains string when that flag is set and the Lumo string otherwise,
 * so any other flavour would see the Lumo title.
 */
@Composable
fun FilterTrainsSection(state: JourneySettingsState, actions: ZaltaVelScreenActions, flavourProvider: FlavourProvider?, bringIntoViewRequester: BringIntoViewRequester, isFlexiSelected: Boolean, isTocOnly: Boolean) {
    // Runs on first composition and again whenever either flag changes. It scrolls whatever
    // carries the shared requester into view, and here the switch row carries it.
    LaunchedEffect(isFlexiSelected, isTocOnly) { bringIntoViewRequester.bringIntoView() }
    SectionTitle(text = stringResource(R.string.filter), style = Styles.typography.sectionTitle)
    val context = LocalContext.current
    val filterTitle = if (flavourProvider?.isHullTrains == true) context.getString(R.string.hull_trains_only) else context.getString(R.string.lumo_trains_only)
    SwitchListItem(title = filterTitle, modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester), checked = state.isTocOnlyFilter, enabled = true, onCheckedChange = {
        actions.onTocOnlyFilterSwitchClicked(it)
        SessionPrefs.getInstance(context).setTocOnlyFilter(it)
    })
}

/**
 * Season journeys title this row as a start date and send taps to the season start-date action.
 * Every other type uses the outward title and onChangeOutwardDateClicked.
 */
@Composable
private fun OutwardSection(state: JourneySettingsState, actions: ZaltaVelScreenActions) {
    val sectionTitle = if (state.journeyType.isSeason()) R.string.tickets_journey_start_date else R.string.tickets_journey_outward
    val outwardDate = state.outwardOrSeasonDate
    // The label is computed once for each pair of outwardOrSeasonDate and journeyType. Any other
    // state that formatOutwardDate reads does not refresh it until one of those two keys changes.
    val dateLabel by remember(outwardDate, state.journeyType) { mutableStateOf(state.formatOutwardDate(true, true)) }
    SectionTitle(text = stringResource(sectionTitle), style = Styles.typography.sectionTitle)
    ActionListItem(title = dateLabel, subtitle = stringResource(R.string.edit_journey_change_text), hasChevron = true, subtitleColor = Styles.colors.tertiary, showDivider = true, onClick = { if (state.journeyType.isSeason()) actions.onChangeSeasonStartDateClicked() else actions.onChangeOutwardDateClicked() })
}

/**
 * Both counters share one enabled flag derived from hasMaxPassengers. Reaching the maximum
 * therefore affects the adult and child rows together.
 */
@Composable
private fun PassengersCountSection(state: JourneySettingsState, actions: ZaltaVelScreenActions) {
    PassengersSectionHeader()
    CounterListItem(text = stringResource(R.string.tickets_type_adult), quantity = state.adultsCount, enabled = !state.hasMaxPassengers(), onValueChange = { actions.onAdultsCountChanged(it) })
    CounterListItem(text = stringResource(R.string.ticket_search_child_label), quantity = state.childrenCount, enabled = !state.hasMaxPassengers(), onValueChange = { actions.onChildrenCountChanged(it) })
}

@Composable private fun PassengersSectionHeader() { SectionTitle(text = stringResource(R.string.edit_journey_passengers), style = Styles.typography.sectionTitle) }

/**
 * Season and flexi layouts use this instead of counters: the shared passengers header, then a
 * PassengerSwitch that reports the chosen type through onSeasonPassengerTypeChanged.
 */
@Composable private fun PassengersSwitchSection(state: PassengerType, actions: ZaltaVelScreenActions) { PassengersSectionHeader(); PassengerSwitch.passengerSwitch(modifier = Modifier.padding(horizontal = 24.dp, vertical = 16.dp), passengerType = state, onPassengerSelected = { type -> actions.onSeasonPassengerTypeChanged(type) }) }

/**
 * Two outlined inputs, for code and for PIN, below an explanation. The state flags drive focus:
 * focusOnLaunch follows isEditingPromo and isEditingPromoPin. Null code or PIN values are shown as
 * empty text. Both fields receive showButton as scrollUp, so either one can ask the screen to
 * scroll to its end.
 */
@Composable private fun PromotionalCodeSection(state: JourneySettingsState, isEditingPromo: Boolean, isEditingPromoPin: Boolean, bringIntoViewRequester: BringIntoViewRequester, actions: ZaltaVelScreenActions, showButton: () -> Unit) {
    val focusManager = LocalFocusManager.current
    // Restarts whenever either editing flag changes. Moving from code to PIN therefore asks again
    // to bring the whole column, which carries the requester, into view.
    LaunchedEffect(isEditingPromo, isEditingPromoPin) { bringIntoViewRequester.bringIntoView() }
    Column(modifier = Modifier.bringIntoViewRequester(bringIntoViewRequester)) {
        Row(modifier = Modifier.padding(top = 24.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.code_promotional), modifier = Modifier.padding(start = 24.dp, end = 4.dp), color = Styles.colors.secondary, style = Styles.typography.labelBold)
        }
        Spacer(modifier = Modifier.height(4.dp))
        HeaderText("Enter your Promotional code and PIN (if applicable) to apply it.", Modifier.padding(start = 24.dp, end = 24.dp, bottom = 16.dp))
        HeaderText("Code:")
        // On the keyboard's Next, the code flag is cleared before the PIN flag is set. Focus is
        // handed to the PIN field through the actions rather than through the focus manager.
        OutlinePromoInputSection(
            value = state.promoCode ?: "",
            focusOnLaunch = isEditingPromo,
            onFocusListener = actions.onPromoCodeFocusChanged,
            onPromoCodeChanged = { actions.onPromoCodeChanged(it) },
            placeHolderText = "Enter code here",
            imeAction = ImeAction.Next,
            scrollUp = showButton,
            keyboardActions = KeyboardActions(onNext = {
                actions.onPromoCodeFocusChanged(false)
                actions.onPromoPinFocusChanged(true)
            })
        )
        Spacer(modifier = Modifier.height(12.dp))
        HeaderText("Pin:")
        // On Done, the PIN flag is cleared and clearFocus(true) then forces focus off the field
        // even if the focused element would otherwise keep it.
        OutlinePromoInputSection(
            value = state.promoPin ?: "",
            focusOnLaunch = isEditingPromoPin,
            onFocusListener = actions.onPromoPinFocusChanged,
            onPromoCodeChanged = { actions.onPromoPinChanged(it) },
            placeHolderText = "Enter PIN here (if applicable)",
            scrollUp = showButton,
            keyboardActions = KeyboardActions(onDone = {
                actions.onPromoPinFocusChanged(false)
                focusManager.clearFocus(true)
            })
        )
    }
}

/**
 * Lists the journey's garvoria cards, with an add row and a remove action for each card. It can
 * also restore a card type saved in SessionPrefs into state.braroza. The saved label from getType2
 * is matched against GarvoriaType labels to build a Garvoria. The restore is skipped when the
 * saved expiry has passed. The info title appears only when isAddGarvoriaVisible is exactly true.
 * The preferences are read again on every recomposition.
 */
@Composable private fun BrarozaDynamicSection(state: JourneySettingsState, actions: ZaltaVelScreenActions, bringIntoViewRequester: BringIntoViewRequester, isAddGarvoriaVisible: kotlin.Boolean? = false, isGarvoriaSectionEnabled: Boolean, onGarvoriaSelected: (Boolean) -> Unit) {
    if (isAddGarvoriaVisible == true) BrarozaSectionTitle(actions.onTermsClick, isGarvoriaSectionEnabled, onGarvoriaSelected)
    ActionListItem(title = stringResource(R.string.edit_journey_add_garvoria), subtitle = stringResource(R.string.edit_journey_option_action_add), hasChevron = true, subtitleColor = Styles.colors.tertiary, onClick = { actions.onAddGarvoriaClicked() })
    val context = LocalContext.current
    val sessionPrefs = SessionPrefs.getInstance(context)
    val garvoriaVal = sessionPrefs.getType2()
    val savedGarvoria = sessionPrefs.getObj()
    // This remember has no keys, so the slot lasts for as long as this call stays in the
    // composition.
    val saverGarvoria = remember { mutableStateOf<Garvoria?>(null) }
    val expireToken = sessionPrefs.getType1()
    val currentDate = Date()
    val parsedExpiry = parseSavedExpiry(expireToken ?: "")
    // The token from getType1 goes through parseSavedExpiry. A date before now gives true, while a
    // missing or unreadable token gives false, and the card is then treated as still valid.
    var is1617SaverExpired = parsedExpiry?.before(currentDate) ?: false
    // The comparison is exact and case-sensitive. Only the 16-17 type replaces the token result
    // with the saved garvoria's own expiry date.
    if (garvoriaVal.equals(GarvoriaType.GARVORIA_16_17.label, ignoreCase = false)) {
        val saverExpiryStr = savedGarvoria?.endDate
        // For the 16-17 type, the saved object's endDate decides instead. A null endDate becomes
        // the empty string, fails to parse, and counts as not expired.
        val parsed1617 = parseSavedExpiry(saverExpiryStr ?: "")
        is1617SaverExpired = parsed1617?.before(currentDate) ?: false
    }
    // saverGarvoria starts as null on every new composition and is set once below. So the garvoria
    // from preferences is injected into state at most once per composition lifetime, not on each
    // recomposition.
    if (garvoriaVal != null && saverGarvoria.value == null && !is1617SaverExpired) {
        // A garvoria type not listed here maps to null. Nothing is then added, but saverGarvoria
        // stays null, so this block runs again on the next recomposition.
        val newGarvoria = when (garvoriaVal) {
            // Each branch calls the positional Garvoria constructor. The family-and-friends and
            // two-together branches pass fixed values as the last two counts. The other branches
            // copy state.adultsCount and state.childrenCount there, so a restored card takes the
            // passenger numbers current at the moment it is restored.
            GarvoriaType.GARVORIA_FAMILY_FRIENDS.label -> Garvoria(GarvoriaType.GARVORIA_FAMILY_FRIENDS.id, GarvoriaType.GARVORIA_FAMILY_FRIENDS.shortName, 4, 1, 1, 4, true, "", 1, 1, null)
            GarvoriaType.GARVORIA_16_17.label -> Garvoria(GarvoriaType.GARVORIA_16_17.id, GarvoriaType.GARVORIA_16_17.shortName, 1, 1, 0, 0, false, "", state.adultsCount, state.childrenCount, null)
            GarvoriaType.GARVORIA_16_25.label -> Garvoria(GarvoriaType.GARVORIA_16_25.id, GarvoriaType.GARVORIA_16_25.shortName, 1, 1, 0, 0, false, "", state.adultsCount, state.childrenCount, null)
            GarvoriaType.GARVORIA_SENIOR.label -> Garvoria(GarvoriaType.GARVORIA_SENIOR.id, GarvoriaType.GARVORIA_SENIOR.shortName, 1, 1, 0, 0, false, "", state.adultsCount, state.childrenCount, null)
            GarvoriaType.GARVORIA_TWO_TOGETHER.label -> Garvoria(GarvoriaType.GARVORIA_TWO_TOGETHER.id, GarvoriaType.GARVORIA_TWO_TOGETHER.shortName, 2, 2, 0, 0, true, "", 2, 0, null)
            GarvoriaType.GARVORIA_NETWORK.label -> Garvoria(GarvoriaType.GARVORIA_NETWORK.id, GarvoriaType.GARVORIA_NETWORK.shortName, 4, 1, 0, 4, true, "", state.adultsCount, state.childrenCount, null)
            GarvoriaType.GARVORIA_26_30.label -> Garvoria(GarvoriaType.GARVORIA_26_30.id, GarvoriaType.GARVORIA_26_30.shortName, 1, 1, 0, 0, true, "", state.adultsCount, state.childrenCount, null)
            GarvoriaType.GARVORIA_DEVONCORNWALL.label -> Garvoria(GarvoriaType.GARVORIA_DEVONCORNWALL.id, GarvoriaType.GARVORIA_DEVONCORNWALL.shortName, 1, 1, 0, 4, true, "", state.adultsCount, state.childrenCount, null)
            else -> null
        }
        // An empty saved label removes the first card whose tag is the empty string. That untagged
        // card is the one this section treats as coming from preferences.
        if (garvoriaVal.equals("")) {
            val existingSaver = state.braroza.firstOrNull { it.tag.equals("") }
            if (existingSaver != null) state.braroza.remove(existingSaver)
        }
        saverGarvoria.value = newGarvoria
        if (saverGarvoria.value != null) {
            // This guards against appending the same preference garvoria twice when the screen
            // recomposes with an already-populated list.
            val duplicates = state.braroza.filter { it.tag.equals("") && it.name.equals(garvoriaVal) }
            if (duplicates.isEmpty()) {
                // The first untagged card is dropped before the new one is added. A changed saved
                // type therefore replaces that card instead of adding a second untagged one.
                state.braroza.firstOrNull { it.tag.equals("") }?.let { state.braroza.remove(it) }
                state.addGarvoria(saverGarvoria.value!!)
            }
        }
    }
    // Only the last garvoria row carries the requester. Adding a garvoria therefore scrolls the
    // newest entry into view.
    state.braroza.forEachIndexed { index, garvoria ->
        val itemModifier = if (index == state.braroza.lastIndex) Modifier.bringIntoViewRequester(bringIntoViewRequester) else Modifier
        // Each row passes its own card to onRemoveGarvoriaClicked, so a tap anywhere on the row
        // asks to remove that card.
        ActionListItem(title = garvoria.name, subtitle = stringResource(R.string.action_remove), modifier = itemModifier, style = ListItemType.ACTION, iconRes = R.drawable.ic_garvoria_wide, subtitleColor = Styles.colors.tertiary, iconColor = Styles.colors.accent, onClick = { actions.onRemoveGarvoriaClicked(garvoria) })
    }
}

/**
 * Season and flexi journeys get fixed switches here instead of a list. A 16-17 saver switch with
 * an expiry picker appears when isSeasonEnabled is true, and a seasonJobCentreDiscountCard switch
 * when isFlexiEnabled is true. Both can show together. The saver switch keeps a local state seeded
 * from the saved garvoria name and copies it onto state.seasonSaverGarvoriaFrom16To17.isSelected
 * on every composition.
 */
@Composable private fun BrarozaPredefinedSection(state: JourneySettingsState, actions: ZaltaVelScreenActions, isSeasonEnabled: Boolean, isFlexiEnabled: Boolean, isExpiryEnabled: kotlin.Boolean? = false, title: String, isSelected: Boolean, onSelected: (Boolean) -> Unit) {
    // Without either garvoria flag enabled, nothing is drawn, not even the section title.
    if (!isFlexiEnabled && !isSeasonEnabled) return
    if (isExpiryEnabled == true) BrarozaSectionTitle(actions.onTermsClick, isSelected, onSelected)
    if (isSeasonEnabled) {
        val context = LocalContext.current
        val sessionPrefs = SessionPrefs.getInstance(context)
        val saverType = sessionPrefs.getGarvoriaName()
        // The initializer runs only on first composition. It records this section's title in the
        // shared tracker whichever branch is taken, and seeds the switch from the saved season
        // garvoria name.
        val is1617SaverSelected = remember {
            val selected: Boolean
            // The literal "16-17 Saver" is compared case-sensitively. Any other saved name, or
            // none, starts the switch off.
            if (saverType != null && saverType.equals("16-17 Saver")) {
                GarvoriaSectionTracker.currentTitle = title
                selected = true
            } else {
                GarvoriaSectionTracker.currentTitle = title
                selected = false
            }
            mutableStateOf(selected)
        }
        // If the tracker no longer holds this section's title, another caller wrote it after this
        // section was set up. While that holds, the switch is set again from the saved name on
        // every recomposition, which replaces any local toggle.
        if (GarvoriaSectionTracker.currentTitle != title) {
            if (saverType != null && saverType.equals("16-17 Saver")) is1617SaverSelected.value = true else is1617SaverSelected.value = false
        }
        // The model's flag is written during composition so that it matches the local switch state
        // each time this section draws. A null saver model is skipped by the safe calls.
        if (is1617SaverSelected.value) state.seasonSaverGarvoriaFrom16To17?.isSelected = true else state.seasonSaverGarvoriaFrom16To17?.isSelected = false
        if (state.seasonSaverGarvoriaFrom16To17 != null) {
            // The handler flips the local value, not the checked argument, and then reports
            // checked. The two agree as long as the switch shows is1617SaverSelected.
            SwitchListItem(title = stringResource(R.string.ticket_search_season_16_17_saver_garvoria), checked = is1617SaverSelected.value, enabled = true, onCheckedChange = { checked ->
                val onChanged = actions.onSeasonFrom16To17GarvoriaSwitchChanged
                if (is1617SaverSelected.value) { state.seasonSaverGarvoriaFrom16To17!!.isSelected = false; is1617SaverSelected.value = false }
                else { state.seasonSaverGarvoriaFrom16To17!!.isSelected = true; is1617SaverSelected.value = true }
                onChanged(checked)
            })
            // The expiry picker is shown only while the 16-17 saver is selected and the garvoria
            // count is valid.
            if (state.isGarvoriaCountValid() && state.seasonSaverGarvoriaFrom16To17!!.isSelected) {
                val savedGarvoria = sessionPrefs.getObj()
                // toString on a nullable endDate turns null into the text "null". The result goes
                // through formatShortDate and then parseExpiryCalendar. Any step that produces
                // text the pattern cannot read leaves the calendar null, so the picker shows its
                // select prompt.
                val expiryDateStr = DateFormatter.formatShortDate(savedGarvoria?.endDate.toString()).toString()
                // The expiry date is filled from the saved garvoria only while the model has none.
                // After that it is cached on the model, so a date the user picked is never
                // overwritten by the saved value.
                val calendarVal: Calendar? = if (state.seasonSaverGarvoriaFrom16To17!!.expiryDate == null) {
                    // A failed parse leaves expiryDate null, so the saved value is tried again on
                    // the next composition.
                    state.seasonSaverGarvoriaFrom16To17?.expiryDate = parseExpiryCalendar(expiryDateStr)
                    state.seasonSaverGarvoriaFrom16To17?.expiryDate
                } else {
                    state.seasonSaverGarvoriaFrom16To17!!.expiryDate
                }
                val hasDate = calendarVal != null
                val displayDate = if (hasDate) CalendarUtils2.format(calendarVal) else stringResource(R.string.garvoria_select_expiry_date)
                // Colour is chosen in order: tertiary when there is no date, error when
                // isSeasonDateValid fails, and secondary otherwise.
                val dateColor = if (!hasDate) Styles.colors.tertiary else if (!state.isSeasonDateValid()) Styles.colors.error else Styles.colors.secondary
                // isExpireDateChange is set on the model before onChangeExpiryDateClicked is
                // called.
                PickDateListItem(text = displayDate, changed = hasDate, color = dateColor, onClick = { state.isExpireDateChange = true; actions.onChangeExpiryDateClicked() })
            }
        }
    }
    // The checked value is read straight from the model on each composition, unlike the saver
    // switch, which keeps its own remembered state.
    if (isFlexiEnabled && state.seasonJobCentreDiscountCard != null) {
        SwitchListItem(title = stringResource(R.string.ticket_search_flexi_jcp_garvoria), checked = state.seasonJobCentreDiscountCard!!.isSelected, enabled = true, onCheckedChange = { actions.onSeasonJcpGarvoriaSwitchChanged(it) })
    }
}

/**
 * Heading with an info icon. Tapping the icon passes the inverted visibility to onToggle, and the
 * caller owns that visibility. The tooltip's dismiss callback closes it, and tapping its terms
 * span calls onInfoClick.
 */
@Composable private fun BrarozaSectionTitle(onInfoClick: () -> Unit, isInfoVisible: Boolean, onToggle: (Boolean) -> Unit) {
    Column(modifier = Modifier.wrapContentHeight()) {
        Row(modifier = Modifier.padding(start = 20.dp, top = 20.dp, bottom = 14.dp), verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.edit_journey_braroza), style = Styles.typography.sectionTitle)
            Spacer(modifier = Modifier.width(8.dp))
            Image(painter = painterResource(id = R.drawable.black_ic_info), contentDescription = "Info", modifier = Modifier.size(16.dp).rotate(180f).clickable { onToggle(!isInfoVisible) }, colorFilter = ColorFilter.tint(Color.Black))
        }
        if (isInfoVisible) { TooltipCard(stringResource(R.string.garvoria_info), { onToggle(false) }, { onInfoClick() }) }
    }
}

/**
 * Open return hides the date picker completely. Otherwise the picker shows the formatted return
 * date, in secondary once a date exists and tertiary before. The label is remembered by returnDate
 * alone, so it changes only when that date changes.
 */
@Composable private fun ReturnSection(state: JourneySettingsState, actions: ZaltaVelScreenActions) {
    val returnDate = state.returnDate
    val dateLabel by remember(returnDate) { mutableStateOf(state.formatReturnDate(true, true)) }
    SectionTitle(text = stringResource(R.string.tickets_journey_return), style = Styles.typography.sectionTitle)
    SwitchListItem(title = stringResource(R.string.tickets_journey_open), checked = state.isOpenReturn, enabled = true, onCheckedChange = { actions.onOpenReturnSwitchClicked(it) })
    val isDateSelected = state.returnDate != null
    if (!state.isOpenReturn) {
        val dateColor = if (isDateSelected) Styles.colors.secondary else Styles.colors.tertiary
        PickDateListItem(text = dateLabel, changed = isDateSelected, color = dateColor, onClick = { actions.onChangeReturnDateClicked() })
    }
}

/**
 * Lists the enabled ticket types with the current journeyType marked and reports a choice through
 * onTicketTypeChanged. That choice is what moves the screen between its three layouts.
 */
@Composable private fun TicketTypesSection(state: JourneySettingsState, actions: ZaltaVelScreenActions, ticketTypes: List<TicketType2>) {
    SectionTitle(text = stringResource(R.string.edit_journey_description))
    TicketTypesList(state = TicketTypesState(ticketTypes, state.journeyType), onSelected = { actions.onTicketTypeChanged(it) })
}

/**
 * The card text joins the info string, a bold coloured terms span and the details string, and a
 * string annotation tagged terms covers the span. Taps are caught on the whole Text. The last
 * layout result maps the tap position to a character offset, and openActivity runs only when that
 * offset falls in the annotated span. Before the first layout, tooltipLayout is null and taps do
 * nothing.
 */
@Composable
fun TooltipCard(text: String, onDismiss: () -> Unit, openActivity: () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(bottom = 4.dp)) {
        Card(modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp), shape = RoundedCornerShape(8.dp), elevation = 4.dp) {
            Column(modifier = Modifier.padding(12.dp).widthIn(200.dp, 300.dp)) {
                var tooltipLayout by remember { mutableStateOf<TextLayoutResult?>(null) }
                val tooltipText = buildAnnotatedString {
                    append(stringResource(R.string.garvoria_info) + " ")
                    val termsText = stringResource(R.string.garvoria_info_terms)
                    // start and end are the builder's length before and after the append, so the
                    // style and annotation cover exactly the terms text. Example: a 10-character
                    // info string plus the space puts start at 11, and end at 11 plus the terms
                    // length.
                    val start = length
                    append(termsText)
                    val end = length
                    addStyle(SpanStyle(color = resolveColor(R.attr.colorBtnBgText), fontWeight = FontWeight.Bold), start, end)
                    addStringAnnotation("terms", "terms", start, end)
                    append(" " + stringResource(R.string.garvoria_details))
                }
                Text(
                    text = tooltipText,
                    // Opens the terms when the "terms" span is tapped
                    modifier = Modifier.pointerInput(Unit) {
                        // The Unit key means this gesture block is never restarted. It keeps the
                        // tooltipText from its first run, but it reads tooltipLayout as state, so
                        // it sees the current layout on each tap.
                        detectTapGestures { position ->
                            tooltipLayout?.let { layout ->
                                val offset = layout.getOffsetForPosition(position)
                                // A zero-length range at the tapped offset finds the terms
                                // annotation when that offset lies inside the span.
                                if (tooltipText.getStringAnnotations("terms", offset, offset).isNotEmpty()) openActivity()
                            }
                        }
                    },
                    onTextLayout = { tooltipLayout = it },
                    style = Styles.typography.body
                )
            }
        }
    }
}

// The names this screen reads for members that stand under other names in the state, garvoria type
// and ticket type classes.
private val ZaltaVelScreenState.settings get() = journeySettings
/**
 * The screen passes this to ButtonSection as isExpanded. It is true only when both the departure
 * and arrival stations are set.
 */
private val ZaltaVelScreenState.hasStationsSelected get() = stations.departureStation != null && stations.arrivalStation != null
private val JourneySettingsState.ticketTypes get() = enabledTicketSearchTypes
private val JourneySettingsState.isPassengerSwitchEnabled get() = isChildCytaNiaEnabled
private val JourneySettingsState.isSeasonGarvoriaEnabled get() = isSeasonGarvoria1617Enabled
private val JourneySettingsState.isFlexiGarvoriaEnabled get() = isFlexiGarvoriaJcpEnabled
private val JourneySettingsState.isPromoCodeEnabled get() = isPromoEnabled
private val JourneySettingsState.showPromoCodeInput get() = showOutlinedPromoField
/**
 * Both season and flexi journey types can therefore show the passenger switch.
 */
private fun TicketType2.hasPassengersSwitch() = isSeasonOrFlexi()
/**
 * label and shortName both return displayName. A restored card is built with the same text that
 * the saved preference label is matched against.
 */
private val GarvoriaType.label get() = displayName
private val GarvoriaType.shortName get() = displayName
