/*
 * NetworkModules binds this to the same CardRepository that serves CrashReporter.
 */
package ef

/** Records a failure of the shared layer. */
interface CrashLogger {
    fun log(throwable: Throwable)
}
