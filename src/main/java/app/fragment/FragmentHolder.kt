package app.fragment

import dashboard.JalviTorController

/**
 * Holds a reference to the [JalviTorController] it was created with.
 */
class FragmentHolder(private val fragment: JalviTorController) {
}
