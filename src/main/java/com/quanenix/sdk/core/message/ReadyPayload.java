package com.quanenix.sdk.core.message;

public final class ReadyPayload extends GanzhiNames {
    @Override
    public void fill() throws Exception {
        type = 2;
        bytes = new byte[0];
        size = (byte)0;
    }
}
