/*
 * Holds the four views of a card layout as public final fields, which a subclass fills once
 * through the constructor after handing the binding component, root view and local field count to
 * ViewDataBinding.
 */
package app.module.base.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardBindingBase extends ViewDataBinding { // 布局的数据绑定类

    public final androidx.cardview.widget.CardView rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.LinearLayout footerLayout;
    public final View darkView;

    /**
     * Each view reference is assigned exactly once here and cannot change afterwards.
     */
    public CardBindingBase(Object bindingComponent, View root, int localFieldCount,
                           androidx.cardview.widget.CardView rootLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.LinearLayout footerLayout, View darkView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.footerLayout = footerLayout;
        this.darkView = darkView;
    }
}
