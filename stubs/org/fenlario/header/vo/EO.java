// Stand-in of the management node's EO: names the EO class that keeps a VO's row, marked deleted, after the VO is removed.
package org.fenlario.header.vo;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.TYPE)
@Retention(RetentionPolicy.RUNTIME)
public @interface EO {
    Class<?> EOClazz();
}
