/*
 * Downloads a PDF from a fixed web address once the view exists and shows it in pdfView. When the
 * response arrives, the progress bar gives way to the content container. The request runs
 * asynchronously through OkHttp, traced by Firebase Performance, and the result is handed back to
 * the UI thread.
 */
package app.obteza

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.PdfViewerBinding
import app.di4.BaseFragment
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class NetworkMapFragment : BaseFragment() {
    private lateinit var binding: PdfViewerBinding

    private fun loadPdf(url: String) {
        val request = Request.Builder()
            .url(url)
            .build()
        val client = OkHttpClient()
        val call = client.newCall(request)
        FirebasePerfOkHttpClient.enqueue(call, object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // A failed request is only logged, and the progress bar stays shown.
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // Runs on an OkHttp background thread; a response without a body changes nothing
                // on screen.
                val inputStream = response.body?.byteStream()
                inputStream?.let {
                    activity?.runOnUiThread {
                        // The view may be gone by the time the download ends, and binding is left
                        // untouched then.
                        if (view == null) return@runOnUiThread
                        binding.progressBar.visibility = View.GONE
                        binding.containerLayout.visibility = View.VISIBLE
                        binding.pdfView.fromStream(it).load()
                    }
                }
            }
        })
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding =PdfViewerBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPdf("https://www.network-garvoria.co.uk/clientfiles/files/Map.pdf")
    }

}
