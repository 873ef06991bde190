package model.polymorphic;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * An empty target allows use only as a member type inside another annotation.
 */
@Target({})
@Retention(RetentionPolicy.RUNTIME)
public @interface TypeNames {
    String[] names();
}
