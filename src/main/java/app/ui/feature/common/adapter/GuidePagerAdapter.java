/*
 * Pages through drawable resource ids in a ViewPager, inflating one banner view per page and
 * removing it when the pager drops the page. A null id list gives zero pages.
 */
package app.ui.feature.common.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.dalnotec.xcsrfh.sdewt.R;

import java.util.List;

public class GuidePagerAdapter extends PagerAdapter {

    public Context context;
    public List<Integer> resIds;

    public GuidePagerAdapter(Context context, List<Integer> resIds) {
        this.context = context;
        this.resIds = resIds;
    }

    @Override
    public int getCount() {
        return resIds == null ? 0 : resIds.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        // The page key is the inflated view itself, so the pager matches a view against what
        // instantiateItem returned.
        return view == o;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // Without a context nothing is inflated, and the container is returned as the page key.
        if (context == null) {
            return container;
        }
        View view = View.inflate(context, R.layout.item_banner, null);
        ImageView img = view.findViewById(R.id.iv_image);
        img.setImageResource(resIds.get(position));
        // The page is attached here, and destroyItem later removes this same view.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
