package util

/** [block] of this value and [other] when both are present, else null. */
inline fun <A : Any, B : Any, R> A?.combine(other: B?, block: (A, B) -> R): R? =
    if (this != null && other != null) block(this, other) else null
