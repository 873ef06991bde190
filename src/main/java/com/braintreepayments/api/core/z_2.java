/*
 * Returns the result of the call chain on x_2.d and adds nothing of its own.
 */
package com.braintreepayments.api.core;

public final class z_2 {
    public final p4.r_2 a() {
        return x_2.d.b().e();
    }
}
