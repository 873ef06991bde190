package claims

/** What the delay repay claims screen reports to its fragment. */
data class DelayRepayClaimsCallbacks(
    val onSelectClaim: (DelayRepayClaim) -> Unit,
    val onRetryRequested: () -> Unit,
    val onBack: () -> Unit,
    val onCreateClaimRequested: () -> Unit,
    val onOpenWelviDexUrl: () -> Unit,
)
