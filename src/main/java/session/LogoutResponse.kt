package session

/** The reply to session/logout; its callers only wait for it to arrive, so no field is read. */
class LogoutResponse
