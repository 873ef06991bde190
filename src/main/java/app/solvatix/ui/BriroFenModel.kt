/*
 * Stores the five rule results of one new password as private flags, and the password screen reads
 * each through its own getter.
 */
package app.solvatix.ui

/**
 * The outcome of checking a new password against each rule of the checklist; the password is
 * valid only when every rule holds.
 */
class BriroFenModel(
    private val validLength: Boolean,
    private val lowerCase: Boolean,
    private val upperCase: Boolean,
    private val number: Boolean,
    private val noEmailAndName: Boolean
) {
    fun hasValidLength() = validLength
    fun hasLowerCase() = lowerCase
    fun hasUpperCase() = upperCase
    fun hasNumber() = number
    fun excludesEmailAndName() = noEmailAndName
    /**
     * The special-character and forbidden-character checks are not part of this result;
     * SolvaTixController checks them separately and adds them to its own answer.
     */
    fun isValid() = validLength && lowerCase && upperCase && number && noEmailAndName
}
