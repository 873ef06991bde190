/*
 * A Throwable whose message is the text passed to its constructor.
 */
package error

class MessageException(private val messageText: String = "") : Throwable() {

    override val message: String
        get() = messageText
}
