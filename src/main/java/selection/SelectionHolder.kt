/*
 * Setting data notifies every listener, even when the new value equals the old one. Listeners are
 * notified from a copy, so a listener may remove itself or add others during its callback. Adding
 * the same listener twice has no effect.
 */
package selection

/** Holds the current selection and tells its listeners each time it is replaced. */
class SelectionHolder<T> {
    private val listeners = mutableListOf<SelectionListener>()

    var data: T? = null
        set(value) {
            field = value
            listeners.toList().forEach { it.onDataChanged() }
        }

    fun addListener(listener: SelectionListener) {
        if (listener !in listeners) listeners += listener
    }

    fun removeListener(listener: SelectionListener) {
        listeners -= listener
    }
}

/** Told when the selection it listens to changes. */
interface SelectionListener {
    fun onDataChanged()
}
