/*
 * Codec reporting CodecType.Base64 whose decode undoes encode, so decode(encode(s)) returns s; for
 * example, encode("hi") gives "aGk=".
 */
package org.fenlario.guesttools.codec;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * Base64 codec over the UTF-8 bytes of the text.
 */
public class Base64CodecFactory implements CodecFactory {
    @Override
    public CodecType getType() {
        return CodecType.Base64;
    }

    @Override
    public String encode(String data) {
        return Base64.getEncoder().encodeToString(data.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public String decode(String data) {
        // Text that is not valid Base64 makes decode throw IllegalArgumentException.
        return new String(Base64.getDecoder().decode(data), StandardCharsets.UTF_8);
    }
}
