package weblink

import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment

/** Opens a web link in the browser, from a fragment. */
object WebLinkOpener {

    fun open(fragment: Fragment, url: String) {
        fragment.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
