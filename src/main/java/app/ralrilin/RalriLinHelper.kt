/*
 * Holds the given RalriLinActivity privately; the class body declares nothing else.
 */
package app.ralrilin

import com.selridex.feature.ralrilin.parent.RalriLinActivity

internal class RalriLinHelper(private val activity: RalriLinActivity)
