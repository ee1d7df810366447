/*
 * Shows a row of icons given as drawable resource ids and puts an unread-count badge on the
 * message icon only. setUnreadCount stores the count and re-binds just that row, and convert reads
 * the stored count.
 */
package app.ui.feature.common.adapter;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.List;

/**
 * 展示图标列表，消息Action展示的红点
 */
public class BadgeIconAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    /**
     * Last unread count pushed in; convert reads it on every bind of the message row.
     */
    public int count = 0;

    public BadgeIconAdapter(List<Integer> data) {
        super(R.layout.item_icon_badge, data);
    }

    public void setUnreadCount(int count) {
        if (this.count == count) {
            return;
        }
        this.count = count;
        // Finds the row by matching the message icon id in the data, so no other icon is re-bound.
        notifyItemChanged(getItemPosition(R.mipmap.ic_message));
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void convert(BaseViewHolder helper, Integer item) {
        helper.setImageResource(R.id.icon, item);
        TextView tv = helper.getView(R.id.tv_count);
        if (item == R.mipmap.ic_message) {
            if (count > 0) {
                tv.setVisibility(View.VISIBLE);
                // Caps the badge text: 150 shows "99+" and 7 shows "7"; 0 or less hides the badge.
                tv.setText(count > 99 ? "99+" : (count + ""));
            } else {
                tv.setVisibility(View.GONE);
            }

        } else {
            tv.setVisibility(View.GONE);
        }
    }

}
