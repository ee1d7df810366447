/*
 * Int tags that EventBusBean carries to name an event kind. A receiver matches on the value, so
 * each constant must stay unique, and all current values are. They sit in three blocks,
 * 10000–10009, 99997–99999 and 100010 upward, plus 14124 on its own.
 */
package com.dalnotec.xcsrfh.sdewt.entity.event;

public interface EventTagConfig {

    int TAG_SWITCH_SUCCESS = 10000;
    int TAG_SELECT_CASE = 10001;
    int TAG_REPORT_PAY_SUCCESS = 10002;
    int TAG_SYNASTRY_CHART_CREATE_SUCCESS = 10003;
    int TAG_ADD_COMPOSING_STICK_SUCCESS = 10004;
    int TAG_COMPOSING_STICK_COUNT_UPDATE = 10005;
    int TAG_CS_DEFAULT_TIME_UPDATE = 10006;
    int TAG_HOUR_CHANGE = 10007;
    int TAG_GROUP_REFRESH = 10008;
    int TAG_USER_COMPOSING_CASE_REFRESH = 10009;

    int TAG_REFRESH_USER_ERROR = 99997;
    int TAG_FINISH_VIP_ACT = 99998;
    int TAG_REFRESH_USER_STATUS = 99999;//刷新用户状态

    int TAG_PERMISSION_LOCATION = 100010;
    int TAG_CANCEL_SEARCH_STATUS = 100011;
    int TAG_REFRESH_DUAN_SHI_NOTE = 100012;
    int TAG_REFRESH_CASE_REMARK = 100013;
    int TAG_REFRESH_CS_REPORT_UI = 100014;
    int TAG_REFRESH_CS_REPORT_REQUEST = 100015;
    int TAG_SOLAR_TIME_SWITCH_CHANGE = 100016;
    int TAG_BAZI_QIMEN_REFRESH = 100017;
    int TAG_TO_BAZI_REFRESH = 100019;
    int TAG_TO_YP_REFRESH = 100020;
    int TAG_TO_YINP_REFRESH = 100021;
    int TAG_TO_QM_REFRESH = 100023;
    int TAG_TO_ML_REFRESH = 100024;

    /**
     * This value sits outside the three blocks. A new tag must not reuse any existing number.
     */
    int TAG_LOCATION_PERMISSION = 14124;





}
