// Stand-in of the management node's VmSystemTags: the system tags of VMs the plug-in reads.
package org.fenlario.compute.vm;

import org.fenlario.header.tag.PatternedSystemTag;

public class VmSystemTags {
    public static final String HOSTNAME_TOKEN = "hostname";
    public static final PatternedSystemTag HOSTNAME = new PatternedSystemTag("hostname");
}
