/*
 * Entity exposing the script columns of GuestVmScriptAO, with @EO pairing it with GuestVmScriptEO,
 * which adds the deleted column.
 */
package org.fenlario.guesttools;

import javax.persistence.Entity;
import javax.persistence.Table;

import org.fenlario.header.vo.EO;
import org.fenlario.header.vo.ToInventory;

@Entity
@Table
@EO(EOClazz = GuestVmScriptEO.class)
public class GuestVmScriptVO extends GuestVmScriptAO implements ToInventory {
}
