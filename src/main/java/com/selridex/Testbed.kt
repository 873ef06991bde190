/*
 * Hosts a screen that fills design-system widgets with sample text, spans and images and wires
 * each one to a handler, most of which just show a short toast. onCreate must inflate the binding
 * first, because every setup helper and handler reaches the views through that one shared field.
 * The setup helpers run after the binding is inflated, and each handler is a private method that
 * is handed the activity itself. Two handlers swap visibility between the content layout and the
 * empty-list view, so one of them is always visible after either runs.
 */
package com.selridex

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.firstgreatwestern.R
import com.selridex.designcomponents.headers.SubHeaderCheckboxView
import com.selridex.designcomponents.listview.ListItemSmallView
import com.selridex.designcomponents.text.MessagingBanner

import themes.ThemeUtils

import databinding.ActivityTestbedBinding

class Testbed : AppCompatActivity() {
    /**
     * Assigned in onCreate; any use before that throws UninitializedPropertyAccessException, so
     * the setup helpers must not run earlier.
     */
    lateinit var binding: ActivityTestbedBinding

    /**
     * The three callbacks pass the segment's view id through getChoiceLabel, so an id that is not
     * one of the three choices is shown as "UNDEFINED".
     */
    private fun setupSegmentedControl() {
        binding.segmentedControl.invoke {
            onChecked { segment ->
                showToast(getChoiceLabel(segment.id) + " checked!")
            }
            onUnchecked { segment ->
                showToast(getChoiceLabel(segment.id) + " unchecked!")
            }
            onRechecked { segment ->
                showToast(getChoiceLabel(segment.id) + " rechecked!")
            }
        }

        // Unlike the callbacks, this button reads the checked id at click time instead of reacting
        // to a change.
        binding.checkedSegmentButton.setOnClickListener { onSegmentedClick(this, it) }
    }

    private fun setupPromoBanners() {
        run {
            // The price is appended after the prefix so its start and end offsets can be taken
            // from the builder's length: "Upgrade from " is 13 chars, so bold covers 13 to 19.
            val text = SpannableStringBuilder("Upgrade from ")
            val toPriceStyle = StyleSpan(Typeface.BOLD)
            var startPos = text.length
            text.append("\u00a312.40")
            // The exclusive end stops text appended later from growing the bold span.
            text.setSpan(toPriceStyle, startPos, text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.upgradeBanner.setActionText(text)
        }
        binding.upgradeBanner.setOnClickListener { onBannerClick(this, it) }
        run {
            // Same pattern as the upgrade banner: "From " is 5 chars, so bold covers offsets 5 to
            // 11.
            val text = SpannableStringBuilder("From ")
            val toPriceStyle = StyleSpan(Typeface.BOLD)
            var startPos = text.length
            text.append("\u00a330.00")
            text.setSpan(toPriceStyle, startPos, text.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            binding.promoBanner.setActionText(text)
        }
        binding.promoBanner.setOnClickListener { onPromoClick(this, it) }
    }

    private fun setupEmptyList() {
        binding.emptyListView.setTitleTopText("No Standard class tickets available")
        binding.emptyListView.setTitleBottomText("Have you tried Standard Premium?")
        binding.emptyListView.setSubtitleBottomText("Choose a different ticket type")
        binding.emptyListView.setExtraInfo1Text("Complimentary food and drinks service from the comfort of your seat")
        binding.emptyListView.setExtraInfo2Text("Exclusive access to First Class Lounges")
        binding.emptyListView.setExtraInfo3Text("More leg room, bigger seats, a plug socket and a guaranteed table")

        // The image is resolved with the empty view's own context.
        binding.emptyListView.setImage(ContextCompat.getDrawable(binding.emptyListView.context, R.drawable.ic_no_tickets_std_premium))

        binding.emptyListView.setOnClickListener { onRetryClick(this, it) }
        // Paired with the empty view's click: this hides the content and shows the empty view, and
        // the empty view's click undoes it.
        binding.showEmptyListButton.setOnClickListener { showEmptyList(this, it) }
    }
    private fun setupSubHeader() {
        binding.apply {
            with(subHeaderCheckbox) {
                setHeaderTextWithStyledSuffix("Heading")
                setOnCheckedChangeListener(createSubHeaderListener())
            }
            with(secondSubHeaderCheckbox) {
                setOnCheckedChangeListener(createSubHeaderListener())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityTestbedBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.composeComponentsButton.setOnClickListener { onOpenComposeClick(this, it) }

        binding.listItemFirst.setClickListener { onFirstClick(this, it) }

        binding.listItemFirst.setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                showToast("Checked First " + checked)
            }
        })

        binding.listItemSecond.setClickListener { onSecondClick(this, it) }

        binding.listItemSecond.setOnCheckChangedListener(object : ListItemSmallView.OnCheckChangedListener {
            override fun onCheckChanged(checked: Boolean) {
                showToast("Checked Second " + checked)
            }
        })

        binding.listItemThird.setClickListener { onThirdClick(this, it) }

        binding.readMoreView.setOnClickListener { onReadMoreClick(this, it) }

        run {
            val title = SpannableStringBuilder("You got free cheese")
            // Offsets 8 to 12 cover "free" in the title.
            title.setSpan(StyleSpan(Typeface.BOLD), 8, 12, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            val description = SpannableStringBuilder("1 x Black Bomber cheese")
            var toAction = StyleSpan(Typeface.BOLD)
            // Taken before anything is appended, so it equals 23, the full length of the
            // description.
            val startPos = description.length
            // Offsets 0 to 3 cover "1 x".
            description.setSpan(StyleSpan(Typeface.BOLD), 0, 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

            description.setSpan(toAction, startPos, description.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)


            // A new span object is needed because passing the same object to setSpan again would
            // move the earlier span instead of adding a second one.
            toAction = StyleSpan(Typeface.BOLD)
            val italic = StyleSpan(Typeface.ITALIC)

            val otherBold = getColor(ThemeUtils.getResourceIdFromAttr(this, R.attr.colorSecondary))
            val otherBoldSpan = ForegroundColorSpan(otherBold)
            // pos is 23 here; after "blah blah" the length is 32, so italic and bold cover 23 to
            // 32.
            var pos = description.length
            description.append("blah blah")
            description.setSpan(italic, pos, description.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            description.setSpan(toAction, pos, description.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)

            pos = description.length
            // Kotlin evaluates arguments left to right, so pos (32) is read before append runs,
            // and append returns the same builder, giving an end of 39 for "incolor".
            description.setSpan(otherBoldSpan, pos, description.append("incolor").length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            // The last "blah blah" makes the text 48 chars; since the color span's end is
            // exclusive, these final characters are not colored.
            binding.graphicHeader.setTexts(
                "Cheese",
                title,
                description.append("blah blah"),
                "Terms and conditions apply, subject to availability."
            )
        }

        binding.ticketLogoChip.setBottomContent(getDrawable(R.drawable.ic_toc_ticket_logo), "+ 1")

        binding.operatorChip.setBottomContent(null, "Sample Trains")

        binding.operatorChip.setOnClickListener { onChipsClick(this, it) }

        binding.fillingInfoView.setTexts(
            "Use the below filling with your sandwich",
            "CHEEEESE",
            "Cheese is great with ham"
        )

        binding.journeyCard1.setHeader(null)
        binding.journeyCard1.setStations("Watford Junction", "Coventry")

        binding.journeyCard2.setHeader(null)
        binding.journeyCard2.setStations(
            "Watford Junction",
            "Coventry",
            "10:49",
            "11:42")
        binding.journeyCard2.setOnClickListener { onJourneyCard2Click(this, it) }

        binding.journeyCard3.setSubText("No First Class seats available")
        binding.journeyCard3.setStations(
            "Watford Junction",
            "Coventry",
            "10:49",
            "11:42")

        binding.journeyCard4.setHeader("Date")
        binding.journeyCard4.setStations(
            "Watford Junction",
            "Coventry",
            "10:49",
            "11:42")

        binding.journeyCard5.setHeaderWithStatus("Date", "Expired")
        binding.journeyCard5.setStations(
            "Watford Junction",
            "Some really long station name that might span 2 lines",
            "10:49",
            "11:42")
        binding.journeyCard5.setOnClickListener { onExpiredCardClick(this, it) }

        setupSegmentedControl()
        setupPromoBanners()
        setupEmptyList()

        // The button container starts with its button disabled.
        binding.buttonContainer.setButtonEnabled(false)
        setupSubHeader()

        binding.actionLabelColorListItem.setClickListener { onResetActionLabelColor(this, it) }

        binding.disabledView.setEnabled(false)
        // A color resource id is passed here, not a resolved color value.
        binding.graphicBackgroundView.setBackgroundGraphicColor(R.color.colorPrimaryDark)
        binding.messagingBanner.setLayoutPositioning(MessagingBanner.LayoutPosition.INSET_WIDTH)
    }

    /**
     * Every handler receives the activity as testbed, and the listeners always pass this, so
     * testbed and the receiver are the same object.
     */
    private fun onFirstClick(testbed: Testbed, view: View) {
        testbed.showToast("Clicked First")
    }
    private fun onSecondClick(testbed: Testbed, view: View) {
        testbed.showToast("Clicked Second")
    }

    /**
     * Besides the toast, this clears the second item's check and changes the action label on
     * another row, showing that one item's click can update other views.
     */
    private fun onThirdClick(testbed: Testbed, view: View) {
        testbed.showToast("Clicked Third")
        testbed.binding.listItemSecond.setChecked(false)
        testbed.binding.actionLabelListItem.setActionLabel(":O")
    }
    private fun onResetActionLabelColor(testbed: Testbed, view: View) {
        testbed.binding.actionLabelColorListItem.setActionLabelColor(R.color.colorPrimary)

    }

    private fun onReadMoreClick(testbed: Testbed, view: View) {
        testbed.showToast("Reading more...")
    }
    private fun onChipsClick(testbed: Testbed, view: View) {
        testbed.showToast("Clickychips")
    }

    private fun onSegmentedClick(testbed: Testbed, view: View) {
        // Reads the segmented control's current checked id and labels it through getChoiceLabel.
        testbed.showToast("${testbed.getChoiceLabel(testbed.binding.segmentedControl.getCheckedId())} checked!")
    }

    private fun onJourneyCard2Click(testbed: Testbed, view: View) {
        testbed.showToast("Clicked on journey card 2")
    }

    private fun onExpiredCardClick(testbed: Testbed, view: View) {
        testbed.showToast("Clicked on journey card 2")
    }

    private fun onBannerClick(testbed: Testbed, view: View) {
        testbed.showToast("Banner things")
    }

    private fun onPromoClick(testbed: Testbed, view: View) {
        testbed.showToast("Promo things")
    }

    private fun onOpenComposeClick(testbed: Testbed, view: View) {
        // Opens ComposeComponentsActivity with an explicit intent built from the activity.
        startActivity(Intent(testbed, ComposeComponentsActivity::class.java))
    }

    private fun onRetryClick(testbed: Testbed, view: View) {
        // Restores the content and hides the empty view, undoing showEmptyList.
        binding.contentLayout.setVisibility(View.VISIBLE)
        binding.emptyListView.setVisibility(View.GONE)
    }

    private fun showEmptyList(testbed: Testbed, view: View) {
        binding.contentLayout.setVisibility(View.GONE)
        binding.emptyListView.setVisibility(View.VISIBLE)
    }


    /**
     * Maps the three segment view ids to display labels, and anything else falls back to
     * "UNDEFINED".
     */
    private fun getChoiceLabel(id: Int): String {
        return when (id) {
            R.id.choice_standard -> "Standard"
            R.id.choice_std_premium -> "Std Premium"
            R.id.choice_first_class -> "First Class"
            else -> "UNDEFINED"
        }
    }


    private fun showToast(msg: String) {
        // Uses the short duration, so rapid taps queue several toasts one after another.
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * Each call builds a new listener, so both sub-header checkboxes get their own instance with
     * the same checked and unchecked toasts.
     */
    private fun createSubHeaderListener() = SubHeaderCheckboxView.Companion.OnCheckedChangeListener { _, isChecked ->
        showToast(if (isChecked) "Checked!" else "Unchecked!")
    }
}
