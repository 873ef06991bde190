/*
 * Adds constraints to a layout in place, leaving the ones it already has.
 */
package extensions

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * One constraint: [startSide] of view [startId] to [endSide] of view [endId] (sides as in
 * ConstraintSet: TOP = 3, BOTTOM = 4, ...).
 */
data class ConstraintConnection(
    val startId: Int,
    val startSide: Int,
    val endId: Int,
    val endSide: Int,
)

/** Adds the connections to the layout's current constraints. */
fun ConstraintLayout.applyConstraint(vararg connections: ConstraintConnection) {
    val set = ConstraintSet()
    /**
     * Cloning copies every view's current constraints into the set, so applyTo writes them back
     * unchanged apart from the new connections. A side that is already connected is pointed at its
     * new target.
     */
    set.clone(this)
    connections.forEach { set.connect(it.startId, it.startSide, it.endId, it.endSide) }
    set.applyTo(this)
}
