/*
 * Holds the data for a two-person chart, with a left case and a right case, and builds the row
 * lists a display reads. Each builder creates a header row whose case1 and case2 are the left and
 * right user names, each followed by a gender label in parentheses, then appends stored item
 * models in a fixed order. getTypeList and getWuXingList also derive rows from case1WuXing and
 * case2WuXing. The fields are read at call time, and the returned lists are new but hold the same
 * item objects, so editing a row edits this model.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import app.core.base.common.utils.NumberUtils
import app.core.base.common.utils.TextColorPicker

import android.text.TextUtils

class SynastryChartDetailModel {
    var hePanId: Long =0L;
    var contentLeftMap: SCBasicInfoModel = SCBasicInfoModel()//主客的基础资料
    var contentRightMap: SCBasicInfoModel = SCBasicInfoModel()//主客的基础资料

    //主客四柱八字
    var siZhuLeft: ArrayList<SCSiZhuModel> = ArrayList()//主八字
    var siZhuRight: ArrayList<SCSiZhuModel> = ArrayList()//客八字

    var daYunYearMapLeft: ArrayList<SCDaYunYearMapModel> = ArrayList()//主--大运类表
    var daYunYearMapRight: ArrayList<SCDaYunYearMapModel> = ArrayList()//客--大运类表

    var animalMap: SCDetailItemModel = SCDetailItemModel()//属相和动物
    var riYuanMap: SCDetailItemModel = SCDetailItemModel()//日元
    var fuQiGongMap: SCDetailItemModel = SCDetailItemModel()//夫妻宫
    var yearGanMap: SCDetailItemModel = SCDetailItemModel()//年干
    var yearZhiMap: SCDetailItemModel = SCDetailItemModel()//年支
    var monthGanMap: SCDetailItemModel = SCDetailItemModel()//月干
    var monthZhiMap: SCDetailItemModel = SCDetailItemModel()//月支
    var dayGanMap: SCDetailItemModel = SCDetailItemModel()//日干
    var dayZhiMap: SCDetailItemModel = SCDetailItemModel()//日支
    var hourGanMap: SCDetailItemModel = SCDetailItemModel()//时干
    var hourZhiMap: SCDetailItemModel = SCDetailItemModel()//时支
    var yearShenShaMap: SCDetailItemModel = SCDetailItemModel()//年神煞
    var dayShenShaMap: SCDetailItemModel = SCDetailItemModel()//日神煞
    var yearNaYinMap: SCDetailItemModel = SCDetailItemModel()//年纳音
    var dayNaYinMap: SCDetailItemModel = SCDetailItemModel()//日纳音
    /**
     * Maps an element name to a numeric string; every reader here treats an unparsable value as
     * 0.0. case1 feeds the left column, and case2WuXing feeds the right column.
     */
    var case1WuXing: HashMap<String, String> = HashMap<String, String>()
    var case2WuXing: HashMap<String, String> = HashMap<String, String>()
    var correlationsMap: CorrelationsMapModel = CorrelationsMapModel()

    /**
     * Returns the year item followed by the day item.
     */
    fun getNaYinList(): MutableList<SCDetailItemModel> {
        val naYinList: MutableList<SCDetailItemModel> = ArrayList<SCDetailItemModel>()
        naYinList.add(this.yearNaYinMap)
        naYinList.add(this.dayNaYinMap)
        return naYinList
    }

    /**
     * Unlike the other headers, this header row sets no jieXi or paraphrase.
     */
    fun getShenShaHePanList(): MutableList<SCDetailItemModel> {
        val list: MutableList<SCDetailItemModel> = ArrayList<SCDetailItemModel>()

        val item = SCDetailItemModel()
        item.title = "神煞参数"
        item.case1 = contentLeftMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentLeftMap.sex
        ) + ")"
        item.case2 = contentRightMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentRightMap.sex
        ) + ")"
        list.add(item)

        list.add(yearShenShaMap)
        list.add(dayShenShaMap)

        return list
    }

    /**
     * Header first, then the eight pillar items in year, month, day, hour order, each as gan
     * followed by zhi.
     */
    fun getSiZhuList(): MutableList<SCDetailItemModel> {
        val mSiZhuList: MutableList<SCDetailItemModel> = ArrayList<SCDetailItemModel>()
        val siZhuItem = SCDetailItemModel()
        siZhuItem.setTitle("四柱")
        siZhuItem.case1 = contentLeftMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentLeftMap.sex
        ) + ")"
        siZhuItem.case2 = contentRightMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentRightMap.sex
        ) + ")"
        siZhuItem.setJieXi("解析")
        siZhuItem.setParaphrase("详细解析")
        mSiZhuList.add(siZhuItem)
        mSiZhuList.add(this.yearGanMap)
        mSiZhuList.add(this.yearZhiMap)
        mSiZhuList.add(this.monthGanMap)
        mSiZhuList.add(this.monthZhiMap)
        mSiZhuList.add(this.dayGanMap)
        mSiZhuList.add(this.dayZhiMap)
        mSiZhuList.add(this.hourGanMap)
        mSiZhuList.add(this.hourZhiMap)
        return mSiZhuList
    }

    /**
     * After the header and the three stored items, appends three rows computed per side: missing
     * elements, strongest element and weakest element.
     */
    fun getTypeList(): MutableList<SCDetailItemModel> {
        val typeList: MutableList<SCDetailItemModel> = ArrayList<SCDetailItemModel>()
        val typeItem = SCDetailItemModel()
        typeItem.setTitle("类型")
        typeItem.case1 = contentLeftMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentLeftMap.sex
        ) + ")"
        typeItem.case2 = contentRightMap.getUserCaseName() + "(" + TextColorPicker.getGender(
            contentRightMap.sex
        ) + ")"
        typeItem.setJieXi("解析")
        typeItem.setParaphrase("详细解析")
        typeList.add(typeItem)
        typeList.add(this.animalMap)
        typeList.add(this.riYuanMap)
        typeList.add(this.fuQiGongMap)

        // If values tie, the entry found first in HashMap iteration order wins, so the chosen key
        // among equals is not fixed. An empty map gives null, which later shows as "/".
        val case1MaxWuXingItem = this.case1WuXing.entries.maxByOrNull { it.value.toDoubleOrNull() ?: 0.0 }
        val maxCase1Key = case1MaxWuXingItem?.key

        val case1MinWuXingItem = this.case1WuXing.entries.minByOrNull { it.value.toDoubleOrNull() ?: 0.0 }
        val minCase1Key = case1MinWuXingItem?.key

        // Concatenates, with no separator, every key whose value is zero, negative or unparsable.
        // For example, {A="2", B="0", C="x"} yields "BC" or "CB", depending on map order.
        var la: String? = ""
        for ((key, value) in this.case1WuXing) {
            if ((value.toDoubleOrNull() ?: 0.0) <= 0.0) {
                la += key
            }
        }

        val case2MaxWuXingItem = this.case2WuXing.entries.maxByOrNull { it.value.toDoubleOrNull() ?: 0.0 }
        val maxCase2Key = case2MaxWuXingItem?.key

        val case2MinWuXingItem = this.case2WuXing.entries.minByOrNull { it.value.toDoubleOrNull() ?: 0.0 }
        val minCase2Key = case2MinWuXingItem?.key

        var lb: String? = ""
        for ((key, value) in this.case2WuXing) {
            if ((value.toDoubleOrNull() ?: 0.0) <= 0.0) {
                lb += key
            }
        }

        val typeWuXing = SCDetailItemModel()
        typeWuXing.setTitle("五行缺失")
        // An empty collection means no element is missing and gives the fixed complete label.
        // Otherwise the missing keys follow the "缺" prefix.
        typeWuXing.case1 = if (TextUtils.isEmpty(la)) "俱全" else "缺" + la
        typeWuXing.case2 = if (TextUtils.isEmpty(lb)) "俱全" else "缺" + lb
        typeWuXing.setJieXi("/")
        typeWuXing.setParaphrase("")
        typeList.add(typeWuXing)

        val typeMaxWuXing = SCDetailItemModel()
        typeMaxWuXing.setTitle("最旺五行")
        // "/" appears only when the side's map is empty.
        typeMaxWuXing.case1 = maxCase1Key ?: "/"
        typeMaxWuXing.case2 = maxCase2Key ?: "/"
        typeMaxWuXing.setJieXi("/")
        typeMaxWuXing.setParaphrase("")
        typeList.add(typeMaxWuXing)

        val typeMinWuXing = SCDetailItemModel()
        typeMinWuXing.setTitle("最弱五行")
        typeMinWuXing.case1 = minCase1Key ?: "/"
        typeMinWuXing.case2 = minCase2Key ?: "/"
        typeMinWuXing.setJieXi("/")
        typeMinWuXing.setParaphrase("")
        typeList.add(typeMinWuXing)
        return typeList
    }

    /**
     * Turns each element's value into its percentage of that side's total, one row per key of
     * case1WuXing.
     */
    fun getWuXingList(): MutableList<SCDetailItemModel> {
        val mWuXingList: MutableList<SCDetailItemModel> = ArrayList<SCDetailItemModel>()
        val titleItem = SCDetailItemModel()
        titleItem.setTitle("五行")
        titleItem.case1 = contentLeftMap.userCaseName + "(" + TextColorPicker.getGender(
            contentLeftMap.sex
        ) + ")"
        titleItem.case2 = contentRightMap.userCaseName + "(" + TextColorPicker.getGender(
            contentRightMap.sex
        ) + ")"
        mWuXingList.add(titleItem)

        var caseLeft = 0.0
        var caseRight = 0.0

        // Both totals range only over case1's keys, so a key present only in case2WuXing counts
        // toward neither the total nor the rows. A key missing from case2 counts as 0.0.
        for ((key, value) in this.case1WuXing) {
            caseLeft += value.toDoubleOrNull() ?: 0.0
            caseRight += this.case2WuXing[key]?.toDoubleOrNull() ?: 0.0
        }
        for ((key, value1) in this.case1WuXing) {
            val item = SCDetailItemModel()
            item.setTitle(key)
            val left = value1.toDoubleOrNull() ?: 0.0
            // A non-positive value is written as "0%" without dividing. This also avoids dividing
            // by a zero total when every value on that side is non-positive. Example: left values
            // 3 and 1 give caseLeft 4, and the row for 3 is 3/4 times 100, which is 75 before
            // NumberUtils formatting.
            if (left <= 0.0) {
                item.setCase1("0%")
            } else {
                item.setCase1(NumberUtils.multiply(NumberUtils.divide(left, caseLeft, 3), 100.0, 2) + "%")
            }
            // The right side is looked up by the same key, so the rows stay aligned with case1's
            // keys.
            val right = this.case2WuXing[key]?.toDoubleOrNull() ?: 0.0
            if (right <= 0.0) {
                item.setCase2("0%")
            } else {
                item.setCase2(NumberUtils.multiply(NumberUtils.divide(right, caseRight, 3), 100.0, 2) + "%")
            }
            mWuXingList.add(item)
        }
        return mWuXingList
    }

    /**
     * Kotlin's maxOf on an empty list throws NoSuchElementException, so siZhuLeft and siZhuRight
     * must both be non-empty before this is called. The result is the larger of the two sides'
     * largest listFuXingSize.
     */
    fun maxFuXingValue(): Int {
        return maxOf(
            this.siZhuLeft.maxOf { it.listFuXingSize },
            this.siZhuRight.maxOf { it.listFuXingSize }
        )
    }

    /**
     * Has the same precondition that both pillar lists are non-empty. It compares listZhuXingSize
     * across both sides.
     */
    fun maxZhuXinValue(): Int {
        return maxOf(
            this.siZhuLeft.maxOf { it.listZhuXingSize },
            this.siZhuRight.maxOf { it.listZhuXingSize }
        )
    }
}
