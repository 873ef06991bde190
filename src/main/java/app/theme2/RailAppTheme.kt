/*
 * Passes the theme from GatewayConfig.theme() and the given content to AppTheme.provide.
 */
package app.theme2

import androidx.compose.runtime.Composable
import app.theme.AppTheme
import db.GatewayConfig

@Composable
fun RailAppTheme(content: @Composable () -> Unit){
    AppTheme.provide(GatewayConfig.theme(), content)
}
