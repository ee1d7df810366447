/*
 * Colours one cell per MultiChartTableChildModel1 in a chart table grid, choosing the text colour
 * from the adapter-wide mode unless the cell is a title. Rows can also show or hide a side view by
 * position and a bottom divider.
 */
package app.ui.feature.common.adapter

import android.widget.TextView

import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.MultiChartTableChildModel1
import com.blankj.utilcode.util.SpanUtils
import app.core.base.common.utils.AlmanacHelper

/**
 * mode is a var and is read on every bind, so a changed mode only shows after the caller refreshes
 * the rows; hidePosition and hideDivider are fixed at construction.
 */
class ChartTableAdapter(
    var mode: Int, //1显示cell的value2  2显示纯彩蓝色字体
    val hidePosition: Int,
    val hideDivider: Boolean
) :
    CheckableAdapter<MultiChartTableChildModel1, BaseViewHolder>(R.layout.item_tab_chart_child) {
    override fun convert(holder: BaseViewHolder, item: MultiChartTableChildModel1) {
        val tv = holder.getView<TextView>(R.id.tv)

        // value1 is always written first, so a recycled view never keeps old text; only mode 1
        // replaces it below.
        tv.text = item.value1
        val isTitle = item.isCellTitle
        //标题色
        if (isTitle) {
            // Title cells take this colour in every mode, so they never get the value2 suffix that
            // mode 1 adds.
            tv.setTextColor(ContextCompat.getColor(context, R.color.hl_title))
        } else {
            when(mode) {
                2 -> { //蓝色
                    tv.setTextColor(ContextCompat.getColor(context, R.color.hl_blue))
                }
                3 -> {  //按纳音设彩色
                    tv.setTextColor(ContextCompat.getColor(context, AlmanacHelper.getNaYinColor(item.value1)))
                }
                // Example: value1 "A" with value2 "B" shows "A(B)"; with an empty value2 it shows
                // just "A". Both the TextView colour and the span colour are blue, so the whole
                // text is blue.
                1 -> { // 双字串
                    tv.setTextColor(ContextCompat.getColor(context, R.color.hl_blue))
                    val spanUtils = SpanUtils()
                    spanUtils.append(item.value1)

                    if (item.value2.isNotEmpty()) {
                        spanUtils.append("(" + item.value2 + ")")
                    }
                    spanUtils.setForegroundColor(
                        ContextCompat.getColor(context, R.color.hl_blue)
                    )
                    tv.text = spanUtils.create()
                }
                else -> {
                    // 按五行传设置干支值色彩
                    val wuxingRes = AlmanacHelper.getGanZhiStringColor(item.value1)
                    //土色替换为另一颜色
                    if(wuxingRes == R.color.hl_wuxing_tu) {
                        tv.setTextColor(ContextCompat.getColor(context, 2131099703))
                    } else
                        tv.setTextColor(ContextCompat.getColor(context, wuxingRes))
                }
            }

        }
        // The view with id vv shows only for rows before hidePosition: with hidePosition 3,
        // positions 0, 1 and 2 show it and later rows hide it.
        holder.setVisible(R.id.vv, holder.bindingAdapterPosition < hidePosition)
        holder.setVisible(R.id.bottom_div, !hideDivider)
    }

}
