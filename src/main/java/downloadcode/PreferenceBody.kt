package downloadcode

/** The answer to a railcard download code: a result code and, for a refused code, its message. */
class PreferenceBody(val code: String? = null, val message: String? = null)
