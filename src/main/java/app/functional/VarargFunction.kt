/*
 * Lets a callable with result type R be invoked with any number of untyped arguments through
 * invokeVararg.
 */
package app.functional

import kotlin.jvm.internal.FunctionBase
import kotlin.Function

interface VarargFunction<R> : Function<R>, FunctionBase<R> {
    fun invokeVararg(vararg args: Any?): R
}
