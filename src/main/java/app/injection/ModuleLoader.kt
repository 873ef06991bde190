/*
 * Wraps a single AppContainer that is created with the loader. Instances come only from the
 * companion's create(). Every load forwards eagerLoad, which nothing here changes from true.
 */
package app.injection

class ModuleLoader private constructor() {

    private val container: AppContainer = AppContainer()
    private var eagerLoad: Boolean = true

    private fun loadModulesInternal(modules: List<xa0.a_2>) = container.loadModules(modules, this.eagerLoad)

    // functions

    fun start(){
        container.createEagerInstances()
    }

    // getters
    fun getContainer(): AppContainer = container

    /**
     * The modules load exactly once in either branch. Only when logger.b(INFO) is true is the load
     * timed and logged with the factory's j() count. Returns this for chaining.
     */
    fun loadModulesTimed(modules: List<xa0.a_2>): ModuleLoader{
        if (container.getLogger().b(wa0.b_2.INFO)) {
            val start = eb0.a_2.a()
            loadModulesInternal(modules)
            val duration = (eb0.a_2.a() - start) / 1E06
            val count = container.getFactory().j()
            container.getLogger().a(wa0.b_2.INFO, "loaded $count definitions in $duration ms")
        } else {
            loadModulesInternal(modules)
        }
        return this
    }

    fun loadModuleTimed(modules: xa0.a_2): ModuleLoader{
        return loadModulesTimed(listOf(modules))
    }

    companion object Factory {
        fun create(): ModuleLoader{
            return ModuleLoader()
        }
    }
}
