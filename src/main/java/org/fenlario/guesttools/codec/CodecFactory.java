/*
 * Contract that pairs a CodecType tag with string encode and decode operations.
 */
package org.fenlario.guesttools.codec;

public interface CodecFactory {
    CodecType getType();
    String encode(String data);
    String decode(String data);
}
