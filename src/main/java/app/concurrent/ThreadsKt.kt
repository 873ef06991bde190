/*
 * Creates a Thread that runs the given block, applies only the options that were supplied, and
 * starts it unless start is false.
 */
package app.concurrent

fun createThread(
    start: Boolean = true,
    daemon: Boolean = false,
    contextClassLoader: ClassLoader? = null,
    name: String? = null,
    priority: Int = -1,
    block: () -> Unit
): Thread {
    val threadInstance: Thread = object : Thread() {
        override fun run() {
            block.invoke()
        }
    }

    if (daemon)
        threadInstance.setDaemon(true)

    // A priority of zero or below, including the default of -1, leaves the priority inherited from
    // the creating thread.
    if (priority > 0)
        threadInstance.setPriority(priority)

    if (name != null)
        threadInstance.setName(name)

    if (contextClassLoader != null)
        threadInstance.setContextClassLoader(contextClassLoader)

    if (start)
        threadInstance.start()

    return threadInstance
}
