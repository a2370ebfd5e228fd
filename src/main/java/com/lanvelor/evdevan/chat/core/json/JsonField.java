/*
 * Names the key EntityMapper uses for a field. Of name, value and key, the first non-empty one
 * counts, and all empty means no key.
 */
package com.lanvelor.evdevan.chat.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * JSON key, query parameter and table column of a field. Written as value, name or key.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonField {
    String value() default "";

    String name() default "";

    String key() default "";
}
