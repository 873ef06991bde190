/*
 * Empty package-private subclass of Floats; ComparisonKt extends it.
 */
package app.collect;

class BaseOrdering extends Floats {
}
