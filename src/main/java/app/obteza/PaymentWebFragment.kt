/*
 * Shows a payment page in a WebView with JavaScript on and reports the outcome through the
 * onSuccess and onFailure callbacks. create sets the URL and callbacks, onCreate copies the URL,
 * and onViewCreated loads it. A URL containing "/return/" (any case) means success and "/cancel/"
 * (exact case) means failure. The String overload of shouldOverrideUrlLoading acts at once, while
 * the request overload only sets flags that onPageFinished acts on, calling the callback and
 * popping the back stack. The toolbar back button reports failure.
 */
package app.obteza

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import app.binding.WebBinding

class PaymentWebFragment : Fragment() {
    private var binding: WebBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; outside that window binding is null and
     * the !! throws.
     */
    private val bindings get() = binding!!
    private lateinit var paymentUrl: String

    /**
     * Set by the request overload of shouldOverrideUrlLoading and read in onPageFinished; nothing
     * here clears them.
     */
    var returned = false
    var cancelled = false
    var url: String = ""
    var onSuccess: () -> Unit = {}
    var onFailure: () -> Unit = {}

    companion object {
        fun create(
            url: String,
            success: () -> Unit,
            failure: () -> Unit
        ) = PaymentWebFragment().also {
            it.url = url
            it.onSuccess = success
            it.onFailure = failure
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page the system recreated has no URL or result callbacks (they are not in a bundle),
        // so it closes.
        if (savedInstanceState != null) parentFragmentManager.popBackStack()
        "the url is $url".d()
        // Copied once, so setting url after onCreate does not change the page that is loaded.
        paymentUrl = url

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WebBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindings.webView.settings.javaScriptEnabled = true
        bindings.toolbarInclude.titleText.text = "Payment"
        bindings.toolbarInclude.backButton.setOnClickListener {
            // Failure is reported before the back press, so the caller hears of it even though no
            // cancel URL was reached.
            onFailure()
            activity?.onBackPressed()
        }

        bindings.progress.visibility = View.VISIBLE
        bindings.webView.webViewClient = object : WebViewClient() {

            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                val uri = url.toString()
                // If a URL contains both markers, the "/return/" branch wins.
                if (uri.contains("/return/", true) == true) {
                    onSuccess()
                    parentFragmentManager.popBackStack()
                } else if (uri.contains("/cancel/") == true) {
                    onFailure()
                    parentFragmentManager.popBackStack()
                    cancelled = true

                }
                // Return false to allow the WebView to load the URL
                return false
            }

            @RequiresApi(Build.VERSION_CODES.N)
            override fun shouldOverrideUrlLoading(
                view: WebView?,
                request: WebResourceRequest?
            ): Boolean {
                val uri = request?.url.toString()
                // Check if it is a scenario for payment or cancel
                if (uri.contains("/return/", true) == true) {
                    returned = true
                } else if (uri.contains("/cancel/") == true) {
                    cancelled = true
                }

                // Return false to allow the WebView to load the URL
                return false
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                if (returned) {
                    onSuccess()

                    // fragmentManager is null once the fragment is detached, and the pop is then
                    // skipped.
                    fragmentManager?.popBackStack()
                } else if (cancelled) {
                    onFailure()

                    fragmentManager?.popBackStack()
                }
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The spinner is hidden as soon as any page starts loading, not when it finishes.
                bindings.progress.visibility = View.GONE
                "Page started loading: $url".d()
            }
        }
        bindings.webView.loadUrl(paymentUrl)
    }


}
