/*
 * One titled table row with its child cells and a last-row flag.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class MultiChartTableParentModel1(
    var title: String,
    var listChild: List<MultiChartTableChildModel1>,
    var isLastRow: Boolean = false
)
