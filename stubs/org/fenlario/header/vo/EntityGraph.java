// Stand-in of the management node's EntityGraph: names the entities a VO joins to.
package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EntityGraph {
    Neighbour[] parents() default {};

    Neighbour[] friends() default {};

    @Target({})
    @Retention(RetentionPolicy.RUNTIME)
    @interface Neighbour {
        Class<?> type();

        String myField();

        String targetField();
    }
}
