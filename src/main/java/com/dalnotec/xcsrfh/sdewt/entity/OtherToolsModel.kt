/*
 * Pairs an integer id with an integer imageRes, and neither has a default.
 */
package com.dalnotec.xcsrfh.sdewt.entity

class OtherToolsModel(var id: Int, var imageRes: Int)
