package errors

/** A backend reply with status 401 and no error list: the user's session is no longer accepted. */
class UnauthorisedException : Exception("Unauthorised")
