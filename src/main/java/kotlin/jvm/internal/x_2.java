package kotlin.jvm.internal;

public abstract class x_2 extends z_2 implements p80.j_2 {
    public x_2() {
    }

    /**
     * Calls the getter for any side effect and then returns null; the result is never passed on.
     */
    public p80.k_2.a_2 getGetter_2() {
        getGetter();
        return null;
    }

    /**
     * Calls the setter and then returns null, the same way as the getter bridge above.
     */
    public p80.i_2 getSetter_2() {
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
     * Resolves the reflected property through l0_2 the first time it is needed.
     */
    @Override
    protected p80.c_2 computeReflected() {
        return l0_2.d(this);
    }

    /**
     * The cast requires the reflected object to implement p80.j_2. The result is discarded and
     * null is returned.
     */
    @Override
    public p80.m_2.a_2 getGetter() {
        ((p80.j_2) getReflected()).getGetter();
        return null;
    }

    @Override
    public p80.j_2.a_2 getSetter() {
        ((p80.j_2) getReflected()).getSetter();
        return null;
    }

    /**
     * Passes the call to the reflected property, so its cast rules apply here too.
     */
    @Override
    public Object getDelegate(Object receiver) {
        return ((p80.j_2) getReflected()).getDelegate(receiver);
    }

    /**
     * A property reference called as a function reads the property for that receiver.
     */
    @Override
    public Object invoke(Object receiver) {
        return get(receiver);
    }
}
