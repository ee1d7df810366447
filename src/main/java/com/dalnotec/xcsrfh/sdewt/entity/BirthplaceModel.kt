package com.dalnotec.xcsrfh.sdewt.entity

/**
 *  出生地点
 */
class BirthplaceModel(var title: String, var `value`: String)
