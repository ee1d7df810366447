// Stand-in for LitePal's org.litepal.crud.LitePalSupport (not served): base of the stored models;
// saveOrUpdate(conditions) updates the matching rows or inserts one, delete() removes this row.
package org.litepal.crud;

import java.util.List;

public class LitePalSupport {
    long baseObjId;

    public boolean saveOrUpdate(String... conditions) {
        if (conditions == null || conditions.length == 0) return save();
        List<? extends LitePalSupport> rows = DataHandler.query(getClass(), conditions, null);
        if (rows.isEmpty()) return save();
        for (LitePalSupport row : rows) {
            baseObjId = row.baseObjId;
            save();
        }
        return true;
    }

    public int delete() {
        if (baseObjId <= 0) return 0;
        int count = DataHandler.delete(getClass(), new String[]{"id = ?", String.valueOf(baseObjId)});
        baseObjId = 0;
        return count;
    }

    private boolean save() {
        if (baseObjId > 0) return DataHandler.update(this) > 0;
        return DataHandler.insert(this) > 0;
    }
}
