/*
 * Draws a train's coach-by-coach capacity screen in Jetpack Compose. DrawBraleRia looks up the
 * vehicle list for the current train in the state's capacity map and lays out one lazy item per
 * vehicle. The first item also carries the destination header, the portion summary and an upward
 * direction marker, and the last item carries a closing marker and the facilities legend. Each
 * coach row comes from DrawCoach, which combines getCapacity's occupancy text with class and
 * facility icons, and DrawDestinationSeparator goes wherever neighbouring vehicles have different
 * destination codes. The two vertical rails at 29dp and 49dp repeat in the direction, coach and
 * separator rows, so they join into one continuous track.
 */
package app.braleria

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CornerBasedShape
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import app.journey.loading.BraleRiaState
import app.headers.SubHeaderLarge
import app.listitem.listItem
import app.theme2.RailAppTheme
import app.theme.AppTheme
import com.firstgreatwestern.R
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.FacilityType
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.OccupancyLevel
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacity
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityDestination
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityFacility
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityVehicle
import app.injection4.DrawTrainCapacityRefresh
import app.injection4.getCoachColour

/**
 * Ten sample vehicles that cover the cases the drawing code handles: null occupancy (id 4), null
 * or false first-class flags, a missing coach letter (id 3), a missing destination (id 4), no
 * facilities list (id 6), a repeated letter H (ids 8 and 9) and three destination runs. Passed to
 * getDestinations they give Exeter St Davids to A, BW, Didcot Parkway to E, F, G and Bournemouth
 * to H, H, J. In DrawBraleRia they produce three separators, one on each side of id 4 and one
 * between G and H.
 */
private val sampleVehicles = arrayListOf(
    RailCapacityVehicle(OccupancyLevel.LOW, id = 1, isFirstClass = true, isStandardClass = true, coachLetter = "A",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.BIKE_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.ACCESSIBLE_TOILET, description = "", display = true),
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.QUIET_COACH, description = "", display = true),
            RailCapacityFacility(id = FacilityType.TOILET, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "EXD", name = "Exeter St Davids")),
    RailCapacityVehicle(OccupancyLevel.MEDIUM, id = 2, isFirstClass = true, coachLetter = "BW",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.BIKE_SPACE, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "EXD", name = "Exeter St Davids")),
    RailCapacityVehicle(OccupancyLevel.HIGH, id = 3, isFirstClass = null,
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.ACCESSIBLE_TOILET, description = "", display = true),
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "EXD", name = "Exeter St Davids")),
    RailCapacityVehicle(null, id = 4, isFirstClass = false, coachLetter = "D-TRAIN",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.BIKE_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.TOILET, description = "", display = true)
        )),
    RailCapacityVehicle(OccupancyLevel.MEDIUM, id = 5, isFirstClass = true, coachLetter = "E",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.QUIET_COACH, description = "", display = true),
            RailCapacityFacility(id = FacilityType.TOILET, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "DID", name = "Didcot Parkway")),
    RailCapacityVehicle(OccupancyLevel.HIGH, id = 6, isFirstClass = true, isStandardClass = true, coachLetter = "F",
        destination = RailCapacityDestination(crs = "DID", name = "Didcot Parkway")),
    RailCapacityVehicle(OccupancyLevel.MEDIUM, id = 7, isFirstClass = null, isStandardClass = null, coachLetter = "G",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.QUIET_COACH, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "DID", name = "Didcot Parkway")),
    RailCapacityVehicle(OccupancyLevel.LOW, id = 8, isFirstClass = null, coachLetter = "H",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.ACCESSIBLE_TOILET, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "BOU", name = "Bournemouth")),
    RailCapacityVehicle(OccupancyLevel.HIGH, id = 9, isFirstClass = true, isStandardClass = true, coachLetter = "H",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.BIKE_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.QUIET_COACH, description = "", display = true),
            RailCapacityFacility(id = FacilityType.TOILET, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "BOU", name = "Bournemouth")),
    RailCapacityVehicle(OccupancyLevel.LOW, id = 10, isFirstClass = true, isStandardClass = true, coachLetter = "J",
        facilities = arrayListOf(
            RailCapacityFacility(id = FacilityType.ACCESSIBLE_TOILET, description = "", display = true),
            RailCapacityFacility(id = FacilityType.WHEEL_CHAIR_SPACE, description = "", display = true),
            RailCapacityFacility(id = FacilityType.TOILET, description = "", display = true)
        ),
        destination = RailCapacityDestination(crs = "BOU", name = "Bournemouth"))
)

/**
 * The caller supplies the destination label for the header and the callback handed to the top
 * bar's refresh control. A missing train entry or a null vehicle list gives an empty list, so the
 * column has no items: even the header and legend are not drawn, leaving only the top bar.
 */
@Composable
fun DrawBraleRia(state: BraleRiaState, destination: String, refreshCoaches: () -> Unit) {
    // The cast to RailCapacity? throws if the map holds some other type for this id; a missing key
    // or null vehicles falls through to the empty list.
    val train = (state.trainCapacityMap[state.trainId] as RailCapacity?)?.vehicles?.toList()
        ?: run { arrayListOf<RailCapacityVehicle>() }

    RailAppTheme {
        // The top bar receives both the state and refreshCoaches; nothing else here invokes the
        // callback.
        Scaffold(
            modifier = Modifier.background(AppTheme.colors.background),
            topBar = {
                DrawTrainCapacityRefresh(state, refreshCoaches)
            }
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxHeight().fillMaxWidth()
                    .scrollable(rememberScrollState(), Orientation.Vertical)
            ) {
                // Header and footer live inside the first and last vehicle items rather than in
                // items of their own, so they scroll in and out together with those coaches.
                items(train.size) { index ->
                    if (index == 0) {
                        DrawBraleRiaDestination(destination, train.size)
                        DrawBraleRiaPortionDescription(train)
                        DrawTravelDirection(isUp = true)
                    }
                    // Only the first coach gets the larger 12dp top corners.
                    DrawCoach(train[index], index == 0)
                    // The separator depends on the destination crs, not the name, and only on
                    // direct neighbours. Two adjacent vehicles with no destination compare null to
                    // null and stay joined, while a named run next to an unnamed one is split.
                    if (index < train.size - 1) {
                        val firstDestination = train[index].destination?.crs
                        val secondDestination = train[index + 1].destination?.crs
                        if (firstDestination != secondDestination) {
                            DrawDestinationSeparator()
                        }
                    }
                    // This is checked apart from index 0, so a one-vehicle train gets the header
                    // and the footer in the same item.
                    if (index == train.size - 1) {
                        DrawTravelDirection(isUp = false)
                        DrawBraleRiaLegend()
                    }
                }
            }
        }
    }
}

/**
 * Header block with the destination title and a pluralised carriage count.
 */
@Composable
fun DrawBraleRiaDestination(destination: String, size: Int) {
    Column(modifier = Modifier.padding(start = AppTheme.dimensions.margin, top = AppTheme.dimensions.margin,
        end = AppTheme.dimensions.margin, bottom = 16.dp)) {
        Text(text = stringResource(R.string.calling_points_rail_destination, destination),
            modifier = Modifier.padding(bottom = 4.dp),
            style = AppTheme.typography.title.copy(color = AppTheme.colors.primaryText))
        // getQuantityString picks the plural form from size and also substitutes size as the
        // format argument, so 10 vehicles give the plural form with 10 in it.
        val carriageCountTitle = LocalContext.current.resources
            .getQuantityString(R.plurals.carriage_availability_subtitle, size, size)
        Text(text = carriageCountTitle,
            style = AppTheme.typography.subtitle.copy(color = AppTheme.colors.primaryText))
    }
}

/**
 * Shows which coach letters go to which destination, but only when the train splits between at
 * least two named destinations. Vehicles without a destination are ignored, and with zero or one
 * named destination nothing is emitted. Lines follow the order in which each destination first
 * appears along the train.
 */
@Composable
fun DrawBraleRiaPortionDescription(train: List<RailCapacityVehicle>) {
    val destinations = getDestinations(train)
    val separator: String = stringResource(R.string.train_information_separator)
    if (destinations.isNotEmpty()) {
        if (destinations.size != 1) {
            Column(modifier = Modifier.padding(start = AppTheme.dimensions.margin, top = 8.dp,
                end = AppTheme.dimensions.margin, bottom = 16.dp)) {
                Text(text = buildAnnotatedString {
                    withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                        append(stringResource(R.string.plan_destination_hint_locations))
                    }
                    for ((key: String, value: List<String>) in destinations) {
                        withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                            // Singular or plural wording is chosen from the group's letter count,
                            // so Bournemouth with H, H, J uses the plural resource.
                            val carriagesText = if (value.size > 1) R.string.train_information_carriages
                            else R.string.train_information_carriage
                            // Empty letters are removed before joining so they leave no stray
                            // commas in the list.
                            val verifiedValue = value.filter { l -> l.isNotEmpty() }
                            // Joining with a leading space and then trimming gives a plain comma
                            // list; for Didcot Parkway's E, F, G the result is "E, F, G".
                            val carriagesReference =
                                verifiedValue.joinToString(separator = ", ", prefix = " ").trim()
                                    .replace(" ,", " & ").trim()
                            // Each destination starts a new line: the carriage phrase, the shared
                            // separator string, then the destination name in bold.
                            append("\n")
                            append(stringResource(carriagesText, carriagesReference))
                            append(separator)
                        }
                        withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                            append(key)
                        }
                    }
                }, style = AppTheme.typography.body.copy(color = AppTheme.colors.secondaryText))
            }
        }
    }
}

/**
 * Direction marker drawn above the first coach (isUp true) and below the last (false); both cases
 * use the same up-arrow drawable.
 */
@Composable
fun DrawTravelDirection(isUp: Boolean) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, so the fillMaxHeight box and
    // its stubs stretch to the height of the caption.
    Row(modifier = Modifier.fillMaxWidth().height(IntrinsicSize.Max)) {
        Box(modifier = Modifier.fillMaxHeight()) {
            // Short track stubs, attached below the arrow when travelling up and above it otherwise
            Box(modifier = Modifier.padding(start = 29.dp)
                .align(if (isUp) Alignment.BottomStart else Alignment.TopStart)
                .height(4.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine))
            Box(modifier = Modifier.align(if (isUp) Alignment.BottomStart else Alignment.TopStart)
                .padding(start = 49.dp)
                .height(4.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine))
            // The 30dp start and 22dp end padding around the 24dp icon make this column 76dp wide.
            // That is the offset where DrawDestinationSeparator starts its horizontal bar, and it
            // places the arrow across the two rails.
            Icon(painter = painterResource(R.drawable.ic_arrow_up),
                contentDescription = null,
                modifier = Modifier.fillMaxHeight()
                    .padding(start = 30.dp, top = 8.dp, end = 22.dp, bottom = 8.dp)
                    .height(24.dp)
                    .width(24.dp),
                tint = AppTheme.colors.secondaryText)
        }
        Text(text = stringResource(R.string.train_information_travel_direction),
            modifier = Modifier.padding(top = 10.dp, bottom = 10.dp),
            style = AppTheme.typography.caption.copy(color = AppTheme.colors.secondaryText))
    }
}

/**
 * One vehicle row, with the rails and a lettered coach badge on the left and the occupancy text
 * and icons on the right. Row height follows the right-hand column through IntrinsicSize.Max, and
 * the rails and badge fill that height.
 */
@Composable
fun DrawCoach(coach: RailCapacityVehicle, isFirst: Boolean) {
    // A null displayText leaves the title's argument and the badge empty instead of failing.
    val carriageTitle = stringResource(R.string.train_information_carriage, coach.displayText ?: "")
    val separator: String = stringResource(R.string.train_information_separator)
    Row(modifier = Modifier.height(IntrinsicSize.Max).fillMaxWidth()) {
        Box {
            // Rails at 29dp and 49dp, each 6dp wide, run the full row height. They are declared
            // before the badge so that Box draws the badge on top of them.
            Box(modifier = Modifier.fillMaxHeight()
                .align(Alignment.TopStart)
                .padding(start = 29.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine))
            Box(modifier = Modifier.fillMaxHeight()
                .align(Alignment.TopStart)
                .padding(start = 49.dp)
                .width(6.dp)
                .background(AppTheme.colors.trackLine))
            // The outer padding leaves 4dp above and below the badge, so consecutive coaches show
            // an 8dp gap where only the rails are visible. The badge is 36dp wide, and the inner
            // 6dp padding spaces the letter inside it. The cast needs the theme's large shape to
            // be a CornerBasedShape or it throws; only the top corners are overridden, and the
            // bottom ones come from the theme.
            Text(text = coach.displayText ?: "",
                modifier = Modifier.fillMaxHeight()
                    .padding(start = AppTheme.dimensions.margin, top = 4.dp, end = 16.dp, bottom = 4.dp)
                    .background(getCoachColour(coach), (AppTheme.shapes.large as CornerBasedShape).copy(
                        topStart = CornerSize(if (isFirst) 12.dp else 4.dp),
                        topEnd = CornerSize(if (isFirst) 12.dp else 4.dp)))
                    .width(36.dp)
                    .padding(top = 6.dp, bottom = 6.dp),
                style = AppTheme.typography.coachLetter.copy(color = AppTheme.colors.onCoach,
                    textAlign = TextAlign.Center))
        }
        Column {
            Text(text = buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Normal)) {
                    append(carriageTitle)
                    append(separator)
                }
                withStyle(SpanStyle(fontWeight = FontWeight.Bold)) {
                    append(getCapacity(coach))
                }
            },
                modifier = Modifier.fillMaxWidth()
                    .padding(top = 21.dp, end = AppTheme.dimensions.margin, bottom = 8.dp),
                style = AppTheme.typography.body.copy(color = AppTheme.colors.secondaryText))
            // A fixed 41dp height with 21dp bottom padding leaves 20dp for the icon strip.
            Row(modifier = Modifier.fillMaxWidth().height(41.dp).padding(bottom = 21.dp)) {
                if (coach.isFirstClass == true) {
                    DrawIcon(R.drawable.ic_1st_class)
                }
                // The standard icon shows whenever first class is not confirmed. A null or false
                // isFirstClass (ids 3, 4, 7 and 8 in the sample) gives the standard icon alone,
                // and a coach flagged both ways shows both icons.
                if ((coach.isStandardClass == true) || (coach.isFirstClass != true)) {
                    DrawIcon(R.drawable.ic_std_class)
                }

                // A null facility list shows no facility icons. Each type is drawn at most once
                // and only when display is true. Icons always follow this fixed order, which
                // matches the legend, whatever order the list has.
                coach.facilities?.let { facilities ->
                    if (facilities.any { it.display && it.id == FacilityType.TOILET }) {
                        DrawIcon(R.drawable.ic_toilet)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.ACCESSIBLE_TOILET }) {
                        DrawIcon(R.drawable.ic_accessible_toilet)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.WHEEL_CHAIR_SPACE }) {
                        DrawIcon(R.drawable.ic_wheelchair_space)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.BIKE_SPACE }) {
                        DrawIcon(R.drawable.ic_bike_space)
                    }
                    if (facilities.any { it.display && it.id == FacilityType.QUIET_COACH }) {
                        DrawIcon(R.drawable.ic_quiet_coach)
                    }
                }
            }
        }
    }
}

/**
 * Decorative icon with no content description, tinted like the badge text, with 8dp of space
 * before the next icon.
 */
@Composable
fun DrawIcon(iconId: Int) {
    Icon(painter = painterResource(iconId),
        contentDescription = null,
        modifier = Modifier.padding(end = 8.dp),
        tint = AppTheme.colors.onCoach)
}

/**
 * A 4dp strip between destination groups: it continues both rails and adds a horizontal bar
 * running from 76dp, just past the direction arrow column, to the end margin.
 */
@Composable
fun DrawDestinationSeparator() {
    Box(modifier = Modifier.fillMaxWidth().height(4.dp)) {
        Box(modifier = Modifier.fillMaxHeight()
            .align(Alignment.TopStart)
            .padding(start = 29.dp)
            .width(6.dp)
            .background(AppTheme.colors.trackLine))
        Box(modifier = Modifier.fillMaxHeight()
            .align(Alignment.TopStart)
            .padding(start = 49.dp)
            .width(6.dp)
            .background(AppTheme.colors.trackLine))
        Box(modifier = Modifier.fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 76.dp, end = AppTheme.dimensions.margin)
            .background(AppTheme.colors.trackLine, AppTheme.shapes.small))
    }
}

/**
 * The legend pairs each drawable that DrawCoach can show with its text, in the same order, and
 * adds 50dp below the last entry.
 */
@Composable
fun DrawBraleRiaLegend() {
    Column(modifier = Modifier.padding(bottom = 50.dp)) {
        SubHeaderLarge(stringResource(R.string.train_information_facilities))
        listItem(text = stringResource(R.string.train_information_legend_1st_class), iconRes = R.drawable.ic_1st_class)
        listItem(text = stringResource(R.string.train_information_legend_std_class), iconRes = R.drawable.ic_std_class)
        listItem(text = stringResource(R.string.train_information_legend_toilet), iconRes = R.drawable.ic_toilet)
        listItem(text = stringResource(R.string.train_information_legend_accessible_toilet), iconRes = R.drawable.ic_accessible_toilet)
        listItem(text = stringResource(R.string.train_information_legend_wheelchair_space), iconRes = R.drawable.ic_wheelchair_space)
        listItem(text = stringResource(R.string.train_information_legend_bike_spaces), iconRes = R.drawable.ic_bike_space)
        listItem(text = stringResource(R.string.train_information_legend_quiet_coach), iconRes = R.drawable.ic_quiet_coach)
    }
}

/**
 * This is composable only because stringResource needs composition. A null occupancy (sample id 4)
 * or any value other than LOW, MEDIUM and HIGH gets the unknown text.
 */
@Composable
fun getCapacity(coach: RailCapacityVehicle): String {
    return when (coach.occupancy) {
        OccupancyLevel.LOW -> stringResource(R.string.train_information_occupancy_low)
        OccupancyLevel.MEDIUM -> stringResource(R.string.train_information_occupancy_medium)
        OccupancyLevel.HIGH -> stringResource(R.string.train_information_occupancy_high)
        else -> stringResource(R.string.train_information_occupancy_unknown)
    }
}

/**
 * Groups by destination name (DrawBraleRia splits on crs instead) and keeps first-appearance
 * order, so non-adjacent runs with the same name merge into one entry. Null coach letters are
 * dropped, which means a group can hold an empty list, and the null-name group is removed. The
 * unchecked cast only narrows the key type after filterKeys has excluded null.
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun getDestinations(list: List<RailCapacityVehicle>): Map<String, List<String>> =
    list.groupBy { it.destination?.name }
        .mapValues { entry -> entry.value.mapNotNull { it.coachLetter } }
        .filterKeys {
            it != null
        } as Map<String, List<String>>
