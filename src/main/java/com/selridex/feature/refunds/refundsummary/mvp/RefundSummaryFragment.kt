/*
 * Drives the refund summary screen as the view side of a presenter. The fragment inflates a view
 * binding, attaches itself to the injected presenter, hands over the navigation argument, and then
 * renders whatever the presenter pushes back: totals, trip and journey rows, requested-refund
 * rows, payment messages, dialogs and navigation. Taps on rows, images, Up and submit are
 * forwarded to presenter methods. Evidence images come from a chooser that combines document
 * picking with camera capture. The result is decoded in lifecycleScope and passed to the presenter
 * for upload. The shared refund store supplies the season-ticket state, the chosen season option
 * and any stored base64 image, which set labels, row visibility, submit enablement and image
 * restoring.
 */
package com.selridex.feature.refunds.refundsummary.mvp

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.firstgreatwestern.R
import com.selridex.app.App
import com.selridex.feature.refunds.models.BeginRefundData
import com.selridex.feature.refunds.parent.RefundsActivity
import app.config2.FlavourProvider
import app.dialog.showAlertDialog
import app.image.BitmapUtils
import summary.RefundSummaryFragmentArgs
import app.refunds.RefundStore
import app.refunds.BaseRefundFragment
import app.refunds.seasonoptions.RefundSeasonOption
import app.ui.binding2.RefundSummaryBinding
import di.RefundsModule
import javax.inject.Inject
import kotlinx.coroutines.launch
import extensions.moveViewToIndex

/**
 * Every render callback that touches views reads binding null-safely or returns early, so
 * presenter calls that arrive after onDestroyView change nothing.
 */
class RefundSummaryFragment :
    BaseRefundFragment(),
    RefundSummaryView {

    /**
     * Filled by the inject call in injectDependencies. As lateinit, reading it before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var presenter: RefundSummaryContract
    @Inject lateinit var flavourProvider: FlavourProvider
    @Inject lateinit var bitmapUtils: BitmapUtils

    /**
     * Non-null only between onCreateView and onDestroyView. It is cleared there so the fragment
     * holds no views beyond the view lifecycle.
     */
    private var binding: RefundSummaryBinding? = null
    /**
     * Navigation arguments; beginRefundData is handed to the presenter in onViewCreated.
     */
    private val args: RefundSummaryFragmentArgs by navArgs()

    /**
     * Registered as a property initialiser, so it exists before the fragment starts, which
     * registerForActivityResult requires. Any result other than RESULT_OK is ignored.
     */
    private val imageChooserLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == RESULT_OK) {
            // A document pick returns its URI in the result intent. A camera capture written to
            // EXTRA_OUTPUT comes back without a data URI, which selects the else branch.
            val uri = result.data?.data
            if (uri != null) {
                // Decoding and upload run in a coroutine bound to the fragment lifecycle, so they
                // are cancelled if the fragment is destroyed.
                lifecycleScope.launch { presenter.uploadSignature(bitmapUtils.getBitmap(uri)) }
            } else bitmapUtils.getCameraPictureFile().run {
                // The camera wrote the picture to this file
                val pictureFile = this
                // Turning the file into a file URI lets both sources go through the same getBitmap
                // call.
                lifecycleScope.launch { presenter.uploadSignature(bitmapUtils.getBitmap(Uri.fromFile(pictureFile))) }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = RefundSummaryBinding.inflate(inflater, container, false)
        // The non-null assertion holds because binding was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Up does not navigate from here. It calls presenter.showProgress and consumes the event
        // by returning true.
        return if (item.itemId == android.R.id.home) {
            presenter.showProgress()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    override fun onStart() {
        super.onStart()
        // Set on each start, so the title comes back when this screen is shown again after another
        // destination.
        parentView.setTitle(R.string.refunds_label_refund_summary)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attaching first lets callbacks made during showRefundData reach this view. The submit
        // state and image restoring run after the presenter has filled the screen.
        presenter.attachView(this)
        presenter.showRefundData(args.beginRefundData)
        updateSubmitButton()
        binding?.claimRefundButton?.setOnClickListener(this::onSubmitClicked)
        restoreImage()
    }

    override fun showPaymentTotals(totalPaid: String, adminFee: String, refundAmount: String) {
        val b = binding ?: return
        // View binding exposes priceDetails as nullable, which it does when the view is absent
        // from some layout configurations; the totals are then not shown.
        val priceBinding = b.priceDetails ?: return
        priceBinding.apply {
            this.adminFee.setLabelEndText(adminFee)
            this.totalPaid.setLabelEndText(totalPaid)
            this.refundAmount.setLabelEndText(refundAmount)
        }
    }

    override fun showTripSummary(passengers: String?, ticketType: String, fareType: String?) {
        val b = binding ?: return
        val summaryBinding = b.tripSummary ?: return
        // When the flavour enables refunds, the ticket type row is moved to the first position of
        // the trip summary layout.
        if (flavourProvider.isRefundEnabled()) {
            summaryBinding.linearLayoutTripSummary.moveViewToIndex(summaryBinding.listSummaryViewTicketType, 0)
        }
        // A null passenger string hides the row instead of showing an empty value.
        if (passengers != null) {
            summaryBinding.listSummaryViewPassengers.setLabelEndText(passengers)
        } else summaryBinding.listSummaryViewPassengers.visibility = View.GONE
        summaryBinding.listSummaryViewTicketType.setLabelEndText(ticketType)
        summaryBinding.listSummaryViewFare.setLabelEndText(fareType)
        // Season tickets get the ticket-summary header; all other tickets get the trip-summary
        // header.
        summaryBinding.headerViewTripSummary.setHeaderText(getString(if (refundState.isSeasonTicket()) R.string.header_ticket_summary else R.string.header_trip_summary))
    }

    override fun updateSubmitButton() {
        val b = binding
        // Submit is disabled only for DESTROY with no evidence image. For example, DESTROY with
        // base64Image null disables it, while DESTROY with an image, or any other option, enables
        // it.
        b?.claimRefundButton?.setButtonEnabled(refundState.seasonOption != RefundSeasonOption.DESTROY || refundState.base64Image != null)
    }

    @Suppress("LongParameterList")
    override fun displayOutwardJourney(
        outwardJourney: String?,
        from: String?,
        to: String?,
        price: String?,
        discount: String?,
        reroute: Boolean,
        via: String?
    ) {
        val summaryBinding = binding?.tripSummary ?: return
        // Worked cases: reroute true with from A and to B gives the two-station from/to string.
        // With reroute false, or to equal to from, it gives to, falling back to from when to is
        // null. The return row therefore hides only when both are null.
        val returnTo = if (reroute && to != from) {
            getString(R.string.tickets_journey_from_to_break_line, from, to)
        } else to ?: from

        // Outward
        summaryBinding.listSummaryViewOutward.apply {
            visibility = if (outwardJourney != null) View.VISIBLE else View.GONE
            setLabelEndText(outwardJourney)
            // Season tickets relabel the outward row as valid-from and, below, the return row as
            // expires.
            setLabelStartText(getString(if (refundState.isSeasonTicket()) R.string.season_valid_from_label else R.string.label_outward))
        }
        // Return
        summaryBinding.listSummaryViewReturn.apply {
            visibility = if (returnTo != null) View.VISIBLE else View.GONE
            setLabelEndText(returnTo)
            setLabelStartText(getString(if (refundState.isSeasonTicket()) R.string.season_expires_label else R.string.label_return))
        }
        summaryBinding.listSummaryViewExtra.apply {
            // The via row shows only for a non-empty string.
            visibility = if (!via.isNullOrEmpty()) View.VISIBLE else View.GONE
            setLabelEndText(via)
        }
        summaryBinding.listSummaryViewPrice.setLabelEndText(price)
        summaryBinding.listSummaryViewDiscount.setLabelEndText(discount)
    }

    override fun showRefundImage(bitmap: Bitmap) {
        // Puts a bitmap supplied by the presenter into the evidence image view.
        val imageView = binding?.requestedRefund?.goldCardImageView ?: return
        imageView.setImageBitmap(bitmap)
    }

    override fun showPaymentMethodMessage(
        paymentMethodMessage: String,
        lastFourDigits: String?,
        differentPaymentMethodMessage: String,
        differentPaymentMethodMessageBold: String,
        cardNumber: String?
    ) {
        val b = binding ?: return
        val cardMessage = if (lastFourDigits != null) {
            val spannable = SpannableStringBuilder(paymentMethodMessage)
            // startIndex is the length before appending. The append runs while the end argument is
            // evaluated, before setSpan, so the bold span covers just the digits: a 20-character
            // message plus "1234" bolds indices 20 to 24.
            val startIndex = spannable.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), startIndex, spannable.apply {
                append(lastFourDigits)
            }.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
            spannable
        } else {
            // Without last four digits, the plain message is used with no bold part.
            paymentMethodMessage
        }

        b.refundPaymentMethodMessage.setMainText(cardMessage)
        b.refundToDifferentPaymentMethodMessage.setMainText(SpannableStringBuilder(differentPaymentMethodMessage).apply {
            val startIndex = length
            // Same pattern as above: the length read before append marks the start of the bold
            // suffix.
            setSpan(StyleSpan(Typeface.BOLD), startIndex, append(differentPaymentMethodMessageBold).length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        })
        // The submit button label comes from cardNumber here; showWlRefundMessage replaces it with
        // a fixed text.
        b.claimRefundButton.setButtonText(cardNumber)
    }

    override fun showWlRefundMessage() {
        // Swaps the two payment-method messages for the WL message, and sets the disclaimer and
        // button texts from resources.
        val b = binding ?: return
        b.refundPaymentMethodMessage.visibility = View.GONE
        b.refundToDifferentPaymentMethodMessage.visibility = View.GONE
        b.wlRefundMessage.visibility = View.VISIBLE
        b.refundDisclaimerMessage.setMainText(getString(R.string.refund_disclaimer))
        b.claimRefundButton.setButtonText(getString(R.string.submit_request))
    }

    override fun injectDependencies() {
        // Builds a subcomponent from the app component with a module for this fragment and the
        // module held by the host activity. The cast means a host other than RefundsActivity
        // throws ClassCastException.
        App.getInstance().appComponent
            .plus(
                RefundsModule(this),
                (activity as RefundsActivity).refundsModule
            )
            .inject(this)
    }

    override fun displayRequestedRefund(
        refundReason: String?,
        ticketLastUsed: String?,
        lastUsed: String?,
        goldCardReturnOption: RefundSeasonOption
    ) {
        // Any season option other than NONE counts as a gold card here. That flag gates the
        // last-used, return-method, evidence and divider rows.
        val isGoldCard = refundState.seasonOption != RefundSeasonOption.NONE
        val requestedBinding = binding?.requestedRefund ?: return
        requestedBinding.apply {
            root.visibility = View.VISIBLE
            itemViewReasonForRefund.apply {
                setLine1Text(refundReason)
                setClickListener(::onRefundOptionClicked)
            }
            itemViewTicketLastUsedDate.apply {
                setLine1Text(lastUsed)
                setClickListener(::onRequestedTicketClicked)
                // The last-used row and its divider below both need a gold card and a non-empty
                // date, so they show and hide together.
                visibility = if (isGoldCard && !lastUsed.isNullOrEmpty()) View.VISIBLE else View.GONE
            }
            itemViewGoldCardReturnMethod.apply {
                setLine1Text(getString(goldCardReturnOption.getText()))
                setClickListener(::onReturnCardClicked)
                visibility = if (isGoldCard) View.VISIBLE else View.GONE
            }
            itemViewEvidenceForDestruction.apply {
                setOnClickListener(::onDestroyCardClicked)
                // The evidence row appears only for DESTROY, the same option for which
                // updateSubmitButton requires an image.
                visibility = if (isGoldCard && goldCardReturnOption == RefundSeasonOption.DESTROY) View.VISIBLE else View.GONE
            }
            dividerItemViewTicketLastUsed.visibility = if (
                isGoldCard && !lastUsed.isNullOrEmpty()
            ) View.VISIBLE else View.GONE
            // Tapping the image or the replace button opens the same chooser.
            goldCardImageView.setOnClickListener(::onAddImageClicked)
            replaceImageButton.setOnClickListener(::onChangeImageClicked)
        }
    }

    override fun openRefundReceipt() {
        findNavController().navigate(RefundSummaryFragmentDirections.actionToRefundSeasonOptions(true))
    }

    override fun openRefundSubmitted() {
        findNavController().navigate(RefundSummaryFragmentDirections.actionToRefundOptions(true))
    }

    override fun showRefundDialog(
        title: String?,
        message: String?,
        submitLabel: String?,
        cancelLabel: String?,
        supportLabel: String?,
        website: String?,
        isReturnFlow: Boolean,
    ) {
        // context is null once detached. Then no dialog is shown and the stored dialog becomes
        // null.
        val dialog = context?.showAlertDialog(
            message = message,
            title = title,
            positiveText = submitLabel,
            code = website,
            positiveAction = { presenter.setLoading(isReturnFlow) },
            negativeText = cancelLabel,
            negativeAction = {
                if (!flavourProvider.isAlternativeFlavour()) {
                    presenter.setSupportVisible(isReturnFlow)
                } else {
                    presenter.setLoading(false)
                    parentView.closeAndCancel(true)
                }
            },
            neutralText = supportLabel,
            neutralAction = {
                presenter.setLoading(true)
            }
        )
        // Stored in the dialog property inherited from the base fragment.
        this.dialog = dialog
    }

    override fun showLoading(isEnabled: Boolean) = parentView.showLoading(isEnabled)

    override fun startWebsite(url: String) {
        startBrowser(url)
    }

    /** The cancel action of the ticket-refund flavour steps back from here (see RefundsActivity). */
    fun navigateBack() {
        presenter.showProgress()
    }

    /**
     * Same presenter call as Up and navigateBack, so every back route in this fragment ends in
     * showProgress.
     */
    fun onBackClicked() {
        presenter.showProgress()
    }

    override fun openRefundDetails(refundData: BeginRefundData) {
        findNavController().navigate(RefundSummaryFragmentDirections.actionToRefundConfirmation(refundData))
    }

    override fun showImageContainer() {
        // Reveals the replace-image button once an image exists.
        binding?.let { it ->
            it.requestedRefund.replaceImageButton.isVisible = true
        }
    }

    override fun navigateUp() {
        findNavController().navigateUp()
    }

    private fun onReturnCardClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.navigateBack()
    }

    private fun onDestroyCardClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.showSupportDetails()
    }

    private fun onAddImageClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        openImageChooser()
    }

    private fun onChangeImageClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        openImageChooser()
    }

    private fun onRefundOptionClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.showRefundSummary()
    }

    private fun onRequestedTicketClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        presenter.dismissDialog()
    }

    private fun openImageChooser() {
        // The document picker is limited to images. The camera intent is offered beside it through
        // EXTRA_INITIAL_INTENTS in the chooser.
        val documentIntent = Intent(Intent.ACTION_OPEN_DOCUMENT, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).apply {
            type = "image/*"
        }

        val cameraIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // The camera app writes to the URI from getImageUri, and the grant flags let it write
            // and read that URI. When no data URI comes back, the result callback reads the
            // picture through getCameraPictureFile.
            putExtra(MediaStore.EXTRA_OUTPUT, bitmapUtils.getImageUri())
            addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }

        Intent.createChooser(documentIntent, getString(R.string.refund_season_attach_image_to_request))
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraIntent))
            .also { imageChooserLauncher.launch(it) }
    }

    private fun onSubmitClicked(@Suppress("UNUSED_PARAMETER") view: View) {
        // Submit taps go straight to presenter.showRefundError with no check here; enablement is
        // handled by updateSubmitButton.
        presenter.showRefundError()
    }

    private fun restoreImage() {
        val imageView = binding?.requestedRefund?.goldCardImageView ?: return
        val base64Image = refundState.base64Image
        // Restores the evidence image after the view is recreated, but only when the store holds
        // an image and the view has no drawable, so an image already shown is not decoded again.
        // Decoding runs in a coroutine, while the replace button becomes visible at once.
        if (base64Image != null && imageView.drawable == null) {
            lifecycleScope.launch {
                val bitmap = bitmapUtils.base64ToBitmap(base64Image)
                imageView.setImageBitmap(bitmap)
            }
            binding?.requestedRefund?.replaceImageButton?.isVisible = true
        }
    }

    override fun exitRefundFlow() {
        // Closes with the cancel flag false, unlike the alternative-flavour dialog path, which
        // passes true.
        parentView.closeAndCancel(false)
    }

    /** The flow's store, which the summary reads and fills (the evidence image). */
    private val refundState: RefundStore
        get() = refundStore
}
