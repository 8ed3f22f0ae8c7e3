package org.fenlario.guesttools;

import org.fenlario.core.config.GlobalConfig;

public class GuestToolsGlobalConfig {
    /**
     * When true for a VM, its hostname and default IP go to its host with its ports.
     */
    public static GlobalConfig CONFIG_IPADDRESS_WITH_HOSTNAME = new GlobalConfig("guestTools", "config.ipaddress.with.hostname", "false");
}
