// Stand-in of the management node's RestResponse: which fields of an event or reply form the REST body.
package org.fenlario.header.rest;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface RestResponse {
    String allTo() default "";

    String[] fieldsTo() default {};
}
