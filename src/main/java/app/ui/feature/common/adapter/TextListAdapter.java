/*
 * Shows each text item split on newlines into a main line and a secondary line.
 */
package app.ui.feature.common.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dalnotec.xcsrfh.sdewt.R;

/**
 * 文本展示
 */
public class TextListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public TextListAdapter() {
        super(R.layout.item_text_list);
    }

    @Override
    public void convert(BaseViewHolder helper, String item) {
        String[] text = item.split("\n");
        // Defaults are set first so a recycled row keeps no old text: "a" shows "a" with the
        // default second text, "a\nb" shows "a" and "b", and later lines are ignored.
        helper.setText(R.id.tvText, "-");
        helper.setText(R.id.part2, "查看更多");
        if (text.length >= 1) {
            helper.setText(R.id.tvText, text[0]);
            if (text.length >= 2) {
                helper.setText(R.id.part2, text[1]);
            }
        }
    }
}
