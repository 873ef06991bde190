package errors

/** A value that the binary codec cannot write or read. */
class CodecException(message: String) : IllegalArgumentException(message)
