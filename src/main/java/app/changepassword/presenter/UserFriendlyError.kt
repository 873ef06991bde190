package app.changepassword.presenter

import app.di4.BaseFragment
import com.selridex.net.models.UserFriendlyException

/** Shows the backend's own error text with one button; positiveClick runs when it is pressed. */
fun BaseFragment.showUserFriendlyError(exception: UserFriendlyException, positiveText: String, positiveClick: (() -> Unit)? = null) =
    showUserFriendlyErrors(exception, positiveText, null, positiveClick, null)
