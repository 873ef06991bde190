/*
 * Wraps a Kotlin function as a LiveData Observer. Equality and hash code follow the wrapped
 * function, so two wrappers around the same function compare equal.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class FunctionObserver<T>(private val function: (T) -> Unit) : Observer<T>,
    FunctionAdapter {

    override fun onChanged(value: T) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Matches any observer that also exposes a function delegate, not only another
        // FunctionObserver.
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
