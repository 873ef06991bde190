package app.cytania

/** What the wallet source streams for the signed-in account: its FTT tickets. */
data class Config(val tickets: List<KmmFttTicket>)
