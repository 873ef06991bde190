package app.di2

import android.content.Context

/**
 * Any lookup failure is rethrown as one error that points to the missing androidContext() setup.
 */
fun bb0.a_2.resolveContext(): Context{
    try {
        return this.f(Context::class, null, null)
    }catch (e: Exception){
        throw ma0.a_2("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
