/*
 * Builds and shows alert dialogs: errors from a UserFriendlyException, general messages, and
 * app-update, rooted-device, GroupSave and website prompts. The activity and fragment error
 * helpers pass through showFriendlyError into Context.showAlertDialog. That function resolves each
 * text from a String or a resource id and adds the error-code line from buildMessageWithCode.
 * Dialogs built through DialogBuilderCreator.createBuilder are non-cancelable, while
 * showGroupSaveInfo uses AlertDialog.Builder and stays cancelable. Every button handler dismisses
 * the dialog before running its action.
 */
package app.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.selridex.net.models.UserFriendlyException
import errors.getErrorMessage
import com.firstgreatwestern.R

/**
 * A null positiveActionLabel means no positive button, so positiveAction never runs; a null
 * negativeActionLabel falls back to the R.string.dismiss label.
 */
fun showErrorWithActions(
    activity: Activity,
    exception: UserFriendlyException,
    positiveActionLabel: String? = null,
    negativeActionLabel: String? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
) = showFriendlyError(
    context = activity,
    exception = exception,
    positiveActionLabel = positiveActionLabel,
    negativeActionLabel = negativeActionLabel,
    positiveAction = positiveAction,
    negativeAction = negativeAction,
)

fun showError(activity: Activity, exception: UserFriendlyException) = showErrorWithActions(activity, exception)

/**
 * requireContext() throws IllegalStateException when the fragment is not attached to a context.
 */
fun showFragmentErrorWithActions(
    fragment: Fragment,
    exception: UserFriendlyException,
    positiveActionLabel: String? = null,
    negativeActionLabel: String? = null,
    positiveAction: (() -> Unit)? = null,
    negativeAction: (() -> Unit)? = null,
) = showFriendlyError(
    context = fragment.requireContext(),
    exception = exception,
    positiveActionLabel = positiveActionLabel,
    negativeActionLabel = negativeActionLabel,
    positiveAction = positiveAction,
    negativeAction = negativeAction,
)

fun showFragmentError(fragment: Fragment, exception: UserFriendlyException) =
    showFragmentErrorWithActions(fragment, exception)

private fun showFriendlyError(
    context: Context?,
    exception: UserFriendlyException,
    positiveActionLabel: String?,
    negativeActionLabel: String?,
    positiveAction: (() -> Unit)?,
    negativeAction: (() -> Unit)?,
) {
    // Only the first error is shown; a null or empty errors list, or a first entry without a
    // userFriendlyError, returns here and shows nothing.
    val fe = exception.errors?.firstOrNull()?.userFriendlyError ?: return

    context?.showAlertDialog(
        title = fe.title,
        message = fe.detail,
        code = fe.code,
        positiveText = positiveActionLabel,
        negativeText = negativeActionLabel,
        positiveAction = positiveAction,
        negativeAction = negativeAction,
    )
}

/**
 * Walks the context chain until an Activity is found.
 */
private fun Context.findActivity(): Activity? {
    var ctx: Context = this
    // Stops at the first Activity, or at the first context that is not a ContextWrapper.
    while (ctx is ContextWrapper && ctx !is Activity) {
        ctx = ctx.baseContext
    }
    return ctx as Activity?
}

/**
 * With a null code the message is returned alone. Otherwise a blank line and "<error_code_prefix>
 * <code>" follow, coloured with R.color.error_code_text and drawn at half size. For example,
 * message "Payment failed" with code "E42" ends with the small coloured prefix and E42 two lines
 * below.
 */
fun Context.buildMessageWithCode(code: String?, message: String): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder()
    spanBuilder.append(message)
    if (code != null) {
        spanBuilder.append("\n\n")
        val errorCode = SpannableString("${resources.getString(R.string.error_code_prefix)} $code")
        errorCode.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.error_code_text)),
            0,
            errorCode.length,
            0
        )
        errorCode.setSpan(RelativeSizeSpan(0.5f), 0, errorCode.length, 0)
        spanBuilder.append(errorCode)
    }
    return spanBuilder
}


/**
 * Same layout as buildMessageWithCode, but the body text comes from getErrorMessage(errorCode) and
 * the code line is always added.
 */
fun Context.buildErrorMessage(
    errorCode: String,
): SpannableStringBuilder {
    val spanBuilder = SpannableStringBuilder()
    spanBuilder.append(getErrorMessage(errorCode))
    spanBuilder.append("\n\n")
    // In its own initializer errorCode still names the String parameter; from here on it names the
    // SpannableString.
    val errorCode = SpannableString("${resources.getString(R.string.error_code_prefix)} $errorCode")
    errorCode.setSpan(
        ForegroundColorSpan(ContextCompat.getColor(applicationContext, R.color.error_code_text)),
        0,
        errorCode.length,
        0
    )
    errorCode.setSpan(RelativeSizeSpan(0.5f), 0, errorCode.length, 0)
    spanBuilder.append(errorCode)
    return spanBuilder
}

/**
 * url is inserted as the id query value of both store links, and alert becomes the title.
 */
fun Context.createAppUpdateDialog(
    alert: String,
    url: String,
    appName : String,
    appUpdateMessage: String
): AlertDialog {
    val builder = DialogBuilderCreator.createBuilder(this).apply {
        setCancelable(false)
        setTitle(alert)
        // An empty appUpdateMessage falls back to a built-in sentence that names appName twice.
        if (appUpdateMessage.isNotEmpty())
            setMessage(appUpdateMessage)
        else setMessage("The latest ${appName} app is here — to continue using the ${appName} app please update to the latest version")
    }
    builder.setPositiveButton("Update") { dialog, _ ->
        dialog.dismiss()
        // The market scheme is tried first; when no activity handles it, the same id opens as an
        // https store page instead.
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$url")
                )
            )
        } catch (anfe: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=$url")
                )
            )
        }
    }
    return builder.show()
}


/** A message with one OK button that runs onOkClick. */
fun showAlertDialog(context: Context, message: String, onOkClick: () -> Unit): AlertDialog =
    context.showAlertDialog(message = message, positiveId = android.R.string.ok, positiveAction = onOkClick)

fun Context.showAlertDialog(
    title: String? = null,
    @StringRes titleId: Int? = null,
    message: String? = null,
    @StringRes messageId: Int? = null,
    code: String? = null,
    negativeText: String? = null,
    @StringRes negativeId: Int? = null,
    negativeAction: (() -> Unit)? = null,
    positiveText: String? = null,
    @StringRes positiveId: Int? = null,
    positiveAction: (() -> Unit)? = null,
    neutralText: String? = null,
    @StringRes neutralId: Int? = null,
    neutralAction: (() -> Unit)? = null,
): AlertDialog {
    val builder = DialogBuilderCreator.createBuilder(this).apply {
        setCancelable(false)
        // setTitle returns the builder, which is not null, so titleFound is true exactly when
        // title was given; titleId is then ignored.
        val titleFound = title?.let { setTitle(it) } != null
        if (!titleFound && titleId != null) setTitle(titleId)
    }

    val msg = message ?: messageId?.let { getString(it) } ?: getString(R.string.error_generic_error_body)
    builder.setMessage(buildMessageWithCode(code, msg))

    // Holds the negative button's label.
    val positiveButtonLabel = negativeText ?: negativeId?.let { getString(it) } ?: getString(R.string.dismiss)
    builder.setNegativeButton(positiveButtonLabel) { dialog, _ ->
        dialog.dismiss()
        negativeAction?.invoke()
    }

    (positiveText ?: positiveId?.let { getString(it) })?.let {
        builder.setPositiveButton(it) { dialog, _ ->
            dialog.dismiss()
            positiveAction?.invoke()
        }
    }

    (neutralText ?: neutralId?.let { getString(it) })?.let {
        builder.setNeutralButton(it) { dialog, _ ->
            dialog.dismiss()
            neutralAction?.invoke()
        }
    }
    return builder.show()
}

/**
 * The Activity that gets finished is found from view.context, not from the receiver; if none is
 * found there, Close only dismisses.
 */
fun Context.showRootedDeviceDialog(view: View, alert: String): AlertDialog {
    val builder = DialogBuilderCreator.createBuilder(this).apply {
        setCancelable(false)
        setTitle(alert)
        setMessage("This app does not work on Android devices that have unauthorized modifications (rooted).")
    }
    builder.setPositiveButton("Close") { dialog, _ ->
        dialog.dismiss()
        val activity = view.context.findActivity()
        activity?.finish()
    }
    return builder.show()
}

/**
 * tocName becomes the dialog title; the other values pass through unchanged.
 */
fun showAppUpdateDialog(
    context: Context,
    tocName: String,
    url: String,
    appName: String,
    appUpdateMessage: String
): AlertDialog = context.createAppUpdateDialog(tocName, url, appName, appUpdateMessage)

/**
 * tocName becomes the dialog title.
 */
fun showRootedDeviceWarning(context: Context, view: View, tocName: String): AlertDialog =
    context.showRootedDeviceDialog(view, tocName)

fun Context.showGroupSaveInfo(color: Int, passengerValue: String, action: (() -> Unit)?)  {
    val title = "GroupSave"
    var text = "All members of the group must travel together for GroupSave discounted tickets to be valid for travel. GroupSave | National Rail"

    // The check is case-sensitive: only a passengerValue containing "Child" selects the text about
    // children.
    if(passengerValue.contains("Child")){
        text = "GroupSave discounted tickets are only valid when all passengers travel together. GroupSave | National Rail " +
                "Please note that we may treat children as adults to qualify for GroupSave discount which provides a cheaper total fare. The tickets remain valid for both children and adults."
    }

    val colorHex = Color.parseColor("#66666D") //this is hex color code
    val content = SpannableString(text)
    content.setSpan(ForegroundColorSpan(colorHex), 0, text.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val msgS = "GroupSave | National Rail"
    // Both texts contain the phrase, so startS is its first index. Any edit to either text must
    // keep the exact phrase for the span range to stay valid.
    val startS = text.indexOf(msgS)
    val endS = startS + msgS.length
    content.setSpan(object : ClickableSpan() {
        override fun onClick(widget: View) {
            action?.invoke()
        }

        override fun updateDrawState(ds: TextPaint) {
            ds.isUnderlineText = true
            ds.color = color
        }
    }, startS, endS, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(content)
        .setPositiveButton("Close") { di, _ ->
            di.dismiss()
        }
        .show().let {
            // A ClickableSpan receives clicks only when its TextView has LinkMovementMethod, and
            // findViewById finds the message view once show() has built the dialog, so the method
            // is set here.
            it.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
        }

}

/**
 * The positive button opens R.string.toc_web_site through BrowserLauncher, and the negative one
 * only dismisses. No code is passed, so no error-code line appears.
 */
fun showTocDialog(context: Context) : AlertDialog {
    val url = context.getString(R.string.toc_web_site)

    return context.showAlertDialog(
        titleId = R.string.toc_dialog_title,
        message = context.getString(R.string.toc_dialog_message),
        negativeId = R.string.toc_dialog_close,
        positiveId = R.string.toc_dialog_open_website,
        positiveAction = { BrowserLauncher().startBrowser(context, url) }

    )
}
