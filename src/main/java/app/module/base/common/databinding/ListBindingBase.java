/*
 * Holds a list layout's root LinearLayout, RecyclerView and footer as constructor-supplied fields,
 * and looks up viewDark itself from the root view by id.
 */
package app.module.base.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ListBindingBase extends ViewDataBinding { // 布局的数据绑定类

    public final android.widget.LinearLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout footerLayout;
    public final View viewDark;

    public ListBindingBase(Object bindingComponent, View root, int localFieldCount,
                           android.widget.LinearLayout rootLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = itemList;
        this.footerLayout = footerLayout;
        // findViewById returns null when no view with this id is under root, so any code reading
        // viewDark must allow null.
        this.viewDark = root.findViewById(com.dalnotec.xcsrfh.sdewt.R.id.viewDark);
    }
}
