/*
 * Holds the service list fragment; FragmentComponent, a fun interface, fills that fragment's
 * fields.
 */
package di

import app.selectservice.SelectServiceFragment

/** The service list screen that its component fills. */
class FragmentModule(val fragment: SelectServiceFragment)

/** Fills the service list screen's presenter, adapter and resources. */
fun interface FragmentComponent {
    fun inject(fragment: SelectServiceFragment)
}
