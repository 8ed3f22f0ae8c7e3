/*
 * Identity codec tagged PlainText; encode and decode return their input unchanged.
 */
package org.fenlario.guesttools.codec;

public class PlainTextCodecFactory implements CodecFactory {
    @Override
    public CodecType getType() {
        return CodecType.PlainText;
    }

    @Override
    public String encode(String data) {
        // Null passes through as null.
        return data;
    }

    @Override
    public String decode(String data) {
        return data;
    }
}
