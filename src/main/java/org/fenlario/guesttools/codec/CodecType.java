/*
 * Tags that getType returns to identify which codec an implementation provides.
 */
package org.fenlario.guesttools.codec;

public enum CodecType {
    Base64,

    PlainText
}
