/*
 * Abstract base for references to a mutable property that takes no argument. Its reflected form
 * comes from Reflection.mutableProperty0, and the getter and delegate lookups cast that form to
 * KMutableProperty0 and forward to it. The constructors pass receiver, owner, name, descriptor and
 * flags straight to PropertyReference, and invoke reads the property through get.
 */
package kotlin.jvm.internal;

import kotlin.jvm.internal.PropertyReference;
import kotlin.jvm.internal.Reflection;

public abstract class x_2 extends PropertyReference implements kotlin.reflect.KMutableProperty0 {
    public x_2() {
    }

    public kotlin.reflect.KProperty0.Getter getGetter_2() {
        getGetter();
        return null;
    }

    public kotlin.reflect.KMutableProperty.Setter getSetter_2() {
        getSetter();
        return null;
    }

    public x_2(Object receiver, Class owner, String name, String desc, int flags) {
        super(receiver, owner, name, desc, flags);
    }

    public x_2(Object receiver) {
        super(receiver);
    }

    /**
     * Resolves the reflected property through Reflection the first time it is needed.
     */
    @Override
    protected kotlin.reflect.KCallable computeReflected() {
        return Reflection.mutableProperty0(this);
    }

    /**
     * The cast requires the reflected object to implement kotlin.reflect.KMutableProperty0. Its getter is
     * returned.
     */
    @Override
    public kotlin.reflect.KProperty.Getter getGetter() {
        return ((kotlin.reflect.KMutableProperty0) getReflected()).getGetter();
    }

    @Override
    public kotlin.reflect.KMutableProperty0.Setter getSetter() {
        ((kotlin.reflect.KMutableProperty0) getReflected()).getSetter();
        return null;
    }

    @Override
    public Object getDelegate(Object receiver) {
        // If computeReflected is overridden to return something other than a KMutableProperty0,
        // this cast throws ClassCastException.
        return ((kotlin.reflect.KMutableProperty0) getReflected()).getDelegate(receiver);
    }

    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
