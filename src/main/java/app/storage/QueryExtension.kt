/*
 * Turns SQLDelight queries into flows that re-run on table changes and drop results equal to the
 * one before.
 */
package app.storage

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.runtime.coroutines.asFlow
import com.squareup.sqldelight.runtime.coroutines.mapToList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * executeAsOne throws unless the query returns exactly one row.
 */
fun <T: Any> Query<out T>.asFlowDistinct(): Flow<T> =
    asFlow().map { it.executeAsOne() }.distinctUntilChanged()


fun <T: Any> Query<out T>.asDistinctListFlow(): Flow<List<T>> =
    asFlow().mapToList().distinctUntilChanged()
