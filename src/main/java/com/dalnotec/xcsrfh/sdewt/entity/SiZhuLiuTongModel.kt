/*
 * Mutable model; four label properties default to fixed Chinese text, restrictiveRelation to
 * empty.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SiZhuLiuTongModel (
    var heavenlyStem: String = "天干",
    var earthlyBranch: String = "地支",
    var mainStar: String = "主星",
    var subStar: String = "副星",
    var restrictiveRelation: String=""
)
