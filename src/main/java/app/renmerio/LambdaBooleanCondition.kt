/*
 * Answers navigate-up requests by running the block and casting its result to Boolean.
 */
package app.renmerio

import androidx.navigation.ui.AppBarConfiguration

class LambdaBooleanCondition(
        private val block: () -> Any?
) : AppBarConfiguration.OnNavigateUpListener {

    override fun onNavigateUp(): Boolean = block() as Boolean

}
