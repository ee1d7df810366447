/*
 * Message of type 1 carrying its text as UTF-8 bytes.
 */
package com.quanenix.sdk.core.message;

public final class Utf8Payload extends Message {
    public final String text;

    public Utf8Payload(String text) {
        this.text = text;
    }

    @Override
    public void fill() throws Exception {
        type = 1;
        bytes = text.getBytes("UTF-8");
        // The cast keeps only the low eight bits, so 300 bytes gives size 44.
        size = (byte)bytes.length;
    }
}
