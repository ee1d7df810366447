/*
 * Holds a section layout's ConstraintLayout root, RecyclerView and footer from the constructor. It
 * finds darkView under the root view by id instead of taking it as a parameter.
 */
package app.module.base.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class SectionBindingBase extends ViewDataBinding { // 布局的数据绑定类

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout footerLayout;
    public final View darkView;

    public SectionBindingBase(Object bindingComponent, View root, int localFieldCount,
                          androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.LinearLayout footerLayout) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = itemList;
        this.footerLayout = footerLayout;
        // This is null when root has no descendant with this id, since findViewById returns null
        // on a miss.
        this.darkView = root.findViewById(com.dalnotec.xcsrfh.sdewt.R.id.darkView);
    }
}
