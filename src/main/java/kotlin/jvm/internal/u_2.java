package kotlin.jvm.internal;

import java.lang.reflect.Type;

/**
 * Kotlin type that can report its matching Java reflection type.
 */
public interface u_2 extends p80.n_2 {
    /**
     * Returns the Java type corresponding to this Kotlin type.
     */
    Type c();
}
