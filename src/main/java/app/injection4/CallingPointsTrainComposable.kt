/*
 * Draws a train's calling-points header: a title row with a facilities link and coach count, a
 * scrolling row of coaches coloured by occupancy, a colour legend, and a refresh row whose icon
 * spins while a refresh loads. DrawCallingPointsHeader looks up the vehicles for the current train
 * in the state's map and passes them, with the callbacks, to each section in turn. Coach widths
 * come from measured text: getMinCoachSizeInPx finds the widest label plus padding, and
 * computeSpacing stretches that width to fill the row, capped at three times. getRotationDegree
 * keeps the spin angle in remembered state and drives it from the refresh load state once the
 * refresh row has been tapped.
 */
package app.injection4

import android.text.TextPaint

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.selridex.main.tabs.plan.callingpoint.rail.net.models.OccupancyLevel
import com.selridex.main.tabs.plan.callingpoint.rail.net.models.RailCapacityVehicle

import capacity.CapacityColors
import app.ui.components.ItemDivider
import app.theme2.RailAppTheme
import app.theme.AppTheme
import app.journey.loading.LoadState
import app.journey.loading.BraleRiaState

import kotlin.math.ceil
import kotlin.math.max

import com.firstgreatwestern.R

/**
 * Ten sample vehicles. Together they cover every occupancy level and a null occupancy, several
 * mixes of first and standard class flags, and one longer display text.
 */
private val presetVehicles = arrayListOf(
    RailCapacityVehicle(
        occupancy = OccupancyLevel.LOW,
        isFirstClass = true,
        isStandardClass = true,
        coachNumber = 1,
        displayText = "A"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        isFirstClass = true,
        coachNumber = 2,
        displayText = "B"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        isFirstClass = null,
        coachNumber = 3,
        displayText = "C"
    ),
    RailCapacityVehicle(
        occupancy = null,
        isFirstClass = false,
        coachNumber = 4,
        displayText = "D-TRAIN"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        isFirstClass = null,
        coachNumber = 5,
        displayText = "E"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        isFirstClass = null,
        coachNumber = 6,
        displayText = "F"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        isFirstClass = null,
        coachNumber = 7,
        displayText = "G"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.LOW,
        isFirstClass = null,
        coachNumber = 8,
        displayText = "H"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.HIGH,
        isFirstClass = null,
        coachNumber = 9,
        displayText = "H"
    ),
    RailCapacityVehicle(
        occupancy = OccupancyLevel.MEDIUM,
        isFirstClass = true,
        isStandardClass = true,
        coachNumber = 10,
        displayText = "J"
    )
)

/**
 * Measures text in pixels with a TextPaint sized to the text_micro dimension. The result is
 * truncated to Int, so a width of 41.8 px becomes 41.
 */
@Composable
fun getTextWidthInPx(text: String?): Int =
    if (text.isNullOrEmpty()) {
        // Null or empty text counts as zero width, so a vehicle with no display text adds only its
        // padding to the fold below.
        0
    } else {
        TextPaint().apply {
            // The paint is built and sized again on every call, because the dimension is read from
            // the current composition's resources.
            this.textSize = LocalContext.current.resources.getDimensionPixelSize(R.dimen.text_micro).toFloat()
        }.measureText(text, 0, text.length).toInt()
    }

/**
 * Returns the width, in dp, of the widest coach label. Each vehicle is checked against two
 * candidates, its display text plus two coach paddings and its class label plus two class
 * paddings, and the larger wins. For example, display text of 30 px with a padding of 8 gives 46,
 * and a class label of 60 px with a padding of 4 gives 68, so 68 px is kept. An empty list gives
 * 0.
 */
@Composable
private fun getMinCoachSizeInPx(list: List<RailCapacityVehicle>): Dp {
    // Each padding dimension is doubled so that it applies to both sides of the text.
    val minPadding = LocalContext.current.resources.getDimensionPixelSize(R.dimen.coach_min_padding) * 2
    val minClassPadding = LocalContext.current.resources.getDimensionPixelSize(R.dimen.coach_class_min_padding) * 2
    // The fold starts at 0 and only ever grows, so the result is the largest width across all
    // vehicles.
    val maxTextWidth = list.fold(0) { size, vehicle ->
        max(
            max(
                size, getTextWidthInPx(
                    vehicle.displayText
                ) + minPadding
            ),
            getTextWidthInPx(getCoachClass(vehicle)) + minClassPadding
        )
    }
    // Pixels are converted with the current density. For example, 68 px at a density of 2 becomes
    // 34 dp.
    return with(LocalDensity.current) { maxTextWidth.toDp() }
}

/**
 * Draws a colour swatch followed by its label. It has no layout of its own, so it relies on the
 * caller's Row to place the two side by side.
 */
@Composable
fun LegendItem(color: Color, text: String) {
    LegendColor(color)
    TextGreySmall(text, Modifier.padding(start = 8.dp, end = 8.dp))
}

/**
 * Rounds value up to the next multiple of step, and leaves exact multiples alone. For example, 370
 * with a step of 360 gives ceil(1.03) = 2, which is 720, while 720 stays 720 and 0 stays 0.
 */
fun roundUpToStep(value: Float, step: Float) = ceil(value / step).toInt() * step
/**
 * Returns the width each coach should take so that the row fills containerWidth. When the row does
 * not fit, every coach keeps the minimum width and the row scrolls.
 */
fun computeSpacing(size: Int, containerWidth: Dp, itemWidthInDp: Dp, containerPadding: Dp, itemPadding: Dp): Dp {
    // The room the row needs at minimum width: every item, the padding at both ends, and one gap
    // between each pair of neighbours. For example, 4 items of 40 dp with 16 dp ends and 2 dp gaps
    // need 160 + 32 + 6 = 198 dp.
    val allItemsWidthPlusSpacing = (itemWidthInDp * size) + (containerPadding * 2) + (itemPadding * (size - 1))
    return if (containerWidth > allItemsWidthPlusSpacing) {
        val extraSpaceAvailable = containerWidth - allItemsWidthPlusSpacing
        // The spare width is shared equally between the items. Continuing the example, a 360 dp
        // container leaves 162 dp, or 40.5 dp for each coach.
        val extraSpacing = (extraSpaceAvailable) / size
        // Adds the share to the minimum width and takes off half a dp. In the example this gives
        // 40 + 40.5 - 0.5 = 80 dp, which is under the 120 dp cap and so is returned as is.
        val newItemWidth = itemWidthInDp + extraSpacing - 0.5.dp
        // With a size of zero the float division above gives an infinite width, and this cap then
        // returns three times the minimum.
        if (newItemWidth > itemWidthInDp * 3) { // width is capped at three times the minimum
            itemWidthInDp * 3
        } else {
            newItemWidth
        }
    } else {
        itemWidthInDp
    }
}

/**
 * Draws one coach: its class label, then its display text in a box filled with the occupancy
 * colour and set to maxSize wide. A null display text is shown as an empty box.
 */
@Composable
fun CoachView(coach: RailCapacityVehicle, maxSize: Dp, index: Int, totalNumOfItems: Int) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        TextGreySmall(getCoachClass(coach))
        val displayText = coach.displayText ?: ""
        val coachColour = getCoachColour(coach)
        // Only the item at the last index gets a 14 dp top-end corner. Because DrawTrain reverses
        // the list, that item is the first vehicle in the list, drawn at the right end of the row.
        Text(
            text = displayText,
            modifier = Modifier
                .background(
                    coachColour,
                    AppTheme.shapes.small.copy(
                        topEnd = CornerSize(if (index == totalNumOfItems - 1) 14.dp else 2.dp)
                    )
                )
                .width(maxSize)
                .padding(top = 3.dp, bottom = 3.dp)
                .wrapContentHeight(Alignment.CenterVertically),
            style = AppTheme.typography.micro.copy(
                color = AppTheme.colors.textPrimary,
                textAlign = TextAlign.Center
            )
        )
    }
}

/**
 * Lists each colour that getCoachColour can return next to its label, in the order low, medium,
 * high and no occupancy data.
 */
@Composable
fun DrawLegend() {
    Row(
        modifier = Modifier.padding(start = AppTheme.dimensions.horizontalPadding, top = 8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        TextGreySmall(stringResource(id = R.string.calling_points_seats), Modifier.padding(end = 8.dp))
        LegendItem(CapacityColors.full, stringResource(R.string.calling_points_capacity_many))
        LegendItem(CapacityColors.some, stringResource(R.string.calling_points_capacity_some))
        LegendItem(CapacityColors.few,  stringResource(R.string.calling_points_capacity_few))
        LegendItem(CapacityColors.noData, stringResource(R.string.calling_points_capacity_no_data))
    }
}

/**
 * Picks the class label. First plus standard is chosen only when both flags are true, and first
 * only when isFirstClass is true. Every other case, including null flags and isStandardClass
 * alone, falls back to standard.
 */
@Composable
fun getCoachClass(coach: RailCapacityVehicle): String =
    LocalContext.current.resources
        .getString(if ((coach.isFirstClass == true) && (coach.isStandardClass == true)) {
            R.string.class_fist_standard
        } else if (coach.isFirstClass == true) {
            R.string.class_fist
        } else {
            R.string.class_standard
        })
/**
 * Maps low occupancy to the colour named full, medium to some and high to few. A null occupancy,
 * or any other value, gets the no-data colour.
 */
@Composable
fun getCoachColour(coach: RailCapacityVehicle): Color = when (coach.occupancy) {
    OccupancyLevel.LOW -> CapacityColors.full
    OccupancyLevel.MEDIUM -> CapacityColors.some
    OccupancyLevel.HIGH -> CapacityColors.few
    else -> CapacityColors.noData
}

/**
 * Draws the title row and the coach count row above the train.
 */
@Composable
fun DrawBasicInfo(
    train: List<RailCapacityVehicle>,
    openFacilities: () -> Unit,
    onViewFacilitiesClicked: () -> Unit
) {
    Column {
        Row(
            modifier = Modifier
                .padding(horizontal = AppTheme.dimensions.horizontalPadding)
                .padding(top = 16.dp, bottom = 2.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(id = R.string.carriage_availability_title),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary)
            )
            // Tapping the link calls openFacilities first and then onViewFacilitiesClicked.
            Text(
                text = stringResource(id = R.string.calling_points_view_facilities),
                modifier = Modifier.clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = ripple(bounded = true),
                    onClick = {
                        openFacilities()
                        onViewFacilitiesClicked()
                    }
                ),
                style = AppTheme.typography.button.copy(color = AppTheme.colors.link)
            )
        }
        Row(
            modifier = Modifier.padding(horizontal = AppTheme.dimensions.horizontalPadding),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // train.size is passed both as the plural quantity and as the format argument. An
            // empty train therefore selects the form for zero.
            Text(
                text = LocalContext.current.resources.getQuantityString(
                    R.plurals.carriage_availability_description,
                    train.size,
                    train.size
                ),
                modifier = Modifier.padding(end = 4.dp),
                style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary)
            )
            // The arrow is decorative, so it has no content description.
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_direction),
                contentDescription = null,
                tint = AppTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Draws the coaches in a horizontally scrolling row. A tap anywhere on the row calls
 * openFacilities and then onViewTrainClicked.
 */
@Composable
fun DrawTrain(train: List<RailCapacityVehicle>, openFacilities: () -> Unit, onViewTrainClicked: () -> Unit) {
    // Every coach gets the same base width, the widest label across the whole train.
    val itemWidthInDp = getMinCoachSizeInPx(train)
    // The initial first visible index is train.size, one past the last item. The row therefore
    // opens at its end, where the first vehicle of the list is drawn.
    val listState = rememberLazyListState(train.size)
    val containerPadding = AppTheme.dimensions.horizontalPadding
    val itemPadding = 2.dp
    // BoxWithConstraints supplies maxWidth, the available width that computeSpacing fills.
    BoxWithConstraints(modifier = Modifier
        .clickable(
            interactionSource = remember { MutableInteractionSource() },
            indication = ripple(bounded = true),
            onClick = {
                openFacilities()
                onViewTrainClicked()
            }
        )) {
        LazyRow(
            state = listState,
            horizontalArrangement = Arrangement.spacedBy(2.dp)
        ) {
            // itemPadding matches the 2 dp spacedBy gap, and the two end Spacers match the
            // containerPadding counted twice in computeSpacing. Changing one without the others
            // breaks the fill calculation.
            val coachWidth = computeSpacing(train.size, maxWidth, itemWidthInDp, containerPadding, itemPadding)
            // coaches are shown in reverse order
            items(train.size) { index ->
                if (index == 0) {
                    // Leading gap, added only before the first item.
                    Spacer(modifier = Modifier.size(containerPadding))
                }
                // Maps each row index to the mirrored vehicle. With 10 vehicles, index 0 draws
                // train[9] and index 9 draws train[0].
                CoachView(train[train.size - 1 - index], coachWidth, index, train.size)
                if (index == train.size - 1) {
                    // Trailing gap, added only after the last item.
                    Spacer(modifier = Modifier.size(containerPadding))
                }
            }
        }
    }
}

/**
 * Draws the refresh row: a spinning icon, a label that switches while loading, and a failure
 * caption.
 */
@Composable
fun DrawTrainCapacityRefresh(state: BraleRiaState, refreshCoaches: () -> Unit) {
    Column {
        // Stays false until the first tap and is never reset here. Because it is saveable, it
        // survives configuration changes. Until it turns true, getRotationDegree returns the
        // stored angle without animating.
        var expandedState by rememberSaveable { mutableStateOf(false) }

        Row (
            modifier = Modifier.clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = ripple(bounded = true),
                onClick = {
                    refreshCoaches()
                    expandedState = true
                }
            ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The icon's rotation is read from getRotationDegree on each recomposition. This keeps
            // it in step with the animation as the angle updates.
            Icon(
                painter = painterResource(R.drawable.ic_refresh_service_show_more),
                contentDescription = null,
                tint = AppTheme.colors.textPrimary,
                modifier = Modifier
                    .padding(
                        start = AppTheme.dimensions.horizontalPadding,
                        top = 16.dp,
                        end = 16.dp,
                        bottom = 16.dp
                    )
                    .width(24.dp)
                    .height(24.dp)
                    .rotate(
                        getRotationDegree(
                            state,
                            expandedState
                        )
                    )
            )
            // Shows the refreshing text only while loading. Every other state shows the refresh
            // text.
            Text(
                text = stringResource(id =
                    when(state.refreshState) {
                        LoadState.LOADING -> R.string.calling_points_refreshing
                        else -> R.string.calling_points_refresh
                    }
                ),
                modifier = Modifier.weight(1f),
                style = AppTheme.typography.title.copy(color = AppTheme.colors.textPrimary)
            )
            // The failure caption appears only in the FAILED state. Otherwise the text is empty
            // but still takes up its end padding.
            Text(
                text = if (state.refreshState == LoadState.FAILED) {
                    LocalContext.current.resources.getString(R.string.calling_points_refresh_failed)
                } else {
                    ""
                },
                modifier = Modifier.padding(end = AppTheme.dimensions.horizontalPadding),
                style = AppTheme.typography.caption.copy(color = AppTheme.colors.textSecondary)
            )
        }
        ItemDivider()
    }
}

/**
 * Emits no UI, but it is still called last inside the header column.
 */
@Composable
fun DrawStationTime() {
}

/**
 * Builds the whole header inside RailAppTheme, so that the AppTheme values read by the child
 * composables resolve under that theme.
 */
@Composable
fun DrawCallingPointsHeader(
    state: BraleRiaState,
    openFacilities: () -> Unit,
    onViewFacilitiesClicked: () -> Unit,
    onTrainClicked: () -> Unit,
    refreshCoaches: () -> Unit
) {
    // A missing entry for trainId, or a null vehicle list, becomes an empty list. The sections
    // then draw an empty train and a count of zero.
    val vehicles = state.trainCapacityMap[state.trainId]?.vehicles.orEmpty()
    RailAppTheme {
        Column(modifier = Modifier.background(AppTheme.colors.background)) {
            // The same openFacilities callback is used by both the facilities link and the train
            // row, each followed by its own click callback.
            DrawBasicInfo(vehicles, openFacilities, onViewFacilitiesClicked)
            DrawTrain(vehicles, openFacilities, onTrainClicked)
            DrawLegend()
            DrawTrainCapacityRefresh(state, refreshCoaches)
            DrawStationTime()
        }
    }
}


/**
 * Small text in the secondary text colour, used for class labels, legend labels and the seats
 * caption.
 */
@Composable
fun TextGreySmall(text: String, modifier: Modifier = Modifier) {
    return Text(
        text = text,
        modifier = modifier,
        style = AppTheme.typography.small.copy(color = AppTheme.colors.textSecondary)
    )
}

/**
 * A 10 dp swatch. Padding comes before size, so the 2 dp gap sits above the coloured square, and
 * the background fills only the square.
 */
@Composable
fun LegendColor(color: Color) {
    Spacer(Modifier
        .padding(top = 2.dp)
        .size(10.dp)
        .background(color, AppTheme.shapes.small))
}

/**
 * Returns the current rotation angle for the refresh icon. While a refresh loads the angle spins
 * one turn per second without end, and once loading stops it eases on to the next full turn.
 */
@Composable
fun getRotationDegree(
    state: BraleRiaState,
    rotationStateFlag: Boolean = false
    ): Float {
    // The angle lives in remembered state. Each animation frame writes to it, which recomposes the
    // caller with the new rotation.
    var degree by remember { mutableStateOf(0f) }
    // The Animatable takes the stored angle only when it is first created. Later animations start
    // from the Animatable's own current value.
    val animatedDegree = remember { Animatable(degree) }
    // Before the flag is set, no effect is started and the stored angle, 0 at first, is returned.
    if (!rotationStateFlag) return degree

    // Keyed on state, so any change to the state cancels the running animation and starts a new
    // one from the current angle.
    LaunchedEffect(key1 = state) {
        when(state.refreshState) {
            LoadState.LOADING -> {
                // Animates to one full turn past the current angle and restarts from the start
                // angle each second. Because the start and end differ by exactly 360 degrees, each
                // restart looks the same on screen.
                animatedDegree.animateTo(
                    targetValue = degree + 360f,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 1000, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    ),
                    block = {
                        degree = value
                    }
                )
            } else -> {
                // Ends the spin on a whole turn instead of snapping back. For example, an angle of
                // 500 goes on to ceil(500 / 360) × 360 = 720, and an angle already at 720 stays
                // there.
                val toDegree = roundUpToStep(degree, 360f)
                animatedDegree.animateTo(
                    targetValue = toDegree,
                    animationSpec = tween(durationMillis = 1000, easing = LinearEasing),
                    block = {
                        degree = value
                    }
                )
            }
        }
    }
    return degree
}
