/*
 * Supplies a fragment's arguments Bundle on demand for NavArgsLazy, throwing IllegalStateException
 * when the fragment has none.
 */
package com.selridex.feature.ralrilin.reason.mvp

import android.os.Bundle
import androidx.fragment.app.Fragment

class ArgumentsProvider(private val fragment: Fragment) : () -> Bundle {
    override fun invoke() = fragment.arguments ?: throw IllegalStateException("Fragment $fragment has null arguments")
}
