/*
 * Binds one rail service to a selectable card in a RecyclerView list. bind() is the only entry
 * point, and it runs a fixed sequence of private helpers that each set part of the card: margins,
 * times, the duration and changes chip, disruption icons, the operator logo, the availability
 * note, the price row, tags and the alert. Many helpers also return a text fragment, and bind()
 * joins these into one content description for the whole card. canBook plus an availability check
 * decide between two layouts: a priced, tagged, full-opacity card, or a dimmed card that shows an
 * unavailable reason in place of the price. The cheapestShown field carries a result from
 * buildTagText into bindTagVisibility, so tag text must be built before tag visibility is worked
 * out.
 */
package app.ticketing.servicecard

import android.graphics.PorterDuff
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.webkit.URLUtil
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.firstgreatwestern.R
import com.selridex.app.model.selvodor.Flag
import com.selridex.app.model.selvodor.Message
import com.selridex.app.model.selvodor.TicketAvailability
import com.selridex.app.model.selvodor.TicketService
import com.selridex.designcomponents.text.LogoWithTextView
import com.selridex.main.tabs.tickets.rail.selvodor.model.basket.formatPrice
import app.config2.FlavourProvider
import app.config2.ResourceProvider
import app.ui.binding2.ServiceCardViewBinding
import app.util2.DateUtils2
import app.config4.FeatureFlags
import app.basket.listeners.BasketItemListener
import logging.Logger
import theme.AttributeResolver
import app.ticketing.seatsLeftMessage
import app.ticketing.TimeFormatter
import app.ticketing.TocStatus
import app.ticketing.TocUtils
import app.ticketservice.ServiceCardViewData
import app.ui.base.BaseViewHolder
import java.text.DateFormat
import java.util.Locale
import kotlin.math.abs

/**
 * The holder keeps no row data of its own beyond cheapestShown. Each bind() call rewrites the
 * views it touches, and views are reused for different rows, so a view set in one branch of bind
 * needs setting again in the other branch.
 */
class ServiceCardViewHolder(
  private val binding: ServiceCardViewBinding,
  private val clickListener: BasketItemListener,
  private val flavourProvider: FlavourProvider,
  private val resourceProvider: ResourceProvider,
  private val configManager: FeatureFlags
) : BaseViewHolder<ServiceCardViewData>(binding.root) {

  /**
   * True when the last buildTagText call saw service.isCheapest on a supported operator.
   * bindTagVisibility reads it to pick its branch, so it only reflects the current row after
   * buildTagText has run for that row.
   */
  private var cheapestShown = false

  /**
   * Builds the label for the service tag and also sets that tag's visibility and text. When
   * isOperatorSupported is false it hides the tag, clears cheapestShown and returns an empty
   * string.
   */
  private fun buildTagText(flags: List<Flag>?, service: TicketService): String {
    if(!isOperatorSupported(service)) {
      binding.serviceTagView.visibility = View.GONE
      cheapestShown = false
      return ""
    }

    val displayFlags = mutableListOf<String>()

    // Each flag maps to at most one label. Texts containing Cheapest or Fastest collapse to that
    // bare word, and Fastest is dropped in strict mode. Texts containing Arrives or Sleeper are
    // dropped, and any other text is kept whole. A null list yields no labels.
    flags?.forEach { flag ->
      val text = flag.messageText
      when {
        text.contains("Cheapest") -> displayFlags.add("Cheapest")
        text.contains("Fastest") && !flavourProvider.isStrictMode() -> displayFlags.add("Fastest")
        text.contains("Arrives") ||
            text.contains("Sleeper") -> {
        } // skip
        else -> displayFlags.add(text)
      }
    }

    // Leading flag: Cheapest first, then Fastest, else the first one
    val cheapestForPromoApplied = displayFlags.firstOrNull { it.contains("Cheapest") }
      ?: displayFlags.firstOrNull { it.contains("Fastest") }
      ?: displayFlags.firstOrNull()
    // count tracks how many labels are in combinedText. The loop below stops adding once count
    // reaches 3, so the leading label plus at most two others appear.
    var combinedText = ""
    var count = 0
    if (cheapestForPromoApplied != null) {
      combinedText = cheapestForPromoApplied
      count = 1
    }

    // Remove duplicates (same text repeated) while preserving order for remaining items
    val uniqueDisplayFlags = displayFlags.map { it.trim() to it }
      .distinctBy { it.first.lowercase(Locale.UK) }
      .map { it.second }

    // Build combinedText: leading flag first, then the rest (max 3 total)

    if (!flavourProvider.isStrictMode()) {
      // Duplicates were already removed by trimmed, lower-cased text. The separator depends on a
      // label's index in uniqueDisplayFlags: the last entry or index 2 gets " & " and the others
      // get ", ", and the leading label is skipped wherever it sits. Example with flags Fastest
      // route, Cheapest fare and Off-peak: the leading label is Cheapest, index 0 adds ",
      // Fastest", index 1 is skipped, and index 2 adds " & Off-peak", giving Cheapest, Fastest &
      // Off-peak. In strict mode this loop is skipped and only the leading label remains.
      uniqueDisplayFlags.forEachIndexed { index, s ->
        if (index == uniqueDisplayFlags.size - 1 || index == 2) {
          if (cheapestForPromoApplied != s && count < 3) {
            combinedText += " & $s"
            count++
          }
        } else {
          if (cheapestForPromoApplied != s && count < 3) {
            combinedText += ", $s"
            count++
          }
        }
      }
    }

    // Visibility follows service.isCheapest alone, so a service that is not the cheapest keeps its
    // tag hidden even when combinedText is non-empty.
    binding.serviceTagView.visibility = if (service.isCheapest) View.VISIBLE else View.GONE
    binding.serviceTagView.setText(combinedText)
    //We need cheapest text to check in promo
    if (service.isCheapest) {
      cheapestShown = true
    } else {
      cheapestShown = false
    }

    // The returned label becomes the first part of the card's content description in bind.
    return combinedText
  }

  /**
   * Picks the reason shown in place of a price on a card that cannot be booked, writes it as the
   * price subtitle via bindTitle, and returns it for the content description. The order of checks
   * matters. An outbound card reads departing soon, then a departed service reads already
   * departed, then an online-purchasable non-single card without cheapest fares reads no tickets
   * available. Everything else reads sold out, and that includes availability None.
   */
  private fun bindSoldOutText(data: ServiceCardViewData): String {
    val res = itemView.context
    var availabilityText: Int? = null
    // Availability is compared by equality with a newly built None instance.
    if (data.service.ticketAvailability != TicketAvailability.None()) {
      if (data.isOutbound) {
        availabilityText = R.string.select_service_card_departing_soon
      } else if (isServiceDeparted(data.service)) {
        availabilityText = R.string.select_service_card_already_departed
      } else if (data.service.canPurchaseOnline && !data.isSingle) {
        availabilityText = if (data.service.cheapestFares != null) {
          null
        } else {
          R.string.select_service_card_no_tickets_available
        }
      } else {
        availabilityText = R.string.select_service_card_tickets_sold_out
      }
    } else {
      availabilityText = R.string.select_service_card_tickets_sold_out
    }
    // bindTitle receives an empty string rather than null, so the subtitle text is always
    // replaced, and it is shown whenever the discount indicator feature flag is on.
    bindTitle(
      availabilityText?.let {
        res.getString(it)
      } ?: "", false
    )
    return availabilityText?.let {
      res.getString(it)
    } ?: ""
  }

  /**
   * Sets the card's vertical spacing from two flags. isHighlighted gives the first-in-section top
   * margin and isExpanded gives the last-in-section bottom margin; otherwise both sides use the
   * shared vertical margin.
   */
  private fun bindMargins(data: ServiceCardViewData) {
    // The cast requires the container's layout params to be RecyclerView.LayoutParams; any other
    // type throws ClassCastException.
    val params =
      binding.container.layoutParams as RecyclerView.LayoutParams
    val context = binding.container.context

    // getDimension returns pixels as a Float, and toInt truncates, so 12.8 becomes 12.
    val topMargin = if (data.isHighlighted) {
      context.resources.getDimension(R.dimen.ticket_purchase_card_first_in_section_top_margin)
    } else {
      context.resources.getDimension(R.dimen.ticket_purchase_card_vertical_margin_update)
    }.toInt()

    val bottomMargin = if (data.isExpanded) {
      context.resources.getDimension(R.dimen.ticket_purchase_card_last_in_section_bottom_margin)
    } else {
      context.resources.getDimension(R.dimen.ticket_purchase_card_vertical_margin_update)
    }.toInt()

    params.setMargins(
      0,
      topMargin,
      0,
      bottomMargin
    )
    // Reassigning layoutParams is what applies the new margins, because setLayoutParams requests a
    // new layout.
    binding.container.layoutParams = params
  }

  /**
   * Builds the visible text for the changes chip: the total journey duration from the service's
   * own departure and arrival times, then a comma, then either the number of changes with a change
   * word or the direct label. Example: changes 2 gives the duration, 2 and the plural string;
   * changes 1 uses the singular string; changes 0 gives only the direct label.
   */
  private fun buildTimeAndChangesText(data: ServiceCardViewData): String {
    val res = itemView.context

    return StringBuilder().apply {
      val journeyTime = DateUtils2.secondsBetween(
        data.service.departureTime,
        data.service.arrivalTime
      )
      append(TimeFormatter.formatDurationWithHours(journeyTime))
      append(", ")
      val changes = data.service.changes
      if (changes != 0) {

        append(changes)
        append(" ")
        // Only values above 1 pick the plural string, so any other non-zero count uses the
        // singular one.
        val changesString = if (changes > 1)
          R.string.select_service_card_changes_update
        else
          R.string.select_service_card_change

        append(res.getString(changesString))
      } else {
        append(res.getString(R.string.select_service_card_direct_update))
      }
    }.toString()
  }

  /**
   * Builds the duration and changes summary from the legs rather than from the service totals;
   * bind uses it for the chip text and the content description. It returns null when there are no
   * legs, or when the first departure or the last arrival is empty, since the duration needs both
   * ends.
   */
  private fun buildRouteSummary(service: TicketService, formatLong: Boolean): String? {
    val legs = service.legs.orEmpty()

    if (legs.isEmpty() ||
      legs.first().departureTime.isEmpty() ||
      legs.last().arrivalTime.isEmpty()
    ) {
      return null
    }

    // formatLong selects the longer duration wording; bind passes true.
    val journeyTime = if (formatLong) {
      TimeFormatter.formatLongDurationContent(
        DateUtils2.secondsBetween(
          legs.first().departureTime,
          legs.last().arrivalTime
        )
      )
    } else {
      TimeFormatter.formatDurationWithHours(
        DateUtils2.secondsBetween(
          legs.first().departureTime,
          legs.last().arrivalTime
        )
      )
    }

    // Changes are counted as legs minus one. Three legs give 2 and use the quantity string for 2,
    // while a single leg gives the direct label.
    val changes = legs.size - 1
    val changesString = if (changes == 0) {
      resourceProvider.getString(R.string.ticket_details_route_direct)
    } else {
      resourceProvider.getQuantityString(R.plurals.route_changes, changes, changes)
    }

    return "$journeyTime, $changesString"
  }

  /**
   * In strict mode, at least one operator name must be recognised by TocUtils; outside strict mode
   * every service passes.
   */
  private fun isOperatorSupported(service: TicketService): Boolean =
    service.operators.any { TocUtils.isTocName(it, itemView.context) } || !flavourProvider.isStrictMode()


  /**
   * A service counts as departed if its message text equals the localised already-departed string,
   * or if isDeparted() is true.
   */
  private fun isServiceDeparted(service: TicketService): Boolean =
    service.message?.messageText == itemView.context.getString(R.string.service_already_departed)
        || service.isDeparted()

  /**
   * A card is bookable only when all five conditions hold: not outbound, purchasable online, not
   * departed, not single, and cheapest fares present. bind additionally requires availability
   * other than None.
   */
  private fun canBook(data: ServiceCardViewData): Boolean =
    !data.isOutbound && data.service.canPurchaseOnline && !isServiceDeparted(data.service) && !data.isSingle && data.service.cheapestFares != null

  /**
   * Enabling only restores the ripple foreground, because bind attaches click listeners
   * beforehand. Disabling removes the ripple and clears the container and changes-view listeners
   * that bind may have just set, so those areas stop reacting to taps.
   */
  private fun setCardEnabled(enabled: Boolean) {
    binding.serviceChangesView.setChipEnabled(enabled)
    if (enabled) {
      val d = ContextCompat.getDrawable(
        itemView.context,
        R.drawable.selectable_card_foreground_ripple
      )
      // If the ripple drawable cannot be resolved, the previous foreground is left in place.
      if (d != null) {
        binding.rippleContainer.foreground = d
      }
    } else {
      binding.rippleContainer.foreground = null
      binding.container.setOnClickListener(null)
      binding.serviceChangesView.setOnClickListener(null)
    }
  }

  /**
   * Only the timing view and the operator logo view are faded. bind passes 1.0 for bookable cards
   * and 0.5 otherwise.
   */
  private fun setContentAlpha(alpha: Float) {
    binding.serviceTimingView.alpha = alpha
    binding.serviceLogoView.alpha = alpha
  }

  /**
   * The chip shows changeText, but its accessibility descriptions get only the disruption part
   * with a leading comma, or an empty string when there is no disruption. The same description
   * goes to the view, its chip and the chip's close icon.
   */
  private fun setChangesDescription(changeText: String, disruptionText: String) {
    val sb = StringBuilder()
    if (disruptionText.isNotEmpty()) {
      sb.append(", ").append(disruptionText)
    }
    binding.serviceChangesView.setChangesText(changeText)
    binding.serviceChangesView.contentDescription = sb.toString()
    binding.serviceChangesView.binding.chip.contentDescription = sb.toString()
    binding.serviceChangesView.setCloseIconContentDescription(sb.toString())
  }

  /**
   * Chooses the disruption icon and tint for both the changes view and the chip. It returns a
   * disruption phrase for accessibility whenever any icon is shown.
   */
  private fun bindDisruption(data: ServiceCardViewData): String {
    val res = itemView.context
    // isSwrOnly is checked before isHull and isSwr, and both Swr checks give the same drawable.
    // Any other flavour gets the Gwr icon.
    val overtakenDrawable = when {
      flavourProvider.isGwr() -> R.drawable.ic_overtaken_gwr
      flavourProvider.isSwrOnly() -> R.drawable.ic_overtaken_swr
      flavourProvider.isHull() -> R.drawable.ic_overtaken_hull
      flavourProvider.isSwr() -> R.drawable.ic_overtaken_swr
      else -> R.drawable.ic_overtaken_gwr
    }

    // && binds tighter than ||, so the first branch runs for every single card and for disrupted
    // overtaken journeys. Non-single cards without the disruption flag get one of three results:
    // no icon with the overtaken marker, the bus icon, or no icon with the leading colour. The
    // last branch covers disrupted journeys that are not overtaken. Example: a non-single bus
    // service with no disruption gets ic_bus_replacement and the delayed tint.
    var (iconId, tintAttribute) =
      if (data.isSingle || data.service.shouldDisplayDisruptionIcon() && data.service.isOverTakenJourney) {
        Pair(
          R.drawable.ic_disruption,
          AttributeResolver.resolveAttribute(res, R.attr.contentDelayed)
        )
          .also {
            binding.chip.setIconsVisibility(isOvertakenVisible = true, isDisruptionVisible = true)
          }
      } else if (!data.isSingle && !data.service.shouldDisplayDisruptionIcon()) {
        if (data.service.isOverTakenJourney) {
          Pair(null, AttributeResolver.resolveAttribute(res, R.attr.contentDelayed)).also {
            binding.chip.setIconsVisibility(isOvertakenVisible = true, isDisruptionVisible = false)
          }
        } else if (data.service.isBus) {
          Pair(
              R.drawable.ic_bus_replacement,
              AttributeResolver.resolveAttribute(res, R.attr.contentDelayed)
            ).also {
              binding.chip.setIconsVisibility(isOvertakenVisible = false, isDisruptionVisible = false)
            }
        } else {
          Pair(null, AttributeResolver.resolveAttribute(res, R.attr.contentLeading)).also {
            binding.chip.setIconsVisibility(isOvertakenVisible = false, isDisruptionVisible = false)
          }
        }
      } else {
        Pair(
          R.drawable.ic_disruption,
          AttributeResolver.resolveAttribute(res, R.attr.contentDelayed)
        ).also {
          binding.chip.setIconsVisibility(isOvertakenVisible = false, isDisruptionVisible = true)
        }
      }

    // The icon slot is shown only when a drawable was chosen above.
    binding.serviceChangesView.setChipIconVisibility(iconId != null)

    iconId?.apply {
      binding.serviceChangesView.setChipIconDrawableRes(this)
      binding.chip.setDisruptionIcon(this)
    }

    // The tint is a resolved theme attribute value. It is applied to both icons and also to the
    // changes text colour.
    binding.serviceChangesView.setChipIconTint(tintAttribute)
    binding.chip.setChipIconTint(tintAttribute)
    binding.chip.setOvertakenIcon(overtakenDrawable)

    binding.serviceChangesView.setChangesTextColor(tintAttribute)
    // A bus replacement icon counts here as well, so it also produces the disruption phrase.
    val disruptionText = iconId?.let {
      res.getString(R.string.content_description_with_disruption)
    } ?: ""
    return disruptionText
  }

  /**
   * Shows departure and arrival in London time using the alternate 24-hour format. It returns a
   * departing phrase and an arriving phrase, joined by a comma, for the content description.
   */
  private fun bindTiming(data: ServiceCardViewData): String {
    val res = itemView.context
    val arrivalStation = data.service.arrivalLocation
    val defaultTime24Style: DateFormat = DateUtils2.time24Alt
    val arrivalTime =
      SpannableString(
        DateUtils2.convertToLondonTime(
          data.service.arrivalTime,
          defaultTime24Style
        )
      )
    val departureTime =
      SpannableString(
        DateUtils2.convertToLondonTime(
          data.service.departureTime,
          defaultTime24Style
        )
      )
    binding.serviceTimingView.setArrivalTime(arrivalTime)
    binding.serviceTimingView.setDepartureTime(departureTime)
    val timingContentDescription =
      StringBuilder().apply {
        append(res.getString(R.string.content_description_departing, departureTime))
          .append(",")
          .append(
            res.getString(
              R.string.content_description_arriving,
              arrivalTime
            )
          )
      }

    // Arrival station and platform are hidden here. The station text below is set even so, and a
    // null arrival location leaves the earlier text in place.
    binding.serviceTimingView.setArrivalStationVisibility(false)
    binding.serviceTimingView.setPlatformVisibility(false)
    arrivalStation?.let {
      binding.serviceTimingView.setArrivalStation(
        res.getString(
          R.string.select_service_card_train_to_station,
          it
        ))
    }
    return timingContentDescription.toString()
  }


  /**
   * Shows the service message as an alert unless it is null, empty or contains Tap to book.
   * Returns the text shown, or an empty string when the alert is hidden.
   */
  private fun bindAlertMessage(message: Message?): String {
    val text = message?.messageText
    val shouldShow = !text.isNullOrEmpty() &&
        !text.contains("Tap to book")
    binding.serviceAlertMessage.isVisible = shouldShow
    var messageText = ""
    if (shouldShow && message?.messageText != null) {
      // seatsLeftMessage may return reworded seats-left text; when it returns null, the raw
      // message text is shown.
      messageText =
        seatsLeftMessage(message?.messageText.orEmpty(), resourceProvider)
          ?: message?.messageText.orEmpty()
      binding.serviceAlertMessage.setMessageText(messageText )
      // A valid link URL makes the alert clickable, with a ripple and an external-browser icon.
      // Otherwise the alert shows a clock icon and is not clickable. The tap handler itself is
      // attached in bind.
      if (!TextUtils.isEmpty(message?.linkUrl) && URLUtil.isValidUrl(message?.linkUrl!!)
      ) {
        binding.serviceAlertMessage.background = ContextCompat.getDrawable(
          binding.serviceAlertMessage.context, R.drawable.selectable_item_ripple_transparent
        )
        binding.serviceAlertMessage.setIcon(R.drawable.ic_exit_to_browser)
        binding.serviceAlertMessage.isClickable = true
      } else {
        //hide rippleEffect if none of browser link
        binding.serviceAlertMessage.background = null
        binding.serviceAlertMessage.setIcon(R.drawable.ic_clock_solid)
        binding.serviceAlertMessage.isClickable = false
      }
    }
    return messageText
  }

  /**
   * With a promo applied, the plain price row is hidden and the strike-through row shows the
   * absolute base and cheapest prices; shouldShow and price are then unused. Otherwise the plain
   * row shows price, and its title and chevron visibility follow shouldShow.
   */
  private fun bindPriceRow(shouldShow: Boolean, price: String, service: TicketService?) {
    // Handle promo pricing display first
    if (service?.isPromoApplied == true) {
      binding.servicePriceView.visibility = View.GONE
      binding.servicePriceViewStrikeThrough.visibility = View.VISIBLE

      binding.servicePriceViewStrikeThrough.setBasePrice(
        abs(service.baseCheapestPrice).formatPrice()
      )

      binding.servicePriceViewStrikeThrough.setDiscountedPrice(
        abs(service.cheapestPrice).formatPrice()
      )
    } else {
      // Regular price display
      binding.servicePriceView.visibility = View.VISIBLE
      binding.servicePriceViewStrikeThrough.visibility = View.GONE
      binding.servicePriceView.apply {
        setTitle(price)
        setTitleVisibility(shouldShow)
        setChevronVisibility(shouldShow)
      }
    }
  }

  /**
   * The subtitle wording prefers the promo text, then the refund text for a negative total, then
   * the fallback text. It is visible only for promo services while the discount indicator flag is
   * on, or for refunds. Example: price -7.5 with no promo shows the refund suffix, while price 10
   * with no promo sets the fallback text but hides it.
   */
  private fun bindPriceSubtitle(
    data: ServiceCardViewData,
    price: Double,
    enableStrikeThrough: Boolean
  ) {
    val showRefundText = price < 0
    binding.servicePriceView.apply {
      setSubTitle(resources.getString(
        when {
          data.service.hasPromoService -> R.string.select_service_card_promo_applied
          showRefundText -> R.string.select_service_card_refund_suffix
          else -> R.string.fare_price_subtext_fallback
        }
      ))
      setSubTitleVisibility((data.service.hasPromoService && configManager.isDiscountIndicatorEnabled()) || showRefundText)
      setStrikeThrough(enableStrikeThrough)
    }
  }

  /**
   * A null title keeps the existing subtitle text and hides it. Any non-null title, even an empty
   * one, is shown when the discount indicator flag is on.
   */
  private fun bindTitle(title: String?, enableStrikeThrough: Boolean) {
    binding.servicePriceView.apply {
      title?.let { setSubTitle(title) }
      setSubTitleVisibility(title != null && configManager.isDiscountIndicatorEnabled())
      setStrikeThrough(enableStrikeThrough)
    }
  }

  /**
   * The garvoria tag is treated as applied only in the GWR flavour. The when branches cover
   * combinations of garvoria, promo and cheapestShown, and anything not matched falls to else.
   */
  private fun bindTagVisibility(service: TicketService) {
    // The discount percentage is written to both the inline discount tag and the second-row
    // discount tag before deciding which of them shows.
    val isGarvoriaApplied = service.isGarvoriaApplied && flavourProvider.isGwr()
    binding.discountTagView.setDiscountedText(service.discountPercentage)
    binding.discountSecondRow.setDiscountedText(service.discountPercentage)
    when {

      isGarvoriaApplied && service.isPromoApplied && cheapestShown -> {
        // This reads the text that buildTagText just placed in the service tag. When that text
        // contains both words tested here, the discount moves to its own second row.
        if (binding.serviceTagView.binding.text.text.contains("Cheapest", ignoreCase = true) &&
          binding.serviceTagView.binding.text.text.contains(
            "GroupSave",
            ignoreCase = true
          )
        ) {
          // ✅ Show garvoria, service tag, no promo
          binding.garvoriaTagView.isVisible = true
          binding.serviceTagView.isVisible = true
          binding.discountTagView.isVisible = false
          binding.serviceTagView.binding.trailingIcon.isVisible = true
          binding.serviceTagView.binding.leadingIcon.isVisible = false
          binding.discountTagView.binding.tagBackground.isVisible = false
          binding.garvoriaTagView.binding.tagBackground.isVisible = false
          binding.serviceTagView.binding.background.isVisible = true
          binding.discountSecondRow.isVisible = true

        } else {
          // ✅ Show garvoria, service, and discount
          binding.garvoriaTagView.isVisible = true
          binding.serviceTagView.isVisible = true
          binding.discountTagView.isVisible = true

          binding.serviceTagView.binding.leadingIcon.isVisible = true
          binding.serviceTagView.binding.trailingIcon.isVisible = false

          binding.discountTagView.binding.leadingIcon.isVisible = true

          binding.garvoriaTagView.binding.tagBackground.isVisible = false

          binding.discountTagView.binding.tagBackground.isVisible = false
          binding.discountSecondRow.isVisible = false
        }
      }

      isGarvoriaApplied && service.isPromoApplied && !cheapestShown -> {
        // ✅ Show garvoria and discount, hide service tag
        binding.garvoriaTagView.isVisible = true
        binding.serviceTagView.isVisible = false
        binding.discountTagView.isVisible = true

        binding.discountTagView.binding.leadingIcon.isVisible = true

        binding.garvoriaTagView.binding.tagBackground.isVisible = false

        binding.discountTagView.binding.tagBackground.isVisible = true
        binding.discountSecondRow.isVisible = false
      }

      isGarvoriaApplied && !service.isPromoApplied && cheapestShown -> {
        // ✅ Show garvoria, service tag, no promo
        binding.garvoriaTagView.isVisible = true
        binding.serviceTagView.isVisible = true
        binding.discountTagView.isVisible = false
        binding.serviceTagView.binding.trailingIcon.isVisible = true
        binding.serviceTagView.binding.leadingIcon.isVisible = false
        binding.discountTagView.binding.tagBackground.isVisible = false
        binding.garvoriaTagView.binding.tagBackground.isVisible = false
        binding.serviceTagView.binding.background.isVisible = true

        binding.discountSecondRow.isVisible = false
      }

      !isGarvoriaApplied && service.isPromoApplied && cheapestShown -> {
        // ✅ Show service tag and promo, no garvoria
        binding.garvoriaTagView.isVisible = false
        binding.serviceTagView.isVisible = true
        binding.discountTagView.isVisible = true

        binding.serviceTagView.binding.leadingIcon.isVisible = true
        binding.serviceTagView.binding.trailingIcon.isVisible = false

        binding.discountTagView.binding.leadingIcon.isVisible = false

        binding.garvoriaTagView.binding.tagBackground.isVisible = false

        binding.discountTagView.binding.tagBackground.isVisible = false
        binding.serviceTagView.binding.background.isVisible = true
        binding.discountSecondRow.isVisible = false
      }

      // None of the three conditions applies, so all three tags, their icons and the second
      // discount row are hidden.
      !isGarvoriaApplied && !service.isPromoApplied && !cheapestShown -> {
        // ✅ Hide all
        binding.garvoriaTagView.isVisible = false
        binding.serviceTagView.isVisible = false
        binding.discountTagView.isVisible = false

        binding.serviceTagView.binding.trailingIcon.isVisible = false
        binding.serviceTagView.binding.leadingIcon.isVisible = false
        binding.discountTagView.binding.leadingIcon.isVisible = false
        binding.garvoriaTagView.binding.leadingIcon.isVisible = false
        binding.discountSecondRow.isVisible = false
      }

      else -> {
        // ✅ Default behavior - show based on actual state
        binding.garvoriaTagView.isVisible = isGarvoriaApplied
        // The else branch catches the three combinations not matched above: garvoria alone, promo
        // alone without the cheapest tag, and cheapest alone. Each view then shows only when its
        // own condition is true, and every icon is hidden.
        binding.serviceTagView.isVisible = cheapestShown
        binding.discountTagView.isVisible = service.isPromoApplied

        binding.serviceTagView.binding.trailingIcon.isVisible = false
        binding.serviceTagView.binding.leadingIcon.isVisible = false
        binding.discountTagView.binding.leadingIcon.isVisible = false
        binding.garvoriaTagView.binding.leadingIcon.isVisible = false

        // These use the raw isGarvoriaApplied, not the GWR-gated value, so outside GWR the nose
        // can show while the garvoria tag is hidden.
        binding.garvoriaTagView.binding.tagBackground.isVisible = service.isGarvoriaApplied
        binding.discountTagView.binding.tagBackground.isVisible = service.isPromoApplied
        binding.serviceTagView.binding.background.isVisible = cheapestShown
        binding.discountSecondRow.isVisible = false
      }
    }
  }


  /**
   * Sets the operator logo or operator name and returns a travelling-on phrase for accessibility.
   * A sold-out service gets the faded logo.
   */
  private fun bindOperator(data: ServiceCardViewData): String {
    val operatorNames = StringBuilder()
    val res = itemView.context
    val operatorLogoView: LogoWithTextView = binding.serviceLogoView
    if (data.service.soldOut) {
      operatorLogoView.setLogo(R.drawable.ic_toc_ticket_faded)
    } else {
      operatorLogoView.setLogo(R.drawable.ic_toc_ticket_logo)
    }
    val tocList: List<String> = data.service.operators
    // TocUtils sorts the operator list into this operator only, this operator plus others, or
    // others only. Any other status hides both the logo and the text, and logs the service.
    val tocStatus = TocUtils.getTocStatus(tocList, res)

    when (tocStatus) {
      TocStatus.EXCLUSIVELY_CURRENT_TOC -> {
        operatorLogoView.setLogoVisibility(true)
        operatorLogoView.setTextVisibility(false)
        operatorNames.append(res.getString(R.string.toc_long_name))
      }

      TocStatus.CURRENT_TOC_PLUS_OTHERS -> {
        operatorLogoView.setLogoVisibility(true)
        operatorLogoView.setTextVisibility(true)

        val tocLongName = res.getString(R.string.toc_long_name)
        // Other operators are counted by distinct name after removing the names TocUtils
        // recognises. Operators [current, A, A, B] give 2, which is used for both the spoken
        // plural and the visible count.
        val tocListWithValues = tocList.filterNot { tocName -> TocUtils.isTocName(tocName, res) }
        val nonTocQuantity = tocListWithValues.distinct().size
        val tocsAsHumanCommand: String = operatorLogoView.resources.getQuantityString(
          R.plurals.content_description_tocs_plurals, nonTocQuantity, nonTocQuantity
        )
        operatorNames.append(
          res.getString(
            R.string.content_description_toc_plus_other, tocLongName, tocsAsHumanCommand
          )
        )

        val operatorVisualTextFormat: String = res.getString(
          R.string.service_operator_multiple_after_currentToc,
          nonTocQuantity
        )
        operatorLogoView.setText(operatorVisualTextFormat)
      }

      TocStatus.NOT_CURRENT_TOC -> {
        when {
          // When sold out, the faded logo is shown in place of the name text.
          data.service.soldOut -> {
            operatorLogoView.setLogoVisibility(true)
            operatorLogoView.setTextVisibility(false)
          }

          else -> {
            operatorLogoView.setLogoVisibility(false)
            operatorLogoView.setTextVisibility(true)
          }
        }

        // More than one distinct name shows a generic multiple-operators label; otherwise the
        // first name is both shown and spoken.
        if (tocList.distinct().size > 1) {
          operatorNames.append(
            res.getString(R.string.service_operator_multiple)
          )
          val operatorLabel: String = res.getString(R.string.service_operator_multiple)
          operatorLogoView.setText(operatorLabel)
        } else {
          operatorNames.append(tocList.first())
          operatorLogoView.setText(tocList.first())
        }
      }

      else -> {
        operatorLogoView.setLogoVisibility(false)
        operatorLogoView.setTextVisibility(false)
        Logger.log("Service had no train operating companies to verify against, hidden operator views. (${data.service})")
      }
    }
    // In the unknown-status branch operatorNames stays empty, so the phrase is formatted with an
    // empty string.
    val operatorNamesString = res.getString(
      R.string.content_description_travelling_on, operatorNames.toString()
    )
    return operatorNamesString
  }

  /**
   * A null value hides the note; an empty string still shows it, with no text.
   */
  private fun bindAvailabilityInfo(availabilityInfo: String?) {
    availabilityInfo?.let {
      binding.availabilityInfo.setMessageText(it)
      binding.availabilityInfo.visibility = View.VISIBLE
    } ?: run {
      binding.availabilityInfo.visibility = View.GONE
    }
  }

  /**
   * Runs the helpers in a fixed order and collects their returned phrases. buildTagText must run
   * before bindTagVisibility because of cheapestShown. The sold-out styling runs before the
   * bookable check, so setCardEnabled(false) can clear the listeners set there.
   */
  override fun bind(data: ServiceCardViewData) {
    val departureTime: String
    val durationAndChanges: String
    val totalContentDescription = java.lang.StringBuilder()
    bindMargins(data)
    departureTime = bindTiming(data)
    durationAndChanges = buildTimeAndChangesText(data)
    val disruptionText = bindDisruption(data)
    setChangesDescription(durationAndChanges, disruptionText)
    val disruptionDescription =
      if (disruptionText.isNotEmpty()) ", $disruptionText" else ""
    val operatorNamesString = bindOperator(data)
    // canPurchase repeats the availability test from bindSoldOutText and, together with canBook,
    // gates the priced layout.
    val canPurchase =
      data.service.ticketAvailability != TicketAvailability.None()
    // orEmpty applies only to the content description; the view receives the nullable value, so a
    // null hides it.
    val availabilityInfo = data.service.ticketAvailabilityInfo.orEmpty()
    bindAvailabilityInfo(data.service.ticketAvailabilityInfo)

    var priceText: String
    val combinedText: String
    var alertText: String
    // The sold-out styling greys text and icons, hides the discount tag and the service tag parts,
    // shows the unavailable message and removes tap handlers. The else branch restores black text,
    // shows the tag parts and attaches listener callbacks, so a reused card is reset either way.
    if (data.service.soldOut) {
      val color = ContextCompat.getColor(binding.root.context, R.color.gray)
      binding.servicePriceView.binding.chevronIcon.setColorFilter(
        color, PorterDuff.Mode.SRC_IN
      )
      binding.serviceChangesView.binding.chip.setCloseIconResource(R.drawable.ic_chip_arrow_down)
      binding.serviceChangesView.binding.chip.setCloseIconTintResource(R.color.gray)
      binding.discountTagView.visibility = View.GONE
      binding.serviceTagView.binding.background.visibility = View.GONE
      binding.serviceTagView.binding.text.visibility = View.GONE
      binding.serviceSoldOut.visibility = View.VISIBLE
      binding.serviceSoldOut.binding.text.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.test_gray
        )
      )
      binding.serviceChangesView.binding.chip.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.gray
        )
      )

      binding.serviceTimingView.binding.amount.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.gray
        )
      )
      binding.serviceTimingView.binding.subtitle.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.gray
        )
      )
      binding.serviceLogoView.binding.text.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.gray
        )
      )
      binding.servicePriceView.binding.title.setTextColor(
        ContextCompat.getColor(
          binding.root.context,
          R.color.gray
        )
      )
      // toString turns a null unavailableMessage into the text null.
      binding.serviceSoldOut.setText(data.service.unavailableMessage.toString())
      binding.container.setOnClickListener(null)
      // An empty lambda is passed here rather than null, so taps on the changes view do nothing.
      binding.serviceChangesView.setChangesOnClickListener {}
      binding.chip.binding.card.setOnClickListener(null)
      binding.serviceAlertMessage.setOnClickListener(null)
    } else {
      binding.serviceTagView.binding.background.visibility = View.VISIBLE
      binding.serviceTagView.binding.text.visibility = View.VISIBLE
      binding.serviceSoldOut.visibility = View.GONE
      binding.serviceChangesView.binding.chip.setTextColor(
        binding.root.context.resources.getColor(
          R.color.black
        )
      )
      binding.serviceTimingView.binding.amount.setTextColor(
        binding.root.context.resources.getColor(
          R.color.black
        )
      )
      binding.serviceTimingView.binding.subtitle.setTextColor(
        binding.root.context.resources.getColor(
          R.color.black
        )
      )
      binding.serviceLogoView.binding.text.setTextColor(
        binding.root.context.resources.getColor(
          R.color.black
        )
      )

      binding.servicePriceView.binding.title.setTextColor(
        binding.root.context.resources.getColor(
          R.color.black
        )
      )
      binding.container.setOnClickListener {
        clickListener.onServiceSelected(data)
      }
      binding.serviceChangesView.setChangesOnClickListener {
        clickListener.onChangesClicked(data)
      }
      binding.chip.binding.card.setOnClickListener {
        clickListener.onChangesClicked(data)
      }
      binding.serviceAlertMessage.setOnClickListener {
        clickListener.onAlertClicked(data)
      }
    }
    if (canBook(data) && canPurchase) {
      setCardEnabled(true)
      var price = 0.0
      // The price is the sum of getDisplayPrice over all cheapest fares. Example: fares of 12.50
      // and -20.00 sum to -7.50, priceString formats 7.50, and priceText appends the refund word
      // for the description.
      data.service.cheapestFares?.forEach { fare ->
        price += fare.getDisplayPrice()
      }
      val priceString = abs(price).formatPrice()
      priceText = if (price < 0) {
        "$priceString refund"
      } else {
        priceString
      }
      // The row shows the unsigned priceString; a negative total is shown only through the refund
      // subtitle.
      bindPriceRow(true, priceString, data.service)
      bindPriceSubtitle(data, price, false)
      buildTagText(data.service.ticketFlags,data.service)
      bindTagVisibility(data.service)
      // buildTagText runs twice with the same inputs. The earlier call sets cheapestShown for
      // bindTagVisibility, and this call supplies combinedText for the description.
      combinedText= buildTagText(data.service.ticketFlags,data.service)
      alertText = bindAlertMessage(data.service.message)
      // An alert made of a lone full stop is treated as empty.
      if (alertText == ".") {
        alertText = ""
      }
      setContentAlpha(1.0f)
    } else {
      setCardEnabled(false)
      // Passing a null service takes the regular price branch, which shows the plain row with an
      // empty, hidden title.
      bindPriceRow(false, "", null) // Hide all regular price rows
      // The unavailable reason takes the place of the price in the content description.
      priceText = bindSoldOutText(data)
      binding.serviceAlertMessage.isVisible = false
      binding.serviceTagView.isVisible = false
      binding.discountTagView.isVisible = false
      setContentAlpha(0.5f)
      alertText = ""
      combinedText = ""
    }
    // toString turns a null summary into the text null, which then goes to the description, the
    // chip content description and the chip text.
    val availableDetails = buildRouteSummary(data.service, true).toString()

    // The description reads: tag label, departure and arrival times, route summary, operators,
    // price or reason with any alert, then the availability note. Each part except the last is
    // followed by a full stop, and empty parts still leave their separators.
    totalContentDescription.also { sb ->
      sb.append(combinedText)
        .append(". ")
        .append(departureTime)
        .append(". ")
        .append(availableDetails)
        .append(". ")
        .append(operatorNamesString)
        .append(". ")
        .append(priceText)
        .append(" ")
        .append(alertText)
        .append(". ")
        .append(availabilityInfo)
        .append("")
    }


    binding.container.contentDescription = totalContentDescription.toString()
    binding.serviceChangesView.setChipContentDescription(availableDetails)
    binding.chip.setText(availableDetails)

  }
}
