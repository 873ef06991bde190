package kotlin.jvm.internal;

import kotlin.jvm.internal.ClassBasedDeclarationContainer;
import kotlin.jvm.internal.CallableReference;

/**
 * Property reference with one receiver parameter. get and set cannot finish normally here.
 */
public class y_2 extends x_2 {
    public y_2(Class owner, String name, String desc, int flags) {
        // No receiver is bound, so the caller passes one on every get or set.
        super(CallableReference.NO_RECEIVER, owner, name, desc, flags);
    }

    public y_2(Object receiver, Class owner, String name, String desc, int flags) {
        super(receiver, owner, name, desc, flags);
    }

    /**
     * Flags are 1 when the owner is not a kotlin.reflect.KClass and 0 otherwise. The owner must be an ClassBasedDeclarationContainer, or
     * the cast throws.
     */
    public y_2(kotlin.reflect.KDeclarationContainer owner, String name, String desc) {
        super(CallableReference.NO_RECEIVER, ((ClassBasedDeclarationContainer) owner).getJClass(), name, desc, !(owner instanceof kotlin.reflect.KClass) ? 1 : 0);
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
