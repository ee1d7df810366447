/*
 * Holds a personal chart and builds table columns from it. The columns are a title column, then
 * the fiveZhuDataList items, then one entry picked from daYunLiuHourMap by index.
 */
package com.dalnotec.xcsrfh.sdewt.entity

import java.util.ArrayList

class PersonalCalenderBasicModel {
    var animal : String = ""
    var solarTime : String = ""
    var baZi : BaZiModel = BaZiModel()
    var fiveZhuDataList : ArrayList<BaZiListOnSiZhuModel> = arrayListOf()
    var daYunLiuHourMap : ArrayList<DaYunLiuShiModel> = arrayListOf()

    /**
     * maxOf throws NoSuchElementException on an empty fiveZhuDataList, so call this only after the
     * list is filled.
     */
    fun maxCangGanValue(): Int {
        return fiveZhuDataList.maxOf { it.zangGanCount }
    }

    /**
     * Builds a new title column on each call, flagged isTitle, whose fields hold row labels
     * instead of data.
     */
    private fun getLeftTitleModel(): BaZiListOnSiZhuModel {
        val leftTitleModel = BaZiListOnSiZhuModel()
        leftTitleModel.isTitle = true
        leftTitleModel.title = "日期"
        leftTitleModel.tianGan = "天干"
        leftTitleModel.zhuXin = "主星"
        leftTitleModel.diZhi = "地支"
        leftTitleModel.zangGan = "藏干"
        leftTitleModel.naYin = "纳音"
        leftTitleModel.xun = "旬"
        return leftTitleModel
    }

    /**
     * With three fiveZhuDataList items and selectedIndex 1, the result has five entries, and the
     * last comes from daYunLiuHourMap[1]. An index outside daYunLiuHourMap throws.
     */
    fun getAllSiZhuList(selectedIndex: Int):MutableList<BaZiListOnSiZhuModel>{
        val list = mutableListOf<BaZiListOnSiZhuModel>()
        list.add(getLeftTitleModel())
        list.addAll(fiveZhuDataList)
        list.add(daYunLiuHourMap[selectedIndex].baZiShenShaVo)
        return list
    }

    /**
     * 获取大运流时
     */
    fun getDaYunLiuShiModel(index: Int):BaZiListOnSiZhuModel{
        return daYunLiuHourMap[index].baZiShenShaVo
    }

}
