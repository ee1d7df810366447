/*
 * Holds a string list, an integer list and a restrictiveRelation string, all defaulting to empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuGanZhiModel(var stringArr: List<String> = ArrayList(), var pointArr: List<Int> = ArrayList(), var restrictiveRelation: String = "")
