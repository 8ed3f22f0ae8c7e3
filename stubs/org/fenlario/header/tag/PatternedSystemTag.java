// Stand-in of the management node's PatternedSystemTag: a tag "key::{token}" read from and written to SystemTagStore.
package org.fenlario.header.tag;

import java.util.List;

public class PatternedSystemTag {
    private final String key;

    public PatternedSystemTag(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }

    public String getTokenByResourceUuid(String resourceUuid, String token) {
        for (String tag : SystemTagStore.getTags(resourceUuid)) {
            if (tag.startsWith(key + "::")) {
                return tag.substring(key.length() + 2);
            }
        }
        return null;
    }

    /** Replaces the resource's tag of this key with "key::token". */
    public void recreateTag(String resourceUuid, String token) {
        List<String> tags = SystemTagStore.getTags(resourceUuid);
        tags.removeIf(tag -> tag.startsWith(key + "::"));
        tags.add(key + "::" + token);
    }
}
