/*
 * Holds one day's almanac entry as a flat, mutable record of text fields: a calendar date, its
 * lunar date, and readings grouped by category. It has no methods or checks, so callers fill and
 * read the fields directly. Every field is a non-null String that starts empty, so a field that
 * was never set reads as an empty string, not null.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class ChineseAlmanacModel {

    var id:String = ""
    /**
     * Year, month and day are plain strings, so nothing here parses them or checks their ranges.
     */
    var year:String = ""
    var month:String = ""
    var day:String = ""
    /**
     * 阴历
     */
    var nongLiYear:String = ""
    var nongLiMonth:String = ""
    var nongLiDay:String = ""
    /**
     * 五行
     */
    var fiveElementsYear:String = ""
    var fiveElementsMonth:String = ""
    var fiveElementsDay:String = ""
    var daoLi:String = ""
    var foLi:String = ""
    /**
     * 岁建
     */
    var suiJian:String = ""
    /**
     * Each category from here to jingFu uses the same three fields: a value, its Remark text and
     * an IsJi flag. The flag is a String, not a Boolean, so its encoding depends on whoever fills
     * it.
     */
    var suiJianRemark:String = ""
    var suiJianIsJi:String = ""
    /**
     * 六曜
     */
    var liuYao:String = ""
    var liuYaoRemark:String = ""
    var liuYaoIsJi:String = ""
    /**
     * 神煞
     */
    var shenSha:String = ""
    var shenShaRemark:String = ""
    var shenShaIsJi:String = ""
    /**
     * 星宿
     */
    var xinXiu:String = ""
    var xinXiuRemark:String = ""
    var xinXiuIsJi:String = ""
    /**
     * 经辅星
     */
    var jingFu:String = ""
    var jingFuRemark:String = ""
    var jingFuIsJi:String = ""
    /**
     * 今日适宜
     */
    var suitable:String = ""
    /**
     * 今日禁忌
     */
    var avoid:String = ""
    var pengzuTaboos:String = ""
    /**
     * 冲合
     */
    var chongHe:String = ""
    /**
     * 今日
     */
    var todayType:String = ""
    var todayTypeTitle:String = ""
    var todayRemark:String = ""

    var xiShen:String = ""
    var caiShen:String = ""
    var fuShen:String = ""
    var taiShen:String = ""
    var yinGuiShen:String = ""
    var yanGuiShen:String = ""
    /**
     * 纳音
     */
    var yearNaYin:String = ""
    var monthNaYin:String = ""
    var dayNaYin:String = ""
    var jiJie:String = ""
    var wuHou:String = ""
    var yueXiang:String = ""
    /**
     * 九星
     */
    var yearJiuXing:String = ""
    var monthJiuXing:String = ""
    var dayJiuXing:String = ""
    /**
     * 十二元辰
     */
    var shiErYuanChen:String = ""
    var riLu:String = ""
    var daLianJiShi:String = ""
    var diHuWuJin:String = ""
    /**
     * 本年避趋
     */
    var thisYearAvoidQu:String = ""
    var thisYearAvoidJia:String = ""
    var zheJiSanShaYear:String = ""
    var zheJiSanShaMonth:String = ""
    var zheJiSanShaDay:String = ""
    var taiSuiTitile:String = ""
    var taiSuiFangWei:String = ""
    var poSuiFangWei:String = ""
    var zhiTaiSui:String = ""
    var chongTaiSui:String = ""
    var haiTaiSui:String = ""
    var xingTaiSui:String = ""
    var poTaiSui:String = ""

    /**
     * These two fields form a title and content pair.
     */
    var nongYanGeTitle:String = ""
    var nongYanGeCont:String = ""
}
