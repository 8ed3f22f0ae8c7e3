/*
 * JPA static metamodel of VmCustomSpecificationVO; the JPA provider fills vmInstanceUuid for
 * type-checked criteria queries on that column.
 */
package org.fenlario.guesttools.advanced;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(VmCustomSpecificationVO.class)
public class VmCustomSpecificationVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<VmCustomSpecificationVO, String> vmInstanceUuid;
}
