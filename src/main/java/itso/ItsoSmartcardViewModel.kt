/*
 * Sheets post their Event values into actions, and three MediatorLiveData objects follow actions.
 * They turn each event into the smartcard's state, into an ErrorEvent for a failed load, and into
 * a true flag for a finished load. The read result and the reader-unavailable flag are plain
 * holders: the sheets write through readResult() and readerUnavailable(), and the screen watches
 * the same objects through the LiveData-typed getters. A mediator follows actions only while
 * something observes it, and when it starts it gets the latest value actions holds.
 */
package itso

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.smartcard3.SmartcardReadResult

/**
 * Shared, per activity, between the smartcard sheets and the screen that opened them: the sheets
 * post what they read and what the user did, the screen observes it. A ticket load reported by a
 * sheet becomes the smartcard's state (loaded, card moved away too early, or failed with a code).
 */
class ItsoSmartcardViewModel : ViewModel() {

    /** What the user did, or what happened, on the load-to-smartcard sheet. */
    sealed class Event {
        object TicketLoaded : Event()
        object TryAgain : Event()
        object ContactSupport : Event()
        data class LoadError(val code: String) : Event()
    }

    /** The smartcard after a ticket load. */
    sealed class SmartcardState {
        object Loaded : SmartcardState()
        object NotPresent : SmartcardState()
        data class Failed(val error: String?) : SmartcardState()
    }

    /** The outcome of loading a bought ticket onto the smartcard. */
    sealed class Result {
        object Success : Result()
        object MovedEarly : Result()
        data class Error(val message: String?) : Result()
        object Failure : Result()
    }

    /** A failed ticket load for the screen to show: the outcome and the load's error code. */
    data class ErrorEvent(val result: Result, val code: String)

    /**
     * The sheets write it through readResult() and the screen reads it through
     * getSmartcardReadResult(); both return this same object.
     */
    private val readResult = MutableLiveData<SmartcardReadResult>()
    private val readerUnavailable = MutableLiveData<Boolean>()

    val actions = MutableLiveData<Event>()
    val continueClicked = MutableLiveData<Boolean>()

    private val smartcardState = MediatorLiveData<SmartcardState>().apply {
        /**
         * TryAgain and ContactSupport give null from stateOf, so the state keeps its last value.
         */
        addSource(actions) { event -> stateOf(event)?.let { value = it } }
    }

    /** Each failed load reported by a sheet. */
    val errorEvent: LiveData<ErrorEvent> = MediatorLiveData<ErrorEvent>().apply {
        // resultOf splits the code: ERROR_CM_NOT_PRESENT gives MovedEarly and any other code gives
        // Error(code), so LoadError("E12") yields ErrorEvent(Error("E12"), "E12").
        addSource(actions) { event -> if (event is Event.LoadError) value = ErrorEvent(resultOf(event.code), event.code) }
    }

    /** True once a sheet reports the ticket loaded onto the card. */
    val validEvent: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        // Only TicketLoaded sets this flag, and nothing here sets it back to false.
        addSource(actions) { event -> if (event == Event.TicketLoaded) value = true }
    }

    fun readResult(): MutableLiveData<SmartcardReadResult> = readResult

    fun readerUnavailable(): MutableLiveData<Boolean> = readerUnavailable

    fun getSmartcardReadResult(): LiveData<SmartcardReadResult> = readResult

    fun getNfcDisabled(): LiveData<Boolean> = readerUnavailable

    fun getSmartcardState(): LiveData<SmartcardState> = smartcardState

    companion object {
        /** The load error code of a card taken away from the reader before the load finished. */
        const val ERROR_CM_NOT_PRESENT = "ERROR_CM_NOT_PRESENT"

        fun resultOf(code: String): Result = if (code == ERROR_CM_NOT_PRESENT) Result.MovedEarly else Result.Error(code)

        /**
         * LoadError maps the same way as in resultOf: ERROR_CM_NOT_PRESENT becomes NotPresent and
         * any other code becomes Failed(code). Events that change no state give null.
         */
        fun stateOf(event: Event): SmartcardState? = when (event) {
            Event.TicketLoaded -> SmartcardState.Loaded
            is Event.LoadError ->
                if (event.code == ERROR_CM_NOT_PRESENT) SmartcardState.NotPresent else SmartcardState.Failed(event.code)
            else -> null
        }
    }
}
