/*
 * Empty abstract base class, generic over a result type named TResult.
 */
package payment.transaction.model;

public abstract class BaseBuilder<TResult> {
}
