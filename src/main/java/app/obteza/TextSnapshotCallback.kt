/*
 * Text-change listener that copies the current text into a shared ObjectRef, turning null into an
 * empty string and ignoring the position arguments.
 */
package app.obteza

import kotlin.jvm.internal.Ref

class TextSnapshotCallback(
    private val text: Ref.ObjectRef<String>
) : (CharSequence?, Int, Int, Int) -> Unit {

    override fun invoke(s: CharSequence?, start: Int, before: Int, count: Int) {
        captureText(s, start, before, count)
    }

    fun captureText(s: CharSequence?, start: Int, before: Int, count: Int) {
        text.element = s?.toString().orEmpty()
    }
}
