/*
 * Shows a bottom popup that splits CompassModel items into a free list (isFree() == 1) and a list
 * of all other items. It displays one list at a time in a horizontal RecyclerView, and two
 * selectable text views switch between them like tabs. A tap on an item image first passes a click
 * throttle. It then either opens the VIP center or hands the model to the listener and closes the
 * popup. onCreate binds the views first, then sets the tab labels, the adapter and the handlers,
 * splits the data, and finally loads the list of the selected tab.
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
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.entity.CompassModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.ui.VipCenterActivity;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;

import app.ui.feature.common.adapter.CompassAdapter;
import app.bazi.module.module.common.util.ClickThrottle;
import app.module.base.common.util.UserSessionManager;
import app.ui.adapter.base.quick.listener.OnItemChildClickListener;

import java.util.ArrayList;
import java.util.List;

public class CompassNewDialog extends BottomPopupView {
    @BindView(R.id.list)
    public RecyclerView list;
    @BindView(R.id.tv_free)
    public QMUIAlphaTextView tv_free;
    @BindView(R.id.tv_vip)
    public QMUIAlphaTextView tv_vip;
    private CompassDialogListener listener;
    private List<CompassModel> data;

    public CompassNewDialog(Context context, List<CompassModel> data) {
        super(context);
        this.data = data;
    }

    public CompassNewDialog addClickListener(CompassDialogListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public int getImplLayoutId() {
        return 2131492985;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ButterKnife.bind(this);
        // The same isShowFunc() flag that picks these labels also decides below whether non-free
        // items are locked.
        if (FuncSwitchUtils.isShowFunc()) {
            tv_free.setText("免费样式");
            tv_vip.setText("会员样式");
        } else {
            tv_free.setText("普通样式");
            tv_vip.setText("高级样式");
        }
        CompassAdapter mAdapter = new CompassAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
        list.setLayoutManager(linearLayoutManager);
        list.setAdapter(mAdapter);
        mAdapter.addChildClickViewIds(R.id.iv_image);
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Rapid repeated taps are dropped, so a single item cannot open the VIP center or
                // fire the listener twice.
                if (ClickThrottle.isThrottled()) {
                    return;
                }
                // With VIP enabled, a non-free item is only returned when isVip() is true.
                // Otherwise the user is sent to the VIP center, and the dialog stays open. With
                // VIP off, every item is selectable.
                if (FuncSwitchUtils.isShowFunc()) {
                    //查看VIP会员
                    if (!UserSessionManager.getInstance().isVip() && mAdapter.getItem(position).isFree() != 1) {
                        //会员限制
                        VipCenterActivity.start(getContext());
                        return;
                    }
                }
                // If no listener is set, a tap that passed the VIP check has no effect and the
                // popup remains.
                if (listener != null) {
                    listener.onItem(mAdapter.getItem(position));
                    dismiss();
                }
            }
        });
        // The split is done once, when the popup is created. data must be non-null here. Any
        // isFree() value other than 1 counts as non-free; for example, values [1, 0, 2] give
        // freeList the first item and vipList the other two.
        List<CompassModel> freeList = new ArrayList<>();
        List<CompassModel> vipList = new ArrayList<>();
        for (CompassModel item : data) {
            if (item.isFree() == 1) {
                freeList.add(item);
            } else {
                vipList.add(item);
            }
        }
        // Each tab swaps the adapter's contents to one of the two precomputed lists and flips the
        // selected state, so exactly one tab appears selected.
        tv_free.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isThrottled()) {
                    return;
                }
                tv_free.setSelected(true);
                tv_vip.setSelected(false);
                mAdapter.setNewInstance(freeList);
                // Re-applied after each swap so that an empty category shows the adapter's empty
                // layout instead of a blank strip.
                mAdapter.setEmptyView(2131493179);
                // Scrolling back to the start happens only when there are items to scroll to.
                if (!freeList.isEmpty()) {
                    linearLayoutManager.scrollToPosition(0);
                }
            }
        });
        // The free tab is the default selection on open.
        tv_free.setSelected(true);
        tv_vip.setSelected(false);
        tv_vip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickThrottle.isThrottled()) {
                    return;
                }
                tv_free.setSelected(false);
                tv_vip.setSelected(true);
                mAdapter.setNewInstance(vipList);
                mAdapter.setEmptyView(2131493179);
                if (!vipList.isEmpty()) {
                    linearLayoutManager.scrollToPosition(0);
                }
            }
        });
        // Because tv_free was just selected, the popup first shows the free list.
        if (tv_free.isSelected()) {
            mAdapter.setNewInstance(freeList);
        } else {
            mAdapter.setNewInstance(vipList);
        }
        mAdapter.setEmptyView(2131493179);
    }

    /**
     * Unlike CompassDialog's listener, this one receives only the model, without its position.
     */
    public interface CompassDialogListener {
        void onItem(CompassModel model);
    }
}
