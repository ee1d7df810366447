/*
 * Holds the server base URLs read from app string resources, and classifies full request URLs. A
 * URL is a fortune path when, with the base URL removed, it matches the fixed path list exactly.
 * It is a login or membership path when it equals the base URL plus one of six account endpoints.
 * Both checks compare against baseUrl only, never legacyBaseUrl.
 */
package app.module.base.common.util;

import android.text.TextUtils;

import com.dalnotec.xcsrfh.sdewt.App;

import java.util.Arrays;

public class ApiPaths {
    /**
     * Read once when the class is first used, so App.getInstance() must already be set up by then.
     */
    public static final String baseUrl = App.getInstance().getString(2131820637);
    public static final String legacyBaseUrl = App.getInstance().getString(2131820636);

    /**
     * Relative paths with no leading slash, so baseUrl must end with "/" for a plain join to
     * match.
     */
    public static final String[] apiPathList = {
            "api/baZi/getBaZiOnToday",
            "api/baZi/getBaZiVellaVex",
            "api/baZi/getDaYunLiuNianOnNew",
            "api/baZi/getDaYunLiuMonthOnNew",
            "api/baZi/getDaYunLiuDayOnNew",
            "api/baZi/getDaYunLiuHourOnNew",
            "api/baZi/getPerpetualCalendarByToday",
            "api/baZi/getPerpetualCalendarHourList",
            "api/baZi/getAuspiciousDay",
            "api/baZi/getAuspiciousDayList",
            "api/baZi/getEcliptic",
            "api/baZi/getFourPillars",
            "api/baZi/getWuYunLiuQi",
            "api/baZi/getDateOnSiZhu",
            "api/baZi/getVellaVexReportOnDataType",
            "api/baZi/getUserHePan",
            "api/baZi/createHePanDataOnNew",
            "api/baZi/getUserPerpetualCalendar",
            "api/baZi/getAncientBooksData",
            "api/baZi/getBaZiCelebrityVellaVex",
            "api/baZi/getBaZiOpinion",
            "api/baZi/getBaZiCelebrityOpinion",
            "api/baZi/getBoosCatalogue",
            "api/baZi/getBoosData",
            "api/baZi/reUpdateVellaVexReportOnDataType",
            "api/baZi/getVellaVexDaYun",
            "api/dunJia/createDunJiaVellaVex",
            "api/dunJia/getDunJiaVellaVex",
            "api/dunJia/getDunJiaZhiRunVellaVex",
            "api/dunJia/getDunJiaYingPan",
            "api/dunJia/getDunJia/details",
            "api/dunJia/getDunJiaYingPanDaYun",
            "api/dunJia/getDunJiaDaYunPan",
    };

    /**
     * replace removes every occurrence of baseUrl, then the rest must equal a list entry exactly;
     * e.g. baseUrl + "api/baZi/getBaZiOnToday" leaves "api/baZi/getBaZiOnToday", which is true,
     * but adding "?a=1" or using legacyBaseUrl gives false. A null URL throws.
     */
    public static boolean isBaziOrDunJiaPath(String requestUrl) {
        String apiPath = requestUrl.replace(baseUrl, "");
        return Arrays.asList(apiPathList).contains(apiPath);
    }

    /**
     * TextUtils.equals treats two nulls as equal, so a null URL just gives false.
     */
    public static boolean isAuthPath(String requestUrl) {
        return TextUtils.equals(requestUrl, baseUrl + "api/doLoginOnNew")
                || TextUtils.equals(requestUrl, baseUrl + "api/doRegisterOnNew")
                || TextUtils.equals(requestUrl, baseUrl + "api/updatePswOnNew")
                || TextUtils.equals(requestUrl, baseUrl + "api/userIsVip")
                || TextUtils.equals(requestUrl, baseUrl + "api/appIsRenew")
                || TextUtils.equals(requestUrl, baseUrl + "api/userIsPay");
    }

}
