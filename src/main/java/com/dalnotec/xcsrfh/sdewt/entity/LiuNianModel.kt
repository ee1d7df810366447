/*
 * Groups year entries under a start and an end year, both kept as strings.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class LiuNianModel {
    var yearStart=""
    var yearEnd=""
    var listYear=arrayListOf<LiuNianChildModel>()
}
