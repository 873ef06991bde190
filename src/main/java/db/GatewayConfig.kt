/*
 * Builds a new AppColors with its default arguments on every call.
 */
package db

import app.theme.AppColors

/** The gateway's look for the Compose screens: the colours that the rail theme provides. */
object GatewayConfig {
    fun theme(): AppColors = AppColors()
}
