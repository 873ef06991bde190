/*
 * items drains a fresh iterator from getValues into a new list on every call.
 */
package preview

import app.sequence.Sequence

/** Sample values for the design-system previews. */
interface SampleProvider<T> {
    fun getValues(): Sequence<T>

    /** The sample values in order. */
    fun items(): List<T> {
        val list = mutableListOf<T>()
        getValues().iterator().forEach { list.add(it) }
        return list
    }
}
