/*
 * Tags this package with the Guest-Tools API category and the zsv_basic_available permission.
 */
package org.fenlario.guesttools;

import org.fenlario.header.PackageAPIInfo;

@PackageAPIInfo(APICategoryName = "Guest-Tools", permissions = "zsv_basic_available")
public class PackageInfo {
}
