/*
 * Binds rows of a settings list, each with an icon, a title, an optional description, an optional
 * right image, and one of two extras picked by mViewType: a switch backed by preferences or a
 * count badge. Switch rows read their start state from a PrefsHelper that is created on first
 * need, and every toggle is written back through onSwitchChanged under a key chosen by mineId.
 * Setting badgeCount redraws only the row at position 3, which the badge branch reads.
 */
package app.ui.feature.common.adapter

import android.text.TextUtils
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.dialog.CommonTipsDialog
import com.dalnotec.xcsrfh.sdewt.entity.MineModel

import app.core.base.common.utils.PrefsHelper

/**
 * @describe 设置适配器
 */
class SwitchAdapter(data: MutableList<MineModel>) :
    BaseQuickAdapter<MineModel, BaseViewHolder>(R.layout.grid_item_setting, data) {
    /**
     * Stays null until a switch row is first bound, then is created once under the preferences
     * name "sp_name_constant" and reused for reads and writes.
     */
    var switchCallback: PrefsHelper? = null

    /**
     * 提醒红点的角标数量
     */
    var badgeCount: Int = 0
        set(badgeCount) {
            // Skips the redraw when the count is unchanged.
            if (field == badgeCount) return
            field = badgeCount
            // Only position 3 is refreshed, so a badge row placed elsewhere keeps its old count
            // until it is bound again.
            notifyItemChanged(3)
        }

    override fun convert(holder: BaseViewHolder, item: MineModel) {
        holder.setImageResource(R.id.iv_view, item.imageResLeft)
        holder.setText(R.id.tv_view, item.title)
        val switchItem: SwitchCompat = holder.getView(R.id.sw_view)
        val tvBadge: TextView = holder.getView(R.id.tv_badge)
        val tvDsc: TextView = holder.getView(R.id.tv_desc)
        val ivImgRight: ImageView = holder.getView(R.id.iv_img_right)

        //默认关闭切换开关，如果有需要，再开启。
        switchItem.setVisibility(View.GONE)
        // Both extras start hidden on every bind so a recycled row never shows a switch or badge
        // meant for another item.
        tvBadge.setVisibility(View.GONE)

        if (TextUtils.isEmpty(item.desc)) {
            tvDsc.setVisibility(View.GONE)
        } else {
            tvDsc.setVisibility(View.VISIBLE)
            tvDsc.setText(item.desc)
        }

        // -1 means no right image; any other value is used as a drawable resource.
        if (item.mArrow == -1) {
            ivImgRight.setVisibility(View.GONE)
        } else {
            ivImgRight.setVisibility(View.VISIBLE)
            ivImgRight.setImageResource(item.mArrow)
        }

        // Type 1 adds a switch, type 3 adds the badge, and other types show neither.
        when (item.mViewType) {
            1 -> {
                if (switchCallback == null) {
                    switchCallback = PrefsHelper(
                        context,
                        "sp_name_constant"
                    )
                }
                switchItem.setVisibility(View.VISIBLE)

                var checked: Boolean = false

                // Each mineId picks a preference key and default: 2 reads the month key defaulting
                // to false, 8 reads the li-chun key defaulting to true, and any other id reads the
                // zi-shi key defaulting to true.
                when (item.mineId) {
                    2 -> {
                        if (switchCallback != null) {
                            checked = switchCallback!!.getBoolean(
                                "key_switch_calender_month",
                                false
                            )
                        }
                    }

                    8 -> {
                        if (switchCallback != null) {
                            checked = switchCallback!!.getBoolean(
                                "key_switch_zodiac_li_chun",
                                true
                            )
                        } else {
                            checked = true
                        }
                    }

                    else -> {
                        if (switchCallback != null) {
                            checked =
                                switchCallback!!.getBoolean("key_switch_zi_shi", true)
                        } else {
                            checked = true
                        }
                    }
                }
                // The listener is removed first so that setting the stored state on a reused view
                // does not fire the last item's listener and write a value for the wrong key.
                switchItem.setOnCheckedChangeListener(null)
                switchItem.setChecked(checked)

                switchItem.setOnCheckedChangeListener(
                    object : android.widget.CompoundButton.OnCheckedChangeListener {
                        override fun onCheckedChanged(
                            buttonView: CompoundButton?,
                            checked: Boolean
                        ) {
                            // The listener captures this row's item and switch, so a toggle is
                            // handled for the row that was bound.
                            onSwitchChanged(item, this@SwitchAdapter, switchItem, buttonView, checked)
                        }
                    }
                )

            }
            3 -> {
                tvBadge.setVisibility(View.VISIBLE)
                // The badge is hidden when the count is 0 or below; above 99 it is capped, so 150
                // shows "99+" and 7 shows "7".
                if (badgeCount > 0) {
                    tvBadge.setVisibility(View.VISIBLE)
                    tvBadge.setText(if (badgeCount > 99) "99+" else badgeCount.toString() + "")
                } else {
                    //将红点隐藏
                    tvBadge.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * 开关切换事件
     */
    private fun onSwitchChanged(
        item: MineModel,
        adapter: SwitchAdapter, switchItem: SwitchCompat,
        buttonView: CompoundButton?,
        checked: Boolean
    ) {
        // Uses the same mineId-to-key mapping as convert, so a toggle writes the key that the row
        // was read from.
        var spKey: String = ""
        when (item.mineId) {
            2 -> {
                spKey = "key_switch_calender_month"
            }

            8 -> {
                spKey = "key_switch_zodiac_li_chun"
                // Turning the li-chun switch off opens a confirmation, but the false value is
                // still written below at once.
                if (!checked) {
                    CommonTipsDialog.showDialog(
                        adapter.context, "系统提醒",
                        "关闭之后生肖按照正月初一来进行计算。",
                        leftBtnBgColor = R.drawable.small_circle_white,
                        rightTextColor = R.color.cff_white,
                        listener = object : CommonTipsDialog.TipListener {
                            override fun doLeftEvent(dialog: CommonTipsDialog) {
                                // Checking the switch again fires the listener, which writes true
                                // back and so undoes the change; the right button leaves the
                                // switch off.
                                switchItem.setChecked(true)
                            }

                            override fun doRightEvent(dialog: CommonTipsDialog) {
                            }
                        },
                        rightBtnBgColor = R.drawable.bg_rectangular_orange_r8
                    )
                }
            }

            else -> {
                spKey = "key_switch_zi_shi"
            }
        }

        // Writes the new state under the chosen key; if the helper is null the toggle is not
        // stored.
        if (switchCallback != null) {
            switchCallback!!.putBoolean(spKey, checked)
        }
    }
}
