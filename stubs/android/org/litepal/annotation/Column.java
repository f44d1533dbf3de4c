// Stand-in for LitePal 3.x (org.litepal.annotation): a stored field's column options.
package org.litepal.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface Column {
    /** No two rows may hold the same value. */
    boolean unique() default false;

    /** Stored when the field is null; "" for none. */
    String defaultValue() default "";
}
