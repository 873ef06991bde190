/*
 * Implemented by BuildConfigProvider, which reads both values from the generated class.
 */
package app.config2

/** The facts of this build that the app's behaviour depends on. */
interface BuildConfig {
    /** The brand flavour, one of the FlavourName values. */
    val flavour: String
    val isDebug: Boolean
}
