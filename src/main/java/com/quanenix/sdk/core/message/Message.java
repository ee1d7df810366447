/*
 * Abstract message body whose fill sets type, size and bytes.
 */
package com.quanenix.sdk.core.message;

public abstract class Message {
    public byte bytes[], type, size;
    public abstract void fill() throws Exception;
}
