/*
 * Holds six views of a content layout as public final fields. A subclass constructor fills them
 * once, and its parameters come in a different order from the fields.
 */
package app.module.base.common.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContentBindingBase extends ViewDataBinding { // 布局的数据绑定类

    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView titleText;
    public final android.widget.TextView subtitleText;
    public final android.widget.LinearLayout contentLayout;
    public final android.widget.TextView closeView;

    // footerText1 保存为 closeView
    public ContentBindingBase(Object bindingComponent, View root, int localFieldCount,
                              androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.recyclerview.widget.RecyclerView itemList, android.widget.TextView titleText1, android.widget.TextView subtitleText1,
                              android.widget.TextView footerText1, android.widget.LinearLayout contentLayout) {
        // The ViewDataBinding state is set up before any view field is assigned.
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        // The itemList parameter lands in recyclerView, and titleText1 and subtitleText1 go to
        // fields without the trailing digit, so callers must match parameters by position, not by
        // field name.
        this.recyclerView = itemList;
        this.titleText = titleText1;
        this.subtitleText = subtitleText1;
        this.contentLayout = contentLayout;
        this.closeView = footerText1;
    }
}
