package app.module.base.common.util;

/**
 * Names of the user's vipType as the VIP goods give it: "0" permanent, "1" a year, "2" a month.
 */
public class VipTypeNames {
    public static String getVipTypeName(String vipType) {
        switch (vipType) {
            case "0":
                return "永久会员";
            case "1":
                return "年度会员";
            case "2":
                return "月度会员";
            default:
                return "会员";
        }
    }
}
