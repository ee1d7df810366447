/*
 * Feeds a fixed list of fragments to a ViewPager and supplies tab titles when a matching title
 * list is given. Both constructors swap a null fragment list for an empty one, so getCount and
 * getItem never see null.
 */
package app.ui.feature.common.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import app.core.common.common.interceptor.BaseFragment;

import java.util.ArrayList;

public class TabPagerAdapter extends FragmentPagerAdapter {
    /**
     * 页面列表
     */
    public ArrayList<BaseFragment> fragments;
    /**
     * 选项卡的Title
     */
    public ArrayList<String> titles;

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
        super(fm);
        this.fragments = fragments;
        if (this.fragments == null) {
            this.fragments = new ArrayList<BaseFragment>();
        }
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        //设置TabLayout的标题
        if (titles == null || titles.size() != fragments.size()) {
            // Custom titles are used only when there is exactly one per fragment; with 3 fragments
            // and 2 titles, every tab gets the pager's default null title.
            return super.getPageTitle(position);
        }
        return titles.get(position);
    }

    public TabPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments, ArrayList<String> titles) {
        super(fm);
        this.fragments = fragments;
        if (this.fragments == null) {
            this.fragments = new ArrayList<BaseFragment>();
        }
        this.titles = titles;
    }
}
