package app.storage

import com.squareup.sqldelight.Query
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * executeAsOne requires exactly one row. Equal consecutive results are not emitted again.
 */
fun <T: Any> Query<out T>.asFlowDistinct(): Flow<T> =
    asFlow().map { it.executeAsOne() }.distinctUntilChanged()


fun <T: Any> Query<out T>.asDistinctListFlow(): Flow<List<T>> =
    asFlow().mapToList().distinctUntilChanged()

/**
 * SQLDelight's coroutines extension (not served for this runtime): emits the query now and again
 * each time its tables change, the latest change only when the collector is slow.
 */
fun <T: Any> Query<out T>.asFlow(): Flow<Query<out T>> = callbackFlow {
    val listener = object : Query.Listener {
        override fun queryResultsChanged() { trySend(this@asFlow) }
    }
    addListener(listener)
    trySend(this@asFlow)
    awaitClose { removeListener(listener) }
}.buffer(Channel.CONFLATED)

fun <T: Any> Flow<Query<out T>>.mapToList(): Flow<List<T>> = map { it.executeAsList() }
