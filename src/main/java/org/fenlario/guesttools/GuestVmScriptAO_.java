/*
 * JPA static metamodel for GuestVmScriptAO, giving typed attribute handles for criteria queries
 * instead of string field names. The JPA provider fills these static fields when the persistence
 * unit starts, so they are null before then. It extends ResourceVO_, so inherited resource
 * attributes are reached through that parent, and the EO and VO metamodels extend this class in
 * turn.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(GuestVmScriptAO.class)
public class GuestVmScriptAO_ extends ResourceVO_ {
    public static volatile SingularAttribute<GuestVmScriptAO, String> name;
    public static volatile SingularAttribute<GuestVmScriptAO, String> description;
    public static volatile SingularAttribute<GuestVmScriptAO, String> encodingType;
    public static volatile SingularAttribute<GuestVmScriptAO, String> scriptContent;
    public static volatile SingularAttribute<GuestVmScriptAO, String> renderParams;
    public static volatile SingularAttribute<GuestVmScriptAO, String> platform;
    public static volatile SingularAttribute<GuestVmScriptAO, String> scriptType;
    public static volatile SingularAttribute<GuestVmScriptAO, Integer> scriptTimeout;
    public static volatile SingularAttribute<GuestVmScriptAO, Integer> version;
    public static volatile SingularAttribute<GuestVmScriptAO, Timestamp> createDate;
    public static volatile SingularAttribute<GuestVmScriptAO, Timestamp> lastOpDate;
}
