/*
 * Turns Android permission names into one Chinese prompt phrase. describe runs toDescriptions,
 * which maps each known permission to a group label held in a set so that related permissions
 * share one label. join then concatenates the labels with the ideographic comma and adds a fixed
 * suffix. Unknown permissions contribute nothing, and when no label results, join falls back to a
 * fixed generic phrase. The class keeps no state, so the methods can be called in any order.
 */
package app.core.ui.base.permission.util;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PermissionDescriptions {

    /**
     * Example: CAMERA and RECORD_AUDIO map to 相机 and 麦克风, giving 相机、麦克风权限说明 or the reverse order,
     * because the set is a HashSet whose iteration order is not fixed.
     */
    public static String describe(List<String> permissions) {
        return join(toDescriptions(permissions));
    }

    public static String join(Set<String> descriptions) {
        // A null or empty set returns the generic phrase and skips the suffix step, so a list of
        // only unrecognized permissions still yields readable text.
        if (descriptions == null || descriptions.isEmpty()) {
            return "相关权限说明";
        }
        StringBuilder builder = new StringBuilder();
        for (String description : descriptions) {
            // The first label goes in bare and each later one is preceded by 、, so no separator
            // appears at either end; a single label gives just that label plus the suffix.
            if (builder.length() == 0) {
                builder.append(description);
            }
            else {
                builder.append("、").append(description);
            }
        }
        // The suffix is appended once after all labels, so 日历 alone becomes 日历权限说明.
        return builder.append("权限说明").toString();
    }

    public static Set<String> toDescriptions(List<String> permissions) {
        // A set rather than a list: READ_CALENDAR and WRITE_CALENDAR both add 日历, which is stored
        // once, so the joined text never repeats a label.
        Set<String> list = new HashSet<>();
        // A null list gives an empty set, which join turns into the generic phrase.
        if (permissions == null) {
            return list;
        }
        for (String permission : permissions) {
            // Switching on a String throws NullPointerException if an element is null; matching is
            // exact and case-sensitive, so only these literal names are recognized.
            switch (permission) {
                case "android.permission.ANSWER_PHONE_CALLS":
                case "android.permission.READ_PHONE_NUMBERS":
                case "android.permission.READ_PHONE_STATE":
                case "android.permission.CALL_PHONE":
                case "android.permission.USE_SIP":
                case "com.android.voicemail.permission.ADD_VOICEMAIL":
                    list.add("电话");
                    break;
                case "android.permission.WRITE_CALL_LOG":
                case "android.permission.READ_CALL_LOG":
                    list.add("通话记录");
                    break;
                case "android.permission.PACKAGE_USAGE_STATS":
                    list.add("查看应用使用情况");
                    break;
                case "android.permission.GET_ACCOUNTS":
                case "android.permission.READ_CONTACTS":
                case "android.permission.WRITE_CONTACTS":
                    list.add("通讯录");
                    break;
                case "android.permission.ACCESS_MEDIA_LOCATION":
                    list.add("读取媒体文件位置");
                    break;
                case "android.permission.ACCESS_FINE_LOCATION":
                case "android.permission.ACCESS_COARSE_LOCATION":
                case "android.permission.ACCESS_BACKGROUND_LOCATION":
                    list.add("位置");
                    break;
                case "android.permission.ACCESS_NOTIFICATION_POLICY":
                    list.add("勿扰");
                    break;
                case "android.permission.SYSTEM_ALERT_WINDOW":
                    list.add("悬浮窗");
                    break;
                case "android.permission.NEARBY_WIFI_DEVICES":
                    list.add("附近的设备");
                    break;
                case "android.permission.BIND_VPN_SERVICE":
                    list.add("VPN");
                    break;
                case "android.permission.NOTIFICATION_SERVICE":
                    list.add("通知");
                    break;
                case "android.permission.BIND_NOTIFICATION_LISTENER_SERVICE":
                    list.add("通知栏监听");
                    break;
                case "android.permission.REQUEST_INSTALL_PACKAGES":
                    list.add("安装应用");
                    break;
                case "android.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS":
                    list.add("忽略电池优化");
                    break;
                case "android.permission.SCHEDULE_EXACT_ALARM":
                    list.add("查看闹钟提醒");
                    break;
                case "android.permission.POST_NOTIFICATIONS":
                    list.add("发送通知");
                    break;
                case "android.permission.PICTURE_IN_PICTURE":
                    list.add("画中画");
                    break;
                case "android.permission.READ_MEDIA_IMAGES":
                case "android.permission.READ_MEDIA_VIDEO":
                // Partial media access chosen by the user is grouped with full image and video
                // access under the same label.
                case "android.permission.READ_MEDIA_VISUAL_USER_SELECTED":
                    list.add("照片和视频");
                    break;
                case "android.permission.READ_MEDIA_AUDIO":
                    list.add("音乐和音频");
                    break;
                case "android.permission.MANAGE_EXTERNAL_STORAGE":
                    list.add("所有文件访问管理");
                    break;
                case "android.permission.READ_EXTERNAL_STORAGE":
                case "android.permission.WRITE_EXTERNAL_STORAGE":
                    list.add("存储");
                    break;
                case "android.permission.CAMERA":
                    list.add("相机");
                    break;
                case "android.permission.RECORD_AUDIO":
                    list.add("麦克风");
                    break;
                case "android.permission.SEND_SMS":
                case "android.permission.RECEIVE_SMS":
                case "android.permission.RECEIVE_MMS":
                case "android.permission.RECEIVE_WAP_PUSH":
                case "android.permission.READ_SMS":
                    list.add("短信");
                    break;
                case "android.permission.ACTIVITY_RECOGNITION":
                    list.add("身体活动");
                    break;
                case "android.permission.WRITE_CALENDAR":
                case "android.permission.READ_CALENDAR":
                    list.add("日历");
                    break;
                case "android.permission.WRITE_SETTINGS":
                    list.add("修改系统设置");
                    break;
                case "android.permission.BLUETOOTH_CONNECT":
                case "android.permission.BLUETOOTH_SCAN":
                case "android.permission.BLUETOOTH_ADVERTISE":
                    list.add("蓝牙");
                    break;
                case "android.permission.BODY_SENSORS":
                case "android.permission.BODY_SENSORS_BACKGROUND":
                    list.add("身体传感器");
                    break;
                // This name starts with com.android rather than android.permission, and it must
                // match exactly as written.
                case "com.android.permission.GET_INSTALLED_APPS":
                    list.add("读取应用列表");
                    break;
                // Any permission not listed adds no label and is skipped without error.
                default:
                    break;
            }
        }
        return list;
    }
}
