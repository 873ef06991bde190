/*
 * Shows a cancelable login prompt from an inflated layout, where each of three controls dismisses
 * it. The login button first calls the callback's close, the register text first calls register,
 * and the close icon only dismisses. Cancelling with back calls neither.
 */
package app.auth3

import android.app.AlertDialog
import android.content.Context
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.styles.WebCallBackContract
import com.firstgreatwestern.R

object LoginDialog {

    fun showLoginDialog(context: Context, webCallBack: WebCallBackContract) {

        val dialogView = LayoutInflater.from(context).inflate(R.layout.dialog_login, null)

        val builder = AlertDialog.Builder(context).setView(dialogView).setCancelable(true)

        // Created before any listener is set, since each listener captures this instance to
        // dismiss it.
        val alertDialog = builder.create()
        val btnLogin = dialogView.findViewById<Button>(R.id.btnLogin)
        btnLogin.setOnClickListener {
            webCallBack.close()
            alertDialog.dismiss()
        }

        val ivClose = dialogView.findViewById<ImageView>(R.id.ivClose)
        ivClose.setOnClickListener { alertDialog.dismiss() }

        val registerNowText = dialogView.findViewById<TextView>(R.id.registerNow)
        registerNowText.setOnClickListener {
            webCallBack.register()
            alertDialog.dismiss()
        }

        alertDialog.show()
    }
}
