/*
 * Shows a bottom popup with a horizontal list built from the integer list passed to the
 * constructor, and reports a tapped item back to the caller. The caller constructs the popup and
 * attaches a DividerDialogListener through the chainable addClickListener. The popup's onCreate
 * then binds the list view, fills the adapter and sends child clicks on the item view to that
 * listener.
 */
package com.dalnotec.xcsrfh.sdewt.view;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lxj.xpopup.core.BottomPopupView;
import com.dalnotec.xcsrfh.sdewt.R;

import app.ui.feature.common.adapter.IconAdapter;
import app.ui.adapter.base.quick.listener.OnItemChildClickListener;

import java.util.List;

public class DividerDialog extends BottomPopupView {

   @BindView(R.id.list)
   public RecyclerView list;
   private DividerDialogListener listener;
   private List<Integer> data;

   public DividerDialog(@NonNull Context context, List<Integer> data) {
      super(context);
      this.data=data;
   }

   public DividerDialog addClickListener(DividerDialogListener listener) {
      this.listener = listener;
      return this;
   }


   @Override
   public void onCreate() {
      super.onCreate();
      // Binding has to run before the list field is used below, because until then the field is
      // null.
      ButterKnife.bind(this);

      IconAdapter mAdapter = new IconAdapter();
      //创建布局管理
      list.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
      //显示数据
      list.setAdapter(mAdapter);
      //设置点击当个Item中的控件事件
      mAdapter.addChildClickViewIds(R.id.item);
      //设置控件的点击事件
      mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
         @Override
         public void onItemChildClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
            // With no listener set, a tap does nothing and the popup stays open.
            if (listener != null) {
               listener.onItem((Integer) mAdapter.getItem(position), position);
               dismiss();
            }
         }
      });
      // The raw cast lets the integer list be handed to the adapter as its items, which the click
      // handler casts back to Integer.
      mAdapter.setNewInstance((List) data);

   }

   @Override
   public int getImplLayoutId() {
      return R.layout.pop_item;
   }


   public interface DividerDialogListener {
      void onItem(int res, int position);
   }
}
