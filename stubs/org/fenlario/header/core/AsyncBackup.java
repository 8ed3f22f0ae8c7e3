// Stand-in of the management node's AsyncBackup: a marker for what an async callback keeps.
package org.fenlario.header.core;

public interface AsyncBackup {
}
