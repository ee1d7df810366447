/*
 * Shows a list of strings in a RecyclerView: the base adapter inflates item_name for each row, and
 * convert puts that row's string into the name text view.
 */
package tai.mengzhu.circle.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.List;

public class NameAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public NameAdapter(List<String> data) {
        super(R.layout.item_name, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String bean) {
        holder.setText(R.id.name, bean);
    }
}
