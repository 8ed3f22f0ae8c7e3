// Stand-in of the management node's VmInstanceVO_ metamodel.
package org.fenlario.header.vm;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

import org.fenlario.header.vo.ResourceVO_;

@StaticMetamodel(VmInstanceVO.class)
public class VmInstanceVO_ extends ResourceVO_ {
    public static volatile SingularAttribute<VmInstanceVO, String> name;
    public static volatile SingularAttribute<VmInstanceVO, String> hostUuid;
    public static volatile SingularAttribute<VmInstanceVO, String> platform;
    public static volatile SingularAttribute<VmInstanceVO, String> hypervisorType;
    public static volatile SingularAttribute<VmInstanceVO, String> architecture;
    public static volatile SingularAttribute<VmInstanceVO, String> state;
}
