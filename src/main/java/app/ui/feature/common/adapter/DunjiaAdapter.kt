/*
 * Draws the nine cells of a grid, one DunjiaVosModel per cell, where position 4 (the centre) is
 * always blanked. Every other cell turns each HTML string field into styled text, clears the view
 * when the field is empty, bolds the star that matches zhiFu, shows an icon when isMaXing is 1,
 * and shows the two ChangSheng lines only while showChangSheng is on. mode picks which set of
 * positions gets the first of two backgrounds. The setters only change fields, so callers must
 * refresh the list before their effect appears.
 */
package app.ui.feature.common.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalnotec.xcsrfh.sdewt.R
import com.dalnotec.xcsrfh.sdewt.entity.DunjiaVosModel

class DunjiaAdapter(
    private var mode: Int=0,
    var zhiFu:String = "",
    var zhiShi:String = "",
): CheckableAdapter<DunjiaVosModel, BaseViewHolder>(R.layout.item_leipan) {

    /**
     * Both setAllChecked and setExpanded write this one flag, so the last call of either decides
     * whether the ChangSheng lines show.
     */
    var showChangSheng = false


    fun setMode(mode:Int) {
        this.mode = mode
    }

    fun zhiFu(zhiFu: String) { this.zhiFu = zhiFu }

    fun setAllChecked(show: Boolean) { showChangSheng = show }

    fun setExpanded(show: Boolean) { showChangSheng = show }

    override fun convert(holder: BaseViewHolder, item: DunjiaVosModel) {

        val iv_mx = holder.getView<ImageView>(R.id.icon)
        val pos = holder.absoluteAdapterPosition
        // Position 4 is the centre cell. It clears every text and hides the icon, but it skips the
        // colour, typeface and background handling below.
        if (pos == 4) {
            // 中宫为空
            holder.setText(R.id.ba_sheng, null)
            holder.setText(R.id.jiuxing_tv, null)
            holder.setText(R.id.meng, null)

            holder.setText(R.id.diPan_tv, null)
            holder.setText(R.id.tianpan_tv, null)
            holder.setText(R.id.angan_tv, null)
            holder.setText(R.id.tianpan_changSheng_tv,null)
            holder.setText(R.id.diPan_changSheng_tv,null)
            iv_mx.visibility = View.GONE
        } else {

            // Each field is parsed as HTML when non-empty; the empty case sets null so a recycled
            // cell does not keep the previous cell's text.
            if (!TextUtils.isEmpty(item.baShen)) {
                val spBaShen = Html.fromHtml(item.baShen)
                holder.getView<TextView>(R.id.ba_sheng).setText(spBaShen)
            }else{
                holder.setText(R.id.ba_sheng, null)
            }

            val tv_jiu_xing = holder.getView<TextView>(R.id.jiuxing_tv)
            if (!TextUtils.isEmpty(item.jiuXing)) {
                val spJiuxing = Html.fromHtml(item.jiuXing)
                tv_jiu_xing.setText(spJiuxing)
            }else{
                holder.setText(R.id.jiuxing_tv, null)
            }

            val tv_men = holder.getView<TextView>(R.id.meng)
            if (!TextUtils.isEmpty(item.baMeng)) {
                val spMen = Html.fromHtml(item.baMeng)
                tv_men.setText(spMen)
            }else{
                holder.setText(R.id.meng, null)
            }

            if(!TextUtils.isEmpty(item.diPan)){
                val spDipan = Html.fromHtml(item.diPan)
                holder.getView<TextView>(R.id.diPan_tv).setText(spDipan)
            }else{
                holder.setText(R.id.diPan_tv, null)
            }

            // 值符所在九星加粗高亮
            if (tv_jiu_xing.tag == null) tv_jiu_xing.tag = tv_jiu_xing.textColors
            // The raw jiuXing string, with its HTML markup, is compared to zhiFu, so zhiFu must
            // match that markup exactly.
            if(item.jiuXing == zhiFu) {
                tv_jiu_xing.setTextColor(ContextCompat.getColor(context, 2131099733))
                tv_jiu_xing.setTypeface(null, Typeface.BOLD)
            } else {
                tv_jiu_xing.setTextColor(tv_jiu_xing.tag as ColorStateList)
                tv_jiu_xing.setTypeface(null, Typeface.NORMAL)
            }

            if(item.isMaXing == 1){
                iv_mx.visibility = View.VISIBLE
            } else {
                iv_mx.visibility = View.GONE
            }

            if(!TextUtils.isEmpty(item.tianPan)){
                val spTianPan = Html.fromHtml(item.tianPan)
                holder.getView<TextView>(R.id.tianpan_tv).setText(spTianPan)
            }else{
                holder.setText(R.id.tianpan_tv, null)
            }

            if(!TextUtils.isEmpty(item.anGan)){
                val spAnGan = Html.fromHtml(item.anGan)
                holder.getView<TextView>(R.id.angan_tv).setText(spAnGan)
            }else{
                holder.setText(R.id.angan_tv, null)
            }

            // While the flag is off, both ChangSheng views are cleared instead of hidden, so their
            // layout space stays.
            if (showChangSheng) {
                if(!TextUtils.isEmpty(item.tianPanChangSheng)){
                    val spAnGan = Html.fromHtml(item.tianPanChangSheng)
                    holder.getView<TextView>(R.id.tianpan_changSheng_tv).setText(spAnGan)
                }else{
                    holder.setText(R.id.tianpan_changSheng_tv, null)
                }

                if(!TextUtils.isEmpty(item.diPanChangSheng)){
                    val spAnGan = Html.fromHtml(item.diPanChangSheng)
                    holder.getView<TextView>(R.id.diPan_changSheng_tv).setText(spAnGan)
                }else{
                    holder.setText(R.id.diPan_changSheng_tv, null)
                }
            } else {
                holder.setText(R.id.tianpan_changSheng_tv,null)
                holder.setText(R.id.diPan_changSheng_tv,null)
            }

            // 按模式为各宫设置背景色
            val clTmp = holder.getView<ConstraintLayout>(R.id.cl_bg)
            if (mode == 1) {
                // getItemPosition searches the data list for the item rather than using the holder
                // position. Example: p = 3 gets the first background in mode 1 but the second in
                // any other mode; p = 1 gets the second in mode 1 and the first otherwise.
                val p = getItemPosition(item)
                if (p == 0 || p == 3 || p == 6 || p == 7) {
                    clTmp.setBackgroundResource(2131099741)
                }else {
                    clTmp.setBackgroundResource(2131100008)
                }
            }else{
                val p = getItemPosition(item)
                if (p == 1 || p == 2 || p == 5 || p == 8) {
                    clTmp.setBackgroundResource(2131099741)
                }else{
                    clTmp.setBackgroundResource(2131100008)
                }
            }

        }
    }

}
