/*
 * Payload of type 0 with no data bytes.
 */
package com.quanenix.sdk.core.message;

public final class ZeroPayload extends PayloadHolder {

    @Override
    public void fill() {
        type = 0;
        data = new byte[0];
    }
}
