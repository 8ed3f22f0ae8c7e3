// Stand-in of the management node's PatternedSystemTag: a tag "key::{token}" read from SystemTagStore.
package org.fenlario.header.tag;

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
}
