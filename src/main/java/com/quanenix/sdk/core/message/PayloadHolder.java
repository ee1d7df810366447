/*
 * Abstract payload whose fill must set data and type before encoding.
 */
package com.quanenix.sdk.core.message;

public abstract class PayloadHolder {
    public byte data[], type;
    public abstract void fill();
}
