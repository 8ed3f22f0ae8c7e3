// Stand-in of the management node's L3NetworkDnsVO_ metamodel.
package org.fenlario.header.network.l3;

import javax.persistence.metamodel.SingularAttribute;
import javax.persistence.metamodel.StaticMetamodel;

@StaticMetamodel(L3NetworkDnsVO.class)
public class L3NetworkDnsVO_ {
    public static volatile SingularAttribute<L3NetworkDnsVO, String> l3NetworkUuid;
    public static volatile SingularAttribute<L3NetworkDnsVO, String> dns;
}
