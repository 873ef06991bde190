package app.garvoria

/**
 * What the garvoria list asks of its screen: keep one card as the default in the database, and
 * react when the list's contents change.
 */
interface GarvoriaActions {
    /** Clears the default flag of the card that is the default now. */
    fun checkDefaultGarvoriaAndUpdateIt()

    /** Stores whether [garvoriaEntity] is the default card. */
    fun updateDefaultGarvoria(garvoriaEntity: GarvoriaEntity, isDefault: Boolean)

    /** The list now holds [brarozaListFromAdapter]. */
    fun onGarvoriaListChanged(brarozaListFromAdapter: ArrayList<GarvoriaEntity>)
}
