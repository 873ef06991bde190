/*
 * Concrete, empty builder that passes itself as BaseBuilder's TResult type argument.
 */
package payment.transaction.model;

public class DefaultBuilder extends BaseBuilder<DefaultBuilder> {
}
