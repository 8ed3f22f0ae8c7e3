// Stand-in of the management node's L3NetworkDnsVO: one DNS server of an L3 network.
package org.fenlario.header.network.l3;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Entity
@Table
public class L3NetworkDnsVO {
    @Id
    @Column
    private long id;
    @Column
    private String l3NetworkUuid;
    @Column
    private String dns;
}
