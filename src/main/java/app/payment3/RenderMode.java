/*
 * Three render modes: native, HTML, or both together.
 */
package app.payment3;

public enum RenderMode {
    NATIVE,
    HTML,
    BOTH
}
