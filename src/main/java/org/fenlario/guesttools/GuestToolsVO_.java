/*
 * JPA static metamodel for GuestToolsVO, with one SingularAttribute per mapped column, each
 * matching the field's name and Java type.
 */
package org.fenlario.guesttools;

import java.sql.Timestamp;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(GuestToolsVO.class)
public class GuestToolsVO_ {
    /**
     * The persistence provider sets these fields when it initialises the persistence unit, so they
     * are null until then. Because they are volatile, other threads see those writes.
     */
    public static volatile SingularAttribute<GuestToolsVO, String> uuid;
    public static volatile SingularAttribute<GuestToolsVO, String> managementNodeUuid;
    public static volatile SingularAttribute<GuestToolsVO, String> agentType;
    public static volatile SingularAttribute<GuestToolsVO, String> hypervisorType;
    public static volatile SingularAttribute<GuestToolsVO, String> architecture;
    public static volatile SingularAttribute<GuestToolsVO, String> version;
    public static volatile SingularAttribute<GuestToolsVO, Timestamp> createDate;
    public static volatile SingularAttribute<GuestToolsVO, Timestamp> lastOpDate;
}
