/*
 * Metamodel for GuestVmScriptEO that adds only the deleted attribute to those of GuestVmScriptAO_.
 */
package org.fenlario.guesttools;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GuestVmScriptEO.class)
public class GuestVmScriptEO_ extends GuestVmScriptAO_ {
    public static volatile SingularAttribute<GuestVmScriptEO, String> deleted;
}
