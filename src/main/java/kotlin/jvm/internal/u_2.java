package kotlin.jvm.internal;

import java.lang.reflect.Type;

/**
 * Kotlin type that can report its matching Java reflection type.
 */
public interface u_2 extends kotlin.reflect.KType {
    /**
     * Returns the Java type corresponding to this Kotlin type.
     */
    Type c();
}
