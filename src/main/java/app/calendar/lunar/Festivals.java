/*
 * Collects festival names for one day in a HashSet, so adding the same name twice keeps one copy;
 * toString joins them with no separator, in the set's iteration order.
 */
package app.calendar.lunar;

import java.util.HashSet;
import java.util.Set;

/**
 * @description: 此类作用：假期提示类
 */
public class Festivals {
    public Set<String> festivals;

    public Festivals() {
        festivals = new HashSet<>();
    }

    public void add(String festival) {
        festivals.add(festival);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (String festival : festivals) {
            sb.append(festival);
        }
        return "Festivals{" + sb.toString() + "}";
    }
}
