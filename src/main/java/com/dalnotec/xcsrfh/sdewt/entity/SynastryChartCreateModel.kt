/*
 * Holds the saved synastry chart's table id, 0 until set.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class SynastryChartCreateModel {
    /**
     * 表id
     */
    var hePanId: Long = 0
}
