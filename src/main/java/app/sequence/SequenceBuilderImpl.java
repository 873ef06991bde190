/*
 * Package-private subclass of ComparisonChain that adds no members of its own.
 */
package app.sequence;

class SequenceBuilderImpl extends ComparisonChain {
}
