/*
 * Gives a field a fallback key that EntityMapper reads when the main key is absent. The first
 * non-empty of name, value and key counts.
 */
package com.lanvelor.evdevan.chat.core.json;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Other key a field is read under (the server's spelling), and its key when it has no JsonField.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface JsonAlias {
    String value() default "";

    String name() default "";

    String key() default "";
}
