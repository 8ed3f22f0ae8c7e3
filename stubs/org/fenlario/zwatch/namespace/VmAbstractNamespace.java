// Stand-in of the management node's VM metric namespace: the metric names the plug-in reads.
package org.fenlario.zwatch.namespace;

public class VmAbstractNamespace {
    public static final Metric PVPanicEnableInDomainXML = new Metric("PVPanicEnableInDomainXML");

    public static class Metric {
        private final String name;

        public Metric(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
