package app.auth

/** Holds the web views' cookie store, which the sign-in pages share with the app. */
interface CookieHelper
