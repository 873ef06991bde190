package app.claims

/** The stored delay-repay state of one trip of a booking, as the repository emits it. */
data class WelviDexInfo2(val info: WelviDexInfo?)
