/*
 * Binds the section layout. mapBindings collects three slots, two keyed through sViewsWithIds and
 * slot 0 from a tag. The second constructor casts them into SectionBindingBase fields, then tags
 * the root and marks the binding dirty. With no variables declared, a rebind does nothing but
 * clear dirtyFlags.
 */
package app.module.base.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

/**
 * Shares the SectionBindingBase field layout: a ConstraintLayout root, a RecyclerView and a
 * LinearLayout footer.
 */
public class SectionBindingImpl extends SectionBindingBase { // 布局的数据绑定实现

    // 没有包含的布局
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Uses the same two keys as CardBindingImpl, mapping them to slots 1 and 2.
     */
    public static final SparseIntArray sViewsWithIds;

    static { // 视图 id 与绑定数组下标的对应关系
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296930, 1);
        sViewsWithIds.put(2131297263, 2);
    }
    // 非零表示有待执行的绑定
    public long dirtyFlags = -1;

    public SectionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public SectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a ConstraintLayout here, unlike the LinearLayout that LinearBindingImpl
        // expects in the same slot.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[2]
                , (android.widget.LinearLayout) bindings[0]
        );
        this.footerLayout.setTag(null);
        // Stores this binding on root so the library can find it from the view later.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings rather than running it in this call, so
        // hasPendingBindings keeps returning true until then.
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
