/*
 * One-method contract; the implementer decides how that screen is opened.
 */
package app.selectservice

/** Opens the edit journey screen from the service selection, keeping its toc-only filter. */
interface LoadZaltaVelFragmentInterface {
    fun loadZaltaVelFragment(tocOnly: Boolean)
}
