// Stand-in for LitePal's org.litepal.FluentQuery (not served): LitePal.where(...).findFirst(cls).
package org.litepal;

import java.util.List;

import org.litepal.crud.DataHandler;

public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> T findFirst(Class<T> modelClass) {
        List<T> rows = DataHandler.query(modelClass, conditions, "1");
        return rows.isEmpty() ? null : rows.get(0);
    }
}
