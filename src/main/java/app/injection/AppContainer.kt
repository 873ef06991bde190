/*
 * Builds one registry, factory and resolver, each given this container, and routes module loading
 * and timed eager creation through them.
 */
package app.injection

class AppContainer {

    private val registry: ab0.c_2 = ab0.c_2(this)
    private val factory: ab0.a_2 = ab0.a_2(this)
    private val resolver: ab0.b_2 = ab0.b_2(this)

//    Logger selection
    private var logger: wa0.c_2 = wa0.a_2()

// functions

    fun createEagerInstances(){
        if (logger.b(wa0.b_2.DEBUG)) {
            logger.a(wa0.b_2.DEBUG, "Eager instances ...")
        }
        val start = eb0.a_2.a()
        factory.a()
        // The clock difference is divided by 1E06 and logged as ms, so a difference of 4,500,000
        // becomes 4.5.
        val duration = (eb0.a_2.a() - start) / 1E06
        if (logger.b(wa0.b_2.DEBUG)) {
            logger.a(wa0.b_2.DEBUG, "Eager instances created in $duration ms")
        }
    }

    /**
     * The modules are first turned into a set by xa0.b. That set goes to the factory, then to the
     * registry.
     */
    fun loadModules(modules: List<xa0.a_2>, eager: Boolean = true){
        val set: Set<xa0.a_2> = xa0.b(modules)
        factory.e(set, eager)
        registry.e(set)
    }

// getters

    fun getFactory(): ab0.a_2 = factory

    fun getLogger(): wa0.c_2 = logger

    fun getRegistry(): ab0.c_2 = registry
}
