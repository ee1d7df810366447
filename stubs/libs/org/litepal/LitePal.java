// Stand-in for LitePal 3.x (org.litepal.guolindev:core, not served): the entry points the app
// calls, over android SQLite (see org.litepal.crud.DataHandler).
package org.litepal;

import android.content.Context;

import java.util.List;

import org.litepal.crud.DataHandler;

public class LitePal {
    public static void initialize(Context context) {
        DataHandler.init(context);
    }

    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    public static <T> List<T> findAll(Class<T> modelClass) {
        return DataHandler.query(modelClass, null, null);
    }

    public static int deleteAll(Class<?> modelClass, String... conditions) {
        return DataHandler.delete(modelClass, conditions);
    }
}
