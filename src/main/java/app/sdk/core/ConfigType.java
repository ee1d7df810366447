/*
 * Wraps an int code as a value type with five preset constants. Equality and hashing use only the
 * int, so a new instance built with the same code equals the matching constant.
 */
package app.sdk.core;

import java.util.Arrays;

public final class ConfigType {

    public static final ConfigType VALUE_0 = new ConfigType(0);

    public static final ConfigType VALUE_1 = new ConfigType(1);

    public static final ConfigType VALUE_2 = new ConfigType(2);

    public static final ConfigType VALUE_3 = new ConfigType(3);

    public static final ConfigType VALUE_4 = new ConfigType(4);

    public final int value;

    public ConfigType(int value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ConfigType other = (ConfigType) o;

        return value == other.value;
    }

    @Override
    public int hashCode() {
        // Boxes the int into a one-element array, giving 31 + value, e.g. 33 for VALUE_2.
        return hash(value);
    }

    public final int hash(Object... values) {
        return Arrays.hashCode(values);
    }
}
