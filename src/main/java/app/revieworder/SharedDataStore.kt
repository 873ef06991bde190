/*
 * A process-wide map from tag to the latest SharedData. Storing or clearing data calls every
 * registered observer. Observers get no arguments, so they must read the data back through
 * getData.
 */
package app.revieworder

object SharedDataStore {
    private val observers = mutableListOf<() -> Unit>()

    val dataByTag = mutableMapOf<String, SharedData>()

    fun putData(newData: SharedData) {
        // Putting data with the same tag again replaces the earlier entry.
        dataByTag[newData.tag] = newData

        for (observer in observers) observer()
    }

    fun getData(tag: String): SharedData? {
        return dataByTag[tag]
    }

    fun addObserver(observer: () -> Unit) {
        // The duplicate check compares function objects, so only the same lambda instance is
        // treated as already registered.
        if (!observers.contains(observer)) {
            observers.add(observer)
        }
    }

    fun removeObserver(observer: () -> Unit) {
        observers.remove(observer)
    }

    @JvmStatic
    fun clearAll() {
        dataByTag.clear()

        for (observer in observers) observer()

    }
}
