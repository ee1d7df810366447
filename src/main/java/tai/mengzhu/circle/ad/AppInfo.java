package tai.mengzhu.circle.ad;

/**
 * The toolbox's filing details shown on the settings screen. No record number is known, so the
 * layout's own text stays.
 */
public class AppInfo {
    public static String recordNumber = "";
}
