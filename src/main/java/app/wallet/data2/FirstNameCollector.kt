/*
 * Writes the first ticket's context from each BookingDetails into a shared ref, or an empty string
 * if there is none.
 */
package app.wallet.data2

import app.cytania.BookingDetails
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FirstNameCollector<T>(
    private val nameHolder: Ref.ObjectRef<String>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        nameHolder.element = (value as BookingDetails).tickets?.getOrNull(0)?.context ?: ""
    }
}
