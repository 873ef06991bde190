package kotlin.jvm.internal;

/**
 * Property reference with one receiver parameter. get and set cannot finish normally here.
 */
public class y_2 extends x_2 {
    public y_2(Class owner, String name, String desc, int flags) {
        // No receiver is bound, so the caller passes one on every get or set.
        super(f_2.NO_RECEIVER, owner, name, desc, flags);
    }

    public y_2(Object receiver, Class owner, String name, String desc, int flags) {
        super(receiver, owner, name, desc, flags);
    }

    /**
     * Flags are 1 when the owner is not a p80.d_2 and 0 otherwise. The owner must be an h_2, or
     * the cast throws.
     */
    public y_2(p80.g_2 owner, String name, String desc) {
        super(f_2.NO_RECEIVER, ((h_2) owner).f(), name, desc, !(owner instanceof p80.d_2) ? 1 : 0);
    }

    @Override
    public Object get(Object receiver) {
        getGetter();
        // Always throws here. The getter call before it runs only for its side effects.
        throw null;
    }

    public void set(Object receiver, Object value) {
        getSetter();
        // Always throws, the same way as get.
        throw null;
    }
}
