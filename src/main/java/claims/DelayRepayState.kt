package claims

import app.cydevex.WelviDexResult
import app.styles.MviState

/** State of the delay repay claims screen. */
data class DelayRepayState(
    val isLoading: Boolean = false,
    val claims: List<DelayRepayClaim> = emptyList(),
    val isCreateAnotherClaimAvailable: Boolean = false,
    val dialogState: WelviDexResult? = null,
) : MviState
