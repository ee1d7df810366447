/*
 * Handles child-view clicks in the rule list: after a global throttle check, the adapter's item at
 * the clicked position is read as a view id and mapped to a mode index for
 * RuleSwitchzlERYActivity, which is started with the fragment's context.
 */
package com.mirezo.core.app.ui.fragment

import com.chad.library.adapter.base.BaseQuickAdapter
import app.ui.adapter.base.quick.listener.OnItemChildClickListener
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.activity.RuleSwitchzlERYActivity
import android.view.View
import app.bazi.module.module.common.util.ClickThrottle
import com.vellavex.app.main.user.mine.TimeSettingFragment

class RuleItemClickListener(private val itemIdAdapter: TimeSettingFragment.ItemIdAdapter, private val fragment: TimeSettingFragment) : OnItemChildClickListener {

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        if (ClickThrottle.isThrottled()) return

        // The item is compared to the R ids by value, so any other id falls through without
        // starting an activity.
        when (itemIdAdapter.getItem(position)) {
            R.id.rule_plan -> RuleSwitchzlERYActivity.start(TimeSettingFragment.contextOf(fragment), 0)
            R.id.rule_day -> RuleSwitchzlERYActivity.start(TimeSettingFragment.contextOf(fragment), 1)
            R.id.rule_total -> RuleSwitchzlERYActivity.start(TimeSettingFragment.contextOf(fragment), 2)
        }
    }

}
