/*
 * Only id drives equality and hashing, so two regions with null ids count as equal.
 */
package com.selridex.app.model.regions

/** A bus region the user can choose; two regions are the same region when their ids match. */
class Region(
    val name: String?,
    val id: String?,
) {
    /**
     * It is left out of equals and hashCode, so toggling it does not move a region within a hash
     * set.
     */
    var isSelected: Boolean = false

    override fun equals(other: Any?): Boolean = other is Region && other.id == id

    override fun hashCode(): Int = id?.hashCode() ?: 0
}
