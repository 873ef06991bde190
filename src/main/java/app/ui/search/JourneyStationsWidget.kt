/*
 * Renders the journey search station inputs: departure and arrival fields with a swap button, and
 * either a via/avoid field or a link to add one. The widget keeps no route data of its own; edits,
 * taps and focus changes go out through the actions callbacks, and the results come back as a new
 * JourneyRoute. Focus runs in both directions. A field that gains focus reports its RouteStopType,
 * and a change in state.focusedStopType moves keyboard focus to the matching field or clears it.
 * The From, To and via/avoid wrappers differ only in their labels, placeholders and callbacks, and
 * they all build on one private input that shows either a static, ellipsized copy of the text or
 * the live editable text, depending on focus.
 */
package app.ui.search

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.firstgreatwestern.R
import modifiers.clickableWithRipple
import app.theme.AppTheme

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun JourneyStationsWidget(
    state: JourneyRoute,
    modifier: Modifier = Modifier,
    actions: JourneyStationsWidgetActions = JourneyStationsWidgetActions(),
) {
    val focusManager = LocalFocusManager.current
    val keyboardController = LocalSoftwareKeyboardController.current
    // Remembered so that each field keeps the same requester across recompositions; the effect
    // below calls requestFocus on exactly these instances, so they must be the ones passed to the
    // inputs.
    val fromFocusRequester = remember { FocusRequester() }
    val toFocusRequester = remember { FocusRequester() }
    val viaFocusRequester = remember { FocusRequester() }

    // Saveable, so the icon's orientation survives recreation; it only flips on each tap and
    // carries no meaning about which station is where.
    var isSwapStationsIconClicked by rememberSaveable { mutableStateOf(false) }
    // Each tap moves the target between 0 and 180 degrees over 400 ms, so a second tap turns the
    // icon back rather than spinning it a full turn.
    val stripesRotation: Float by animateFloatAsState(
        targetValue = if (isSwapStationsIconClicked) 180f else 0f,
        animationSpec = tween(durationMillis = 400)
    )
    // In via/avoid entry mode the From/To block and the swap button are left out entirely, and
    // only the via/avoid field can show.
    val isEnterViaAvoid = state.enterMode.isEnterViaAvoid()

    // Moves focus to the input of the selected stop, or hides the keyboard when none is selected.
    LaunchedEffect(state.focusedStopType) {
        // Keyed on focusedStopType, so the effect runs only when that value changes. When a field
        // requests focus, it reports the same type back through onFocusChanged, which leaves the
        // key unchanged and does not start the effect again.
        when (state.focusedStopType) {
            RouteStopType.FROM -> fromFocusRequester.requestFocus()
            RouteStopType.TO -> toFocusRequester.requestFocus()
            RouteStopType.VIA_AVOID -> viaFocusRequester.requestFocus()
            // Clearing focus alone can leave the soft keyboard up, so it is also hidden; the
            // controller may be null, and then only focus is cleared.
            RouteStopType.NONE -> {
                focusManager.clearFocus()
                keyboardController?.hide()
            }
            else -> Unit
        }
    }

    Column(modifier = modifier) {
        if (!isEnterViaAvoid) {
            // The Box lets the swap button sit over the right edge of the two stacked fields,
            // vertically centred between them.
            Box {
                Column {
                    FromStationInput(
                        state = state,
                        actions = actions,
                        focusRequester = fromFocusRequester
                    )

                    ToStationInput(
                        state = state,
                        actions = actions,
                        focusRequester = toFocusRequester
                    )
                }

                IconButton(
                    onClick = {
                        isSwapStationsIconClicked = !isSwapStationsIconClicked
                        actions.onSwapStations()
                    },
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .padding(end = 8.dp)
                ) {
                    Icon(
                        painter = painterResource(id = R.drawable.ic_new_switch),
                        contentDescription = stringResource(id = R.string.swap_stations_button_content_description),
                        modifier = Modifier
                            .rotate(stripesRotation)
                            .background(color = AppTheme.colors.iconBackground, shape = CircleShape),
                        tint = AppTheme.colors.iconTint
                    )
                }
            }
        }

        if (state.isViaAvoidVisible) {
            // An existing via/avoid station always gets its input; with no station, the add link
            // appears only in ENTER_FROM_TO mode, so other modes show nothing here.
            if (state.viaAvoid.station != null) {
                ViaAvoidStationInput(
                    state = state,
                    actions = actions,
                    focusRequester = viaFocusRequester
                )
            } else if (state.enterMode == JourneyEnterMode.ENTER_FROM_TO) {
                Text(
                    text = stringResource(id = R.string.via_avoid_button),
                    modifier = Modifier
                        .padding(top = 16.dp)
                        .clickable(onClick = actions.onViaAvoidButtonClicked),
                    color = AppTheme.colors.linkText,
                    style = AppTheme.typography.link
                )
            }
        }
    }
}

@Composable
private fun ViaAvoidStationInput(
    state: JourneyRoute,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    // The type label (via or avoid) appears only outside ENTER_VIA_AVOID, and the placeholder text
    // only while editing. Clearing sends an empty string through the same change callback as
    // typing, and Done resets the focused stop to NONE, which clears focus and hides the keyboard.
    JourneyStationInput(
        modifier = Modifier.padding(top = 8.dp),
        state = JourneyStationInputState(
            station = state.viaAvoid.station.orEmpty(),
            label = if (state.enterMode != JourneyEnterMode.ENTER_VIA_AVOID) {
                stringResource(id = state.viaAvoid.type.titleRes)
            } else {
                null
            },
            isEditStationEnabled = state.enterMode.isEnterViaAvoid(),
            placeHolderValue = if (state.enterMode.isEnterViaAvoid()) {
                stringResource(id = R.string.journey_search_enter_station_placeholder)
            } else {
                ""
            },
            showClearIcon = !state.viaAvoid.station.orEmpty().isEmpty()
        ),
        focusRequester = focusRequester,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                actions.onFocusChanged(RouteStopType.NONE)
            }
        ),
        onClearClick = { actions.onViaAvoidStationChanged("") },
        onValueChange = actions.onViaAvoidStationChanged,
        onClick = actions.onViaAvoidButtonClicked,
        onFocusChanged = {
            actions.onFocusChanged(RouteStopType.VIA_AVOID)
        }
    )
}

@Composable
private fun ToStationInput(
    state: JourneyRoute,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    // The field is editable only in ENTER_FROM_TO mode; in any other mode a tap on the field calls
    // onArrivalStationClicked instead. The placeholder is blank while this field is the focused
    // stop, so the cursor sits in an empty box.
    JourneyStationInput(
        modifier = Modifier.padding(top = 8.dp),
        state = JourneyStationInputState(
            station = state.toStation.orEmpty(),
            label = stringResource(id = R.string.journey_station_arrival_title),
            isEditStationEnabled = state.enterMode == JourneyEnterMode.ENTER_FROM_TO,
            placeHolderValue = if (state.focusedStopType == RouteStopType.TO) {
                ""
            } else {
                stringResource(id = R.string.journey_station_arrival_placeholder)
            }
        ),
        focusRequester = focusRequester,
        imeAction = ImeAction.Done,
        keyboardActions = KeyboardActions(
            onDone = {
                actions.onFocusChanged(RouteStopType.NONE)
            }
        ),
        onValueChange = actions.onArrivalStationChanged,
        onClick = actions.onArrivalStationClicked,
        onFocusChanged = {
            actions.onFocusChanged(RouteStopType.TO)
        }
    )
}

@Composable
private fun FromStationInput(
    state: JourneyRoute,
    actions: JourneyStationsWidgetActions,
    focusRequester: FocusRequester
) {
    // There is no top padding because this is the first field. The Next key sets the focused stop
    // to TO, and the effect in JourneyStationsWidget then moves keyboard focus to the arrival
    // field.
    JourneyStationInput(
        state = JourneyStationInputState(
            station = state.fromStation.orEmpty(),
            label = stringResource(id = R.string.journey_station_departure_title),
            isEditStationEnabled = state.enterMode == JourneyEnterMode.ENTER_FROM_TO,
            placeHolderValue = if (state.focusedStopType == RouteStopType.FROM) {
                ""
            } else {
                stringResource(id = R.string.journey_station_departure_placeholder)
            }
        ),
        focusRequester = focusRequester,
        imeAction = ImeAction.Next,
        keyboardActions = KeyboardActions(
            onNext = {
                actions.onFocusChanged(RouteStopType.TO)
            }
        ),
        onValueChange = actions.onDepartureStationChanged,
        onClick = actions.onDepartureStationClicked,
        onFocusChanged = {
            actions.onFocusChanged(RouteStopType.FROM)
        }
    )
}

/**
 * Shared single-line station field. Editing is enabled by state.isEditStationEnabled, and when it
 * is off the whole surface becomes a ripple-clickable button that calls onClick.
 */
@Composable
private fun JourneyStationInput(
    state: JourneyStationInputState,
    modifier: Modifier = Modifier,
    focusRequester: FocusRequester = FocusRequester(),
    imeAction: ImeAction = ImeAction.Done,
    keyboardActions: KeyboardActions = KeyboardActions(),
    onClearClick: () -> Unit = {},
    onValueChange: (String) -> Unit = {},
    onClick: () -> Unit = {},
    onFocusChanged: () -> Unit = {}
) {
    // Set to true exactly while the text field has focus, despite the name; plain remember, so it
    // resets to false if the input leaves composition.
    var showInsideClearIcon by remember { mutableStateOf(false) }
    // The surface is clickable only while editing is disabled, so taps on an editable field reach
    // the text field and do not also fire onClick.
    Surface(
        modifier = modifier
            .background(color = AppTheme.colors.inputBackground, shape = RoundedCornerShape(4.dp))
            .defaultMinSize(minHeight = 48.dp)
            .clip(RoundedCornerShape(4.dp))
            .clickableWithRipple(onClick = onClick, enabled = !state.isEditStationEnabled)
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A null label, as in via/avoid entry mode, leaves the row with the text field only.
            state.label?.let { label ->
                Text(
                    text = label,
                    textAlign = TextAlign.Start,
                    style = AppTheme.typography.label.copy(color = AppTheme.colors.labelText)
                )
            }
            // While unfocused the field's own text is hidden; the decoration box shows an ellipsized copy instead.
            val textColor = if (showInsideClearIcon) AppTheme.colors.primaryText else Color.Transparent
            BasicTextField(
                value = state.station,
                onValueChange = {
                    if (it != state.station) {
                        // Only real text changes are forwarded, so the callback never reports a
                        // string equal to the current station.
                        onValueChange(it)
                    }
                },
                modifier = Modifier
                    .weight(1f)
                    .padding(horizontal = 4.dp)
                    .focusRequester(focusRequester)
                    .onFocusChanged {
                        // Recorded on every focus event, gained or lost. The caller is told only
                        // about gaining focus, so losing focus reports nothing.
                        showInsideClearIcon = it.isFocused
                        if (it.isFocused) {
                            onFocusChanged()
                        }
                    },
                enabled = state.isEditStationEnabled,
                textStyle = AppTheme.typography.body.copy(color = textColor),
                keyboardOptions = KeyboardOptions.Default.copy(
                    capitalization = KeyboardCapitalization.Sentences,
                    keyboardType = KeyboardType.Text,
                    imeAction = imeAction
                ),
                keyboardActions = keyboardActions,
                singleLine = true,
                decorationBox = { innerTextField ->
                    if (state.station.isEmpty()) {
                        // An empty station shows the placeholder whether focused or not; because
                        // From and To pass a blank placeholder while focused, that case draws
                        // nothing visible.
                        Text(
                            text = state.placeHolderValue,
                            style = AppTheme.typography.body.copy(color = AppTheme.colors.placeholderText)
                        )
                    } else if (!showInsideClearIcon) {
                        // Unfocused text is drawn here and ellipsized, because the inner field's
                        // own text is transparent then. A long name therefore ends in an ellipsis
                        // instead of being cut off by the field's horizontal scroll.
                        Text(
                            text = state.station,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTheme.typography.body.copy(color = AppTheme.colors.primaryText)
                        )
                    }
                    innerTextField()
                }
            )
            // Both conditions must hold: a wrapper can ask for the icon, but an empty station
            // never shows it.
            if (state.showClearIcon && state.station.isNotEmpty()) {
                IconButton(
                    onClick = onClearClick,
                    modifier = Modifier.size(16.dp)
                ) {
                    Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                }
                // The Row pads only its start, so this spacer keeps the clear icon off the right
                // edge.
                Spacer(modifier = Modifier.width(16.dp))
            }
        }
    }
}
