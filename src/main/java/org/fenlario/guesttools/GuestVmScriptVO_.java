/*
 * Metamodel for GuestVmScriptVO that inherits every attribute from GuestVmScriptAO_ and declares
 * none.
 */
package org.fenlario.guesttools;

import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GuestVmScriptVO.class)
public class GuestVmScriptVO_ extends GuestVmScriptAO_ {

}
