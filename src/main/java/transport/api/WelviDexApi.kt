package transport.api

/** The delay-repay client of the shared layer, as the Koin graph hands it out; no call of it is used yet. */
interface WelviDexApi
