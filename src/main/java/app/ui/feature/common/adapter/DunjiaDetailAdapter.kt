/*
 * Binds each cell of a grid of chart palaces, filling its text rows from HTML strings held in a
 * DunjiaVosModel and clearing every row whose string is empty. The jiuXing row is shown orange and
 * bold when it equals highlightText, and its first colors are kept in the view's tag so a recycled
 * cell can get them back. The flags showDiPanBaShen and showChangSheng decide whether the optional
 * rows are filled, and mode picks which four positions get the tinted background. The setters only
 * assign fields, so a change shows once the cells are bound again.
 */
package app.ui.feature.common.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaVosModel

/**
 * @describe 时盘子项适配器
 */
class DunjiaDetailAdapter constructor(mode: Int = 0, zhiFu: String = "", zhiShi: String = "") :
    CheckableAdapter<DunjiaVosModel, BaseViewHolder>(
        R.layout.grid_items_dun_jia_detail
    ) {
    /**
     * 是否展示地盘八神
     */
    var showDiPanBaShen: Boolean = false

    /**
     * 是否展示长生十二宫
     */
    var showChangSheng: Boolean = false

    /**
     * 盘式
     */
    var mode: Int = mode

    /**
     * 高亮文本
     */
    var highlightText: String = zhiFu

    /**
     * Runs for each cell as it is bound; because cells are recycled, every branch below either
     * sets or clears its view so no text, color, icon or background is left over from an earlier
     * item.
     */
    override fun convert(holder: BaseViewHolder, item: DunjiaVosModel) {
        if (!TextUtils.isEmpty(item.baShen)) {
            val baShen: Spanned = Html.fromHtml(item.baShen)
            holder.getView<TextView>(R.id.tv_ba_shen).text = baShen
        } else {
            // Clearing matters here: without it a reused cell would keep the previous item's text.
            holder.setText(R.id.tv_ba_shen, null)
        }
        val jiuXing: TextView = holder.getView(R.id.tv_jiu_xing)
        if (!TextUtils.isEmpty(item.jiuXing)) {
            jiuXing.setText(Html.fromHtml(item.jiuXing))
        } else {
            holder.setText(R.id.tv_jiu_xing, null)
        }
        val baMeng: TextView = holder.getView(R.id.tv_ba_men)
        if (!TextUtils.isEmpty(item.baMeng)) {
            baMeng.setText(Html.fromHtml(item.baMeng))
        } else {
            holder.setText(R.id.tv_ba_men, null)
        }
        if (!TextUtils.isEmpty(item.diPan)) {
            val diPan: Spanned = Html.fromHtml(item.diPan)
            holder.getView<TextView>(R.id.tv_di_pan).text = diPan
        } else {
            holder.setText(R.id.tv_di_pan, null)
        }
        // Stores the default colors only on the first bind of this view, before any highlight is
        // applied, so the else branch always has the first colors to restore.
        if (jiuXing.tag == null) jiuXing.tag = jiuXing.textColors
        // Compares the raw string, markup included, so it must match highlightText exactly; with
        // the default empty highlightText, an item whose jiuXing is "" also matches.
        if ((item.jiuXing == highlightText)) {
            jiuXing.setTextColor(
                ContextCompat.getColor(
                    context,
                    R.color.hl_text_orange
                )
            )
            jiuXing.setTypeface(null, Typeface.BOLD)
        } else {
            jiuXing.setTextColor(jiuXing.tag as ColorStateList)
            jiuXing.setTypeface(null, Typeface.NORMAL)
        }

        //显示马星
        val ivMaXing: ImageView = holder.getView(R.id.icon)
        // Only the value 1 shows the icon; 0 or any other value hides it and takes no space.
        if (item.isMaXing == 1) {
            ivMaXing.visibility = View.VISIBLE
        } else {
            ivMaXing.visibility = View.GONE
        }
        if (!TextUtils.isEmpty(item.tianPan)) {
            val tianPan: Spanned = Html.fromHtml(item.tianPan)
            holder.getView<TextView>(R.id.tv_tian_pan).text = tianPan
        } else {
            holder.setText(R.id.tv_tian_pan, null)
        }
        if (!TextUtils.isEmpty(item.anGan)) {
            val anGan: Spanned = Html.fromHtml(item.anGan)
            holder.getView<TextView>(R.id.tv_an_gan).text = anGan
        } else {
            holder.setText(R.id.tv_an_gan, null)
        }
        // When the flag is off the row is cleared even if the item has data, so turning the flag
        // off hides stale values on the next bind.
        if (showDiPanBaShen) {
            if (!TextUtils.isEmpty(item.diPanBaShen)) {
                val diPanBaShen: Spanned = Html.fromHtml(item.diPanBaShen)
                holder.getView<TextView>(R.id.tv_di_pan_ba_shen).text = diPanBaShen
            } else {
                holder.setText(R.id.tv_di_pan_ba_shen, null)
            }
        } else {
            holder.setText(R.id.tv_di_pan_ba_shen, null)
        }
        // Both chang-sheng rows follow one flag and are filled or cleared together.
        if (showChangSheng) {
            if (!TextUtils.isEmpty(item.tianPanChangSheng)) {
                val tianPanChangSheng: Spanned = Html.fromHtml(item.tianPanChangSheng)
                holder.getView<TextView>(R.id.tv_tian_pan_chang_sheng).text = tianPanChangSheng
            } else {
                holder.setText(R.id.tv_tian_pan_chang_sheng, null)
            }
            if (!TextUtils.isEmpty(item.diPanChangSheng)) {
                val diPanChangSheng: Spanned = Html.fromHtml(item.diPanChangSheng)
                holder.getView<TextView>(R.id.tv_di_pan_chang_sheng).text = diPanChangSheng
            } else {
                holder.setText(R.id.tv_di_pan_chang_sheng, null)
            }
        } else {
            holder.setText(R.id.tv_tian_pan_chang_sheng, null)
            holder.setText(R.id.tv_di_pan_chang_sheng, null)
        }
        val container: ConstraintLayout = holder.getView(R.id.base_container)
        // The tinted positions depend on mode: for example position 5 is tinted when mode is 0 but
        // white when mode is 1, and position 0 is tinted only when mode is 1.
        if ((mode != 1)) {
            when (getItemPosition(item)) {
                1, 2, 5, 8 -> container.setBackgroundResource(R.color.tab_bg_white)

                else -> container.setBackgroundResource(R.color.cff_white)
            }
        } else {
            when (getItemPosition(item)) {
                0, 3, 6, 7 -> container.setBackgroundResource(R.color.tab_bg_white)

                else -> container.setBackgroundResource(R.color.cff_white)
            }
        }
    }

    fun setZhiShi(zhiShi: String) {
    }

    /**
     * Sets the layout mode read by convert for backgrounds; already bound cells keep their colors
     * until rebound.
     */
    fun setYang(yang: Int) { mode = yang }

    /**
     * Changes the string that convert compares against jiuXing for the orange bold highlight.
     */
    fun setZhiFu(zhiFu: String) { highlightText = zhiFu }

    /**
     * Turns the tian-pan and di-pan chang-sheng rows on or off for the next bind.
     */
    fun setShowCsStatus(show: Boolean) { showChangSheng = show }

    /**
     * Writes the same flag as setShowCsStatus, so both setters control the chang-sheng rows.
     */
    fun setStatusSelected(show: Boolean) { showChangSheng = show }
}
