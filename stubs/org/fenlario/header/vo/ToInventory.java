// Stand-in of the management node's ToInventory: marks a VO that turns into an inventory.
package org.fenlario.header.vo;

public interface ToInventory {
}
