/*
 * Lets a Boolean-returning lambda serve as a navigate-up listener.
 */
package app.core.flags

import androidx.navigation.ui.AppBarConfiguration

class BooleanLambdaAdapter(private val provider: () -> Boolean) : AppBarConfiguration.OnNavigateUpListener {
    override fun onNavigateUp(): Boolean = provider()
}
