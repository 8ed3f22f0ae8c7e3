// Stand-in of the management node's HostVO: the stored row of a host.
package org.fenlario.header.host;

import javax.persistence.Entity;
import javax.persistence.Table;

@Entity
@Table
public class HostVO extends HostAO {
}
