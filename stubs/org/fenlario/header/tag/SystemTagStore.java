// Stand-in of the management node's system tag table: tags per resource, each "key::value".
package org.fenlario.header.tag;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SystemTagStore {
    private static final Map<String, List<String>> TAGS = new ConcurrentHashMap<>();

    public static List<String> getTags(String resourceUuid) {
        return TAGS.computeIfAbsent(resourceUuid, k -> new ArrayList<>());
    }
}
