/*
 * Converts any Source to Defaults.target, whatever the receiver holds.
 */
package util.bridge

import model.Source
import model.Target

internal fun Source.toDefault(): Target {
    return Defaults.target
}
