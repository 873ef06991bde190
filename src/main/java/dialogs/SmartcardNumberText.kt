package dialogs

/** The last four characters of a card number (all of it when shorter), as the error dialogs show it. */
fun String.lastFourChars(): String = takeLast(4)
