package app.di2

import android.app.Application
import android.content.Context

/**
 * Registers the given context as a singleton; an Application is also bound as Context so both
 * types resolve to the same instance.
 */
fun ra0.b_2.installAndroidContext(androidContext: Context): ra0.b_2 {
    // The level is checked before the message is built so logging costs nothing when INFO is off.
    if (b().c().b(wa0.b_2.INFO)) {
        val logger = b().c()
        if (logger.b(wa0.b_2.INFO)) logger.a(wa0.b_2.INFO, "[init] declare Android Context")
    }
    if (androidContext is Application) {
        // single Application instance, also bound as Context
        ra0.a_2.f(b(), listOf(cb0.b_2.b(false, { module: xa0.a_2 ->
            val definition: bb0.a_2.(ya0.a_2) -> Application = { androidContext }
            val beanDefinition = ua0.a_2(ab0.c_2.e.a(), Application::class, null, definition, ua0.d_2.Singleton, emptyList())
            val factory = va0.e_2(beanDefinition)
            module.f(factory)
            if (module.e()) {
                module.h(factory)
            }
            // Secondary types are attached here; the plain-Context branch below binds only
            // Context.
            cb0.a_2.a(ua0.e_2(module, factory), arrayOf(Context::class, Application::class))
        }, 1, null)), false, 2, null)
    } else {
        // single Context instance
        ra0.a_2.f(b(), listOf(cb0.b_2.b(false, { module: xa0.a_2 ->
            val definition: bb0.a_2.(ya0.a_2) -> Context = { androidContext }
            val beanDefinition = ua0.a_2(ab0.c_2.e.a(), Context::class, null, definition, ua0.d_2.Singleton, emptyList())
            val factory = va0.e_2(beanDefinition)
            module.f(factory)
            if (module.e()) {
                module.h(factory)
            }
            ua0.e_2(module, factory)
        }, 1, null)), false, 2, null)
    }
    return this
}
