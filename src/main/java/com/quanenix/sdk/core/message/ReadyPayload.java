/*
 * Message with type 2, an empty body and size zero.
 */
package com.quanenix.sdk.core.message;

public final class ReadyPayload extends Message {
    @Override
    public void fill() throws Exception {
        type = 2;
        bytes = new byte[0];
        size = (byte)0;
    }
}
