/*
 * Binds the content layout. mapBindings gathers six view slots, five of them through sViewsWithIds
 * and slot 0 from a view tag, and the second constructor hands them to ContentBindingBase out of
 * slot order. After construction the binding stays dirty until requestRebind leads to
 * executeBindings, which only resets dirtyFlags because setVariable accepts no variables.
 */
package app.module.base.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContentBindingImpl extends ContentBindingBase { // 布局的数据绑定实现

    // 没有包含的布局
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The keys map to slots 1 to 5, so the array built by mapBindings needs a length of at least
     * 6, which matches the 6 passed below.
     */
    public static final SparseIntArray sViewsWithIds;

    static { // 视图 id 与绑定数组下标的对应关系
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296930, 1);
        sViewsWithIds.put(2131297901, 2);
        sViewsWithIds.put(2131297821, 3);
        sViewsWithIds.put(2131297325, 4);
        sViewsWithIds.put(2131297640, 5);
    }
    // 非零表示有待执行的绑定
    public long dirtyFlags = -1;

    public ContentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    /**
     * Slot to field, traced through the casts: 0 contentLayout, 1 rootLayout, 2 closeView, 3
     * subtitleText, 4 recyclerView, 5 titleText.
     */
    public ContentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in that slot, or construction throws
        // ClassCastException; bindings[2] becomes footerText1, kept as closeView.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        // Clears the slot-0 tag on contentLayout once mapBindings has read it.
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Sets dirtyFlags to 1 and schedules a rebind; the field already started at -1, so the
        // binding counted as pending even before this call.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false; // the layout declares no variables
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
