/*
 * Package-private subclass of Iterators that adds no members of its own.
 */
package app.sequence;

class SequenceIteratorImpl extends Iterators {
}
