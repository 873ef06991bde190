/*
 * Wraps a one-argument lambda as a LiveData Observer, passing each onChanged value to it and
 * exposing it as the function delegate.
 */
package com.selridex.main.tabs.tickets.rail.screens.reviewyourorder.mvp.payment_flow

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Utility to wrap lambdas as Observer
internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hash code both come from the wrapped function, so two wrappers of one lambda
     * compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
    }

    override fun hashCode(): Int = functionDelegate.hashCode()
}
