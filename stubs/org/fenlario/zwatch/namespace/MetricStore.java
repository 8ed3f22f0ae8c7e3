// Stand-in of the node's metrics database: the latest value of each metric per VM.
package org.fenlario.zwatch.namespace;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MetricStore {
    private static final Map<String, Map<String, Double>> VALUES = new ConcurrentHashMap<>();

    public static void put(String vmUuid, String metricName, Double value) {
        VALUES.computeIfAbsent(vmUuid, k -> new HashMap<>()).put(metricName, value);
    }

    public static Double query(String vmUuid, String metricName) {
        return VALUES.getOrDefault(vmUuid, Map.of()).get(metricName);
    }
}
