/*
 * Shows a customer's rewards transactions as a list, and turns server-supplied HTML into a PDF
 * that is saved in Downloads and then opened. The Factory builds the fragment with an optional
 * transaction response and account summary. onViewCreated hands the session prefs to the
 * presenter, registers the fragment as its view, and from then on results arrive through the
 * AccountView callbacks. A successful transaction response is flattened by buildItems and
 * appendSection into items for BookingAdapter. The retry button sends a PdfDataRequest, and a
 * PdfResponse passed to showPdfError is rendered in a hidden WebView, drawn onto one PDF page,
 * written out and opened.
 */
package rewards

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Environment
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.api.model.AccountSummaryResponse
import app.api.model.PdfDataRequest
import api.RegistrationResponse
import app.binding.FragmentTranscationBinding
import app.di4.BaseFragment
import com.firstgreatwestern.R.string as StringResourceIds
import com.firstgreatwestern.R.id as ViewIds
import app.util2.viewBinding
import account.AccountService
import com.selridex.app.persistence.SecureStorageManager
import com.selridex.myaccount.addrailcardmodule.SessionPrefs
import com.google.gson.Gson
import marketing.MarketingCloudSdk2
import ui.AlertDialogHelper
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale

class TransactionFragment : BaseFragment(), AccountView {
    /**
     * Must be assigned before onViewCreated runs, since that method calls it straight away.
     */
    lateinit var presenter: RewardsPresenter
    lateinit var resourceProvider: MarketingCloudSdk2
    /**
     * Supplies the membership number and start date for the PDF request; when it is null, both of
     * those fields are sent as null.
     */
    private var customerDetails: AccountSummaryResponse? = null
    /**
     * Filled from SessionPrefs.getCustomerId in onViewCreated, or an empty string when nothing is
     * stored; used both for loadTier and as the name in the PDF request.
     */
    private var customerName: String = ""
    lateinit var navigator: AccountService
    private var response: TransactionSectionResponse? = null
    lateinit var secureStorage: SecureStorageManager
    /**
     * Holds the host activity only when it implements LoadingListener; otherwise it stays null and
     * setRefreshing does nothing.
     */
    private var listener: LoadingListener? = null

    interface LoadingListener {
        fun setRefreshing(b: Boolean)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as? LoadingListener
    }

    companion object Factory {
        /**
         * Both values are set on the new instance and either may be null.
         */
        fun create(response: TransactionSectionResponse?, customerDetails: AccountSummaryResponse?): TransactionFragment {
            return TransactionFragment().apply {
                this.response = response
                this.customerDetails = customerDetails
            }
        }
    }

    /**
     * Bound to the view inflated in onCreateView, so it is only usable while that view exists.
     */
    private val binding: FragmentTranscationBinding by viewBinding(
        FragmentTranscationBinding::bind
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root itself.
        return FragmentTranscationBinding.inflate(inflater, container, false)
            .root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val sessionPrefs = SessionPrefs(requireContext())
        customerName = sessionPrefs.getCustomerId() ?: ""
        // The session prefs are handed over before attachView and loadTier, so the presenter
        // already holds them when those calls run.
        presenter.initTokenManager(sessionPrefs)
        presenter.attachView(this)
        val toolbar = view.findViewById<Toolbar>(ViewIds.toolbar)
        (activity as? AppCompatActivity)?.setSupportActionBar(toolbar)
        (activity as? AppCompatActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? AppCompatActivity)?.title =
            getString(StringResourceIds.transactionsTitle)
        // The toolbar arrow only calls presenter.hideLoading and does not pop the back stack
        // itself.
        toolbar.setNavigationOnClickListener {
            presenter.hideLoading()
        }

        presenter.loadTier(customerName)
        // The back-key handler is installed only if the fragment is already visible, shown and
        // resumed at this moment; otherwise back presses take the default path.
        if (isVisible && !isHidden && isResumed) {
            this.view?.isFocusableInTouchMode = true
            this.view?.requestFocus()
            this.view?.setOnKeyListener(object : View.OnKeyListener {
                override fun onKey(
                    v: View?,
                    keyCode: Int,
                    event: KeyEvent?
                ): Boolean {
                    // onKey fires for both key down and key up, so one press calls hideLoading
                    // twice; returning true consumes the event, while other keys return false and
                    // pass on.
                    if (keyCode == KeyEvent.KEYCODE_BACK) {
                        presenter.hideLoading()
                        return true
                    }
                    return false
                }
            })
        }
        binding.retryButton.setOnClickListener {
            val name = customerName
            // Uppercased with the default locale; any null link in the chain yields null.
            val membershipId = customerDetails?.membershipInfo?.membershipNumber?.uppercase(Locale.getDefault())
            val startDate = customerDetails?.membershipInfo?.membershipStartDate
            val currentDate = getCurrentDate()
            val pdfRequest = PdfDataRequest(
                name,
                membershipId,
                startDate,
                currentDate
            )
            presenter.submitRequest(pdfRequest)
        }
    }

    /**
     * Example: pending has one booking with two transactions and completed has one booking with
     * one, giving Header, DateGroup, two TransactionItems, Empty, Loading, Header, DateGroup,
     * TransactionItem, Empty, which is ten items. When both groups are empty, the list is empty.
     */
    private fun buildItems(statement: TransactionSectionResponse.FullStatement): List<RewardsListItem> {
        val list = mutableListOf<RewardsListItem>()

        appendSection(list, "Pending", statement.pending)

        // Separator between the two sections, only when both have bookings
        if (statement.pending.bookings.isNotEmpty() && statement.completed.bookings.isNotEmpty()) {
            list += RewardsListItem.Loading
        }

        appendSection(list, "Completed", statement.completed)

        return list
    }

    private fun appendSection(
        list: MutableList<RewardsListItem>,
        title: String,
        group: TransactionSectionResponse.BookingGroup
    ) {
        // An empty group adds nothing, not even its header.
        if (group.bookings.isEmpty()) return

        list += RewardsListItem.Header(title)

        group.bookings.forEach { booking ->
            list += RewardsListItem.DateGroup(booking.bookingDate)
            booking.transactions.forEach { tx ->
                list += RewardsListItem.TransactionItem(
                    tx.journey,
                    tx.travelDate,
                    tx.journeyType,
                    tx.points,
                    tx.journeyStatus,
                    tx.referenceNumber
                )
            }
            // Closes each booking's run of transactions, so every DateGroup ends with one Empty.
            list += RewardsListItem.Empty
        }
    }

    override fun showTransactionListError(
        response: TransactionSectionResponse?,
        throwable: Throwable?
    ) {
        // A null isSuccess counts as failure; the failure path shows the server message, or an
        // empty string if there is none.
        if (response?.isSuccess == true) {
            Gson()
            val items = buildItems(response.fullStatement)
            // An empty list skips showTransactions, leaving the list and content layout as they
            // were.
            if (items.isNotEmpty()) {
                showTransactions(items)
            }
        } else {
            AlertDialogHelper.showMessage(requireActivity(), response?.message ?: "")
        }
    }

    /**
     * The authority must match a FileProvider declared for this package, and getUriForFile throws
     * if the file lies outside that provider's configured paths.
     */
    private fun openPdf(file: File, context: Context) {
        val uri = FileProvider.getUriForFile(
            context,
            context.packageName + ".reward.fileprovider",
            file
        )

        val intent = Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(uri, "application/pdf")
            // Lets the receiving viewer read the content URI without needing storage permission.
            flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            // Catches the failure when no installed app handles application/pdf.
            Toast.makeText(context, "No app to open PDF", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The page takes the WebView's current size, so only the area laid out on screen is drawn; a
     * zero width or height makes PageInfo.Builder throw.
     */
    private fun savePdf(
        view: WebView,
        context: Context
    ) {
        val fileName = buildFileName("transaction")
        val downloadsDir = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        )
        val file = File(downloadsDir, fileName)
        val pdfDocument = PdfDocument()
        val pageInfo = PdfDocument.PageInfo.Builder(
            view.width,
            view.height,
            1
        ).create()
        val page = pdfDocument.startPage(pageInfo)
        view.draw(page.canvas)
        pdfDocument.finishPage(page)
        try {
            val outputStream = FileOutputStream(file)
            pdfDocument.writeTo(outputStream)
            outputStream.close()
            // The viewer is opened only after the stream is written and closed.
            println("PDF saved to: ${file.absolutePath}")
            openPdf(file, context)
        } catch (e: IOException) {
            e.printStackTrace()
            println("Error saving PDF: ${e.message}")
            Toast.makeText(context, "Could not save PDF", Toast.LENGTH_SHORT).show()
        } finally {
            // Runs whether or not writing succeeded, releasing the document's resources.
            pdfDocument.close()
        }
    }

    private fun showTransactions(rewardList: List<RewardsListItem>?) {
        // A null list gives a null adapter, which empties the RecyclerView.
        val adapter = rewardList?.let { BookingAdapter(it, requireContext()) }

        binding.resultsList.apply {
            layoutManager = LinearLayoutManager(context)
            binding.resultsList.adapter = adapter
            this.adapter = adapter
        }

        binding.contentLayout.visibility = View.VISIBLE
    }

    /**
     * Pattern dd-MMM-yyyy gives a two-digit day, the short month name in the default locale and a
     * four-digit year; used as the last field of PdfDataRequest.
     */
    fun getCurrentDate(): String {
        val currentDate = LocalDate.now()
        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy")
        return currentDate.format(formatter)
    }

    override fun setRefreshing(isRefreshing: Boolean) {
        // Forwards to the host activity when it implements LoadingListener.
        this.listener?.setRefreshing(isRefreshing)
    }

    override fun showContent() {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        // Guards against calls that arrive after the view is destroyed, when binding has no view
        // to bind.
        if (view != null && isAdded) {
            binding.progressLayout.visibility = View.GONE
        }
    }

    override fun showEmpty() {
    }

    override fun showRetry() {
        // Shows progressLayout again; hideLoading is what hides it.
        binding.progressLayout.visibility = View.VISIBLE
    }

    override fun showRewardListError(
        response: RewardListResponse?,
        throwable: Throwable?
    ) {

    }

    override fun showAccountSummaryError(
        response: AccountSummaryResponse?,
        throwable: Throwable?
    ) {
    }

    override fun showRegisterError(
        response: RegistrationResponse?,
        throwable: Throwable?
    ) { }

    @SuppressLint("SetJavaScriptEnabled")
    fun loadPdfContent(content: String?) {
        // The permission request is asynchronous, so the lines below run without waiting for the
        // user's answer.
        ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
            1
        )
        binding.webView.setInitialScale(100)
        // INVISIBLE rather than GONE keeps the WebView laid out with real dimensions, which
        // savePdf needs for the page size.
        binding.webView.visibility = View.INVISIBLE
        binding.webView?.setBackgroundColor(Color.WHITE)
        // Null content skips loading and shows a dialog instead.
        content?.let {
            binding.webView?.loadDataWithBaseURL(
                null,
                content,
                "text/HTML",
                "UTF-8",
                null
            )

            // onPageFinished is the trigger for drawing the page into a PDF.
            binding.webView?.webViewClient = object : WebViewClient() {
                override fun onPageFinished(
                    view: WebView?,
                    url: String?
                ) {
                    // Give the page time to render before drawing it into the PDF
                    binding.webView.postDelayed(
                        {
                            // The fragment may detach during the one-second delay, and
                            // requireActivity would throw then.
                            if (isAdded && this@TransactionFragment.view != null) {
                                savePdf(binding.webView, requireActivity())
                            }
                        },
                        1000L
                    )
                }
            }
        } ?: AlertDialogHelper.showMessage(requireContext(), "No Pdf Content here")
    }

    override fun showPdfError(
        response: PdfResponse?,
        throwable: Throwable?
    ) {
        // A null response or missing pdfHtml leads to the no-content dialog in loadPdfContent.
        val content = response?.pdfHtml
        loadPdfContent(content)
    }

    fun buildFileName(type: String): String {
        // Timestamps go down to the second, giving names like transaction_yyyyMMdd_HHmmss.pdf, so
        // two saves within the same second share a name and the second overwrites the first.
        val timestamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(java.util.Date())
        return "${type}_$timestamp.pdf"
    }
}
