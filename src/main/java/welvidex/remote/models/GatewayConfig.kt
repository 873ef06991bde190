package welvidex.remote.models

import kotlinx.serialization.Serializable

/** A claim entry of a delay-repay ticket; the app sends none and reads none of its fields. */
@Serializable
class GatewayConfig
