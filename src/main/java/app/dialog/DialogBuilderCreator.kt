/*
 * Central factory for AlertDialog builders, callable statically from Java through @JvmStatic.
 */
package app.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Makes the builders of the app's alert dialogs.
 */
object DialogBuilderCreator {
    @JvmStatic
    fun createBuilder(context: Context): AlertDialog.Builder = AlertDialog.Builder(context)
}
