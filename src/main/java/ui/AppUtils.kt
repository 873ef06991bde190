/*
 * A singleton of shared helpers for yyyy-MM-dd dates, the secure-window flag, price formatting,
 * keyboard hiding and a custom error dialog. It also holds a process-wide amount. The amount and
 * fixedCode live in the object itself, so every caller reads and writes the same values for the
 * life of the process. The date helpers parse with fixed patterns and throw on strings in any
 * other format.
 */
package ui

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.firstgreatwestern.R.layout as LayoutIds
import com.firstgreatwestern.R.id as ViewIds
import java.math.BigDecimal
import java.text.DecimalFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter

object AppUtils {
    private var fixedCode: String? = "YOUR_FIXED_CODE"

    private val cardTypes = listOf("AMEX", "DISCOVER", "INTERAC", "JCB", "MASTERCARD", "VISA")
    /**
     * Starts at zero and is shared by every caller through getAmount and setAmount.
     */
    private var amount = BigDecimal("0.0")

    fun formatDateOrDefault(inputDate: String?): String {
        // Null or empty input returns a fixed placeholder date. Otherwise the first ten characters
        // are kept, e.g. "2024-03-05T10:00" gives "2024-03-05". Non-empty input shorter than ten
        // characters throws.
        if (inputDate.equals(
                "",
                false
            ) || inputDate == null
        )
            return "0001-01-01"

        var split = inputDate.substring(0, 10)

        return split.toString()
    }


    fun removeSecureFlag(activity: Activity?) {
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }

    fun isExpiryBefore(expiredate: String, departDate: String): Boolean {
        val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
        val dateA = LocalDate.parse(expiredate, formatter)
        val dateB = LocalDate.parse(departDate, formatter)

        // Compare dates
        val expiryBefore = dateA == dateB || (!dateA.isBefore(dateB) && dateA.isAfter(dateB))
        println("dtaaaa___compare__${dateA}----${dateB}---->${expiryBefore}")
        return expiryBefore
    }

    fun applySecureFlag(activity: Activity?) {
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )

        val view = activity?.window
        val viewManager = activity?.windowManager
        // Removing and re-adding the decor view attaches the window again with its updated
        // attributes, so the new flag is applied to a window that is already showing.
        viewManager?.removeViewImmediate(view?.decorView)

        viewManager?.addView(view?.decorView, view?.attributes)
    }

    fun getPriceFormatter(): DecimalFormat {
        // Returns a new formatter on each call, using the default locale's separators; e.g. 1234.5
        // formats as "1,234.50".
        return DecimalFormat("#,##0.00")
    }

    fun getCardTypes(): List<String?> {
        return cardTypes
    }

    fun getAmount(): BigDecimal {
        return amount
    }

    fun setAmount(amount: BigDecimal) {
        this.amount = amount
    }

    /**
     * Casts the context to Activity, so any other Context type throws ClassCastException. A null
     * context does nothing.
     */
    fun hideKeyboard(context: Context?) {
        context?.let {
            val inputMethodManager =
                it.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(
                (it as Activity).window.decorView.windowToken, 0
            )
        }
    }

    fun showErrorDialog(context: Context,tittle: String, description: String) {
        val inflater = LayoutInflater.from(context)
        val dialogView = inflater.inflate(LayoutIds.dialog_error, null)
        val tvTitle = dialogView.findViewById<TextView>(ViewIds.errorTitle)
        val tvDescription = dialogView.findViewById<TextView>(ViewIds.errorDescription)
        val btnOk = dialogView.findViewById<TextView>(ViewIds.ok_button)
        val btnCancel = dialogView.findViewById<TextView>(ViewIds.cancel_button)

        // Set the texts dynamically
        tvTitle.text = tittle
        tvDescription.text = description

        // Create the AlertDialog
        val dialog = AlertDialog.Builder(context)
            .setView(dialogView)
            .create()
        // The transparent window background lets the inflated layout's own background and shape
        // show.
        dialog.window?.setBackgroundDrawable(ColorDrawable(android.graphics.Color.TRANSPARENT))
        // Set button click listeners
        btnOk.setOnClickListener {
            // Handle OK button click
            dialog.dismiss()
        }

        // Both buttons only dismiss the dialog; no result is passed back to the caller.
        btnCancel.setOnClickListener {
            // Handle Cancel button click
            dialog.dismiss()
        }

        // Show the dialog
        dialog.show()
    }


}
