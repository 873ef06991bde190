package responses

/** The signed-in user's tokens that a login returns: the Kotlin callers' name for ProfileModel. */
typealias PayloadData = profile.ProfileModel
