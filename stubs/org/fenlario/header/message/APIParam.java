// Stand-in of the management node's APIParam: the rules CloudBus checks on an API message's field.
package org.fenlario.header.message;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface APIParam {
    boolean required() default true;

    String[] validValues() default {};

    String validRegexValues() default "";

    int maxLength() default Integer.MIN_VALUE;

    int minLength() default 0;

    long[] numberRange() default {};

    Class<?> resourceType() default Object.class;
}
