/*
 * Annotation kept at runtime that names a class through with, which defaults to Bridge.class.
 */
package schema;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Implementation {
    Class<?> with() default Bridge.class;
}
