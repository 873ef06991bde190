package app.functional

import kotlin.jvm.internal.FunctionBase as o_2
import kotlin.Function as g_2

/**
 * Invokes with an argument list of any length and type.
 */
interface VarargFunction<R> : g_2<R>, o_2<R> {
    fun invokeVararg(vararg args: Any?): R
}
