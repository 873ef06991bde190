/*
 * Returns DefaultFlows.defaultFlow, whatever the receiver is.
 */
package app.flow

import app.flow.types.Flow2
import app.flow.types.FlowCollector2

fun FlowCollector2.Collect(): Flow2 = DefaultFlows.defaultFlow
