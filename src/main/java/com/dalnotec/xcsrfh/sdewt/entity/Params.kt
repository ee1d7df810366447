/*
 * Keeps the string keys and integer type codes in one singleton, so code that writes a value and
 * code that reads it can share one name. Keys are case-sensitive strings, and some break the
 * lowercase "key_" pattern.
 */
package com.dalnotec.xcsrfh.sdewt.entity

object Params {
    const val KEY_SOLAR_CALENDAR = "key_solar_calendar"
    const val KEY_SOLAR_TIME = "key_solar_time"
    const val KEY_NAME = "key_name"
    const val KEY_SEX = "key_sex"
    /**
     * The value is uppercase, unlike its neighbours, so a lookup must use this constant and not a
     * typed lowercase string.
     */
    const val KEY_GROUP_ID = "KEY_GROUP_ID"

    const val KEY_LATITUDE = "key_latitude"
    const val KEY_LONGITUDE = "key_longitude"
    const val KEY_IS_DST = "key_is_dst"

    const val KEY_TYPE = "key_type"
    /**
     * The four type codes are distinct consecutive integers from 0 to 3, grouped beside KEY_TYPE.
     */
    const val TYPE_SHUAI_WANG = 0
    const val TYPE_GE_JU = 1
    const val TYPE_XI = 2
    const val TYPE_JI = 3

    //充值 pay
    const val payType = "PayType"
    const val orderUrl = "OrderUrl"

    const val KEY_CASE_NAME = "key_case_name"
    const val KEY_SELECT_POSITION = "key_select_position"
    const val KEY_ADDRESS = "key_address"

    const val KEY_DATE = "key_date"

    const val KEY_POSITION = "key_position"

    const val KEY_ID = "key_id"
    const val KEY_INDEX = "key_index"

    const val KEY_CONTENT = "key_content"
    const val KEY_MODEL = "key_model"
    const val KEY_REMAIN_COUNT = "key_remain_count"

    const val KEY_DATE_TYPE = "key_date_type"
    const val KEY_REPORT_ID = "key_report_id"
    const val KEY_IS_CAN_USER = "key_is_can_user"
    const val KEY_TOTAL_COUNT = "key_total_count"
    const val KEY_IS_EXAMPLE = "key_is_example"

    const val KEY_IS_SPLIT_ZI_SHI = "key_is_split_zi_shi"

    /**
     * The value is plain "title" with no "key_" prefix.
     */
    const val KEY_TITLE = "title"
    const val KEY_IS_CASE_ID = "KEY_IS_CASE_ID"
    const val KEY_IS_SAVE_CASE = "key_is_save_case"
}
