/*
 * The generic injector through which each refund step fragment gets its fields.
 */
package app.refunds2;

/**
 * Injects one step of the refund flow (a fragment hosted by the refunds activity).
 */
public interface RefundStepInjector<T> {
    void inject(T fragment);
}
