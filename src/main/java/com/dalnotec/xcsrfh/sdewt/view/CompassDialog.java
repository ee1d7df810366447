/*
 * Shows a bottom popup with a horizontal list of integer items. Tapping an item's image passes the
 * value and its position to the registered listener, then closes the popup. The caller supplies
 * the data in the constructor and the listener through addClickListener before the popup is shown.
 * onCreate binds the views, then wires the adapter, the click handling and the data, in that
 * order.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalnotec.xcsrfh.sdewt.R;

import app.ui.feature.common.adapter.IntImageAdapter;
import app.ui.adapter.base.quick.listener.OnItemChildClickListener;

import java.util.List;

public class CompassDialog extends BottomPopupView {
    @BindView(R.id.list)
    public RecyclerView list;
    private CompassDialogListener listener;
    private List<Integer> data;

    public CompassDialog(Context context, List<Integer> data) {
        super(context);
        this.data = data;
    }

    /**
     * Returns this so the call can be chained after construction. A second call replaces the
     * earlier listener.
     */
    public CompassDialog addClickListener(CompassDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return 2131492984;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Binding must run before the list field is touched, since list stays null until
        // ButterKnife assigns it.
        ButterKnife.bind(this);
        IntImageAdapter mAdapter = new IntImageAdapter();
        list.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        list.setAdapter(mAdapter);
        // Only taps on the iv_image child view reach the child-click listener below; taps
        // elsewhere in a row are ignored.
        mAdapter.addChildClickViewIds(R.id.iv_image);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // With no listener registered, a tap does nothing and the popup stays open.
                if (listener != null) {
                    listener.onItem(mAdapter.getItem(position), position);
                    dismiss();
                }
            }
        });
        // Data is loaded last, after the adapter and its click handling are in place.
        mAdapter.setNewInstance(data);
    }

    /**
     * Receives the tapped integer value together with its index in the list.
     */
    public interface CompassDialogListener {
        void onItem(int code, int position);
    }
}
