/*
 * Looks up the Context in a Koin scope and turns any lookup failure into a
 * MissingAndroidContextException that tells the caller to configure androidContext().
 */
package app.di2

import android.content.Context
import org.koin.android.error.MissingAndroidContextException
import org.koin.core.scope.Scope

fun Scope.resolveContext(): Context{
    try {
        return this.get(Context::class, null, null)
    }catch (e: Exception){
        throw MissingAndroidContextException("Can't resolve Context instance. Please use androidContext() function in your KoinApplication configuration.")
    }
}
