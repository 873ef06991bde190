/*
 * Forwards both properties to members reached through the DirectoryFragment class. This object and
 * that fragment therefore read and write the same state; neither holds its own copy.
 */
package session

import androidx.lifecycle.LiveData
import app.account.ui.DirectoryFragment

/**
 * The process-wide session flags that the account screens keep: whether a logout is under way,
 * and the signal that the session has ended.
 */
object SessionState {

    var isLoggedOut: Boolean
        get() = DirectoryFragment.loggedOut
        set(value) {
            DirectoryFragment.loggedOut = value
        }

    val sessionLiveData: LiveData<Boolean>
        get() = DirectoryFragment.sessionLiveData
}
