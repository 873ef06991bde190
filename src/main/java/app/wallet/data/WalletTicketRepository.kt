package app.wallet.data

/** The app module's name for the wallet's ticket repository. */
typealias WalletTicketRepository = TicketRepositoryImpl
