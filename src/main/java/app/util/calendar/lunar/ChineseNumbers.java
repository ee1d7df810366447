/*
 * Turns numbers into Chinese numeral text for lunar dates and adds small array and string helpers.
 * toDayText maps a day's digit characters to a day name using the two lookup tables.
 * toChineseDigits spells an int digit by digit, with digitCount giving the leading place value.
 */
package app.util.calendar.lunar;

public class ChineseNumbers {

    public static final String[] LUNAR_PREFIXES = new String[]{"初", "十", "廿", "卅", "正", "腊", "冬", "闰"};
    public static final String[] CHINESE_DIGITS = new String[]{"零", "一", "二", "三", "四", "五", "六", "七", "八", "九", "十"};

    /**
     * Digits are chars such as '1','5' for day 15, which gives 十 followed by 五. Any first digit
     * other than '1' or '2' takes the thirties branch, and a digit that matches nothing (such as a
     * lone '0') yields "".
     */
    public static String toDayText(char[] digits) {
        if (digits.length == 1) { // 个位数
            for (int i = 1; i < 10; i++) {
                if (digits[0] == String.valueOf(i).charAt(0)) {
                    return LUNAR_PREFIXES[0] + CHINESE_DIGITS[i];
                }
            }
        } else { // 两位数
            if (digits[0] == '1') { // 十几
                if (digits[1] == '0') { // 初十
                    return LUNAR_PREFIXES[0] + LUNAR_PREFIXES[1];
                }
                for (int i = 1; i < 10; i++) {
                    if (digits[1] == String.valueOf(i).charAt(0)) {
                        return LUNAR_PREFIXES[1] + CHINESE_DIGITS[i];
                    }
                }
            } else if (digits[0] == '2') { // 二十几
                if (digits[1] == '0') { // 廿十
                    return LUNAR_PREFIXES[2] + LUNAR_PREFIXES[1];
                }
                for (int i = 1; i < 10; i++) {
                    if (digits[1] == String.valueOf(i).charAt(0)) {
                        return LUNAR_PREFIXES[2] + CHINESE_DIGITS[i];
                    }
                }
            } else { // 三十几
                if (digits[1] == '0') { // 卅十
                    return LUNAR_PREFIXES[3] + LUNAR_PREFIXES[1];
                }
                for (int i = 1; i < 10; i++) {
                    if (digits[1] == String.valueOf(i).charAt(0)) {
                        return LUNAR_PREFIXES[3] + CHINESE_DIGITS[i];
                    }
                }
            }
        }
        return "";
    }

    public static boolean isNotEmpty(String string) {
        return string != null && string.length() != 0;
    }

    public static String[][] split(String[] array, int length) {
        // Each row holds length items. For example, 12 items with length 4 give 3 rows, and with
        // 13 items the last one is dropped.
        int arraySize = array.length / length;
        String[][] splitArr = new String[arraySize][array.length / arraySize];

        for (int i = 0; i < arraySize; i++) {
            splitArr[i] = new String[length];
            System.arraycopy(array, i * length, splitArr[i], 0, length);
        }

        return splitArr;
    }

    public static int digitCount(int num) {
        int count = 1, n = 10;
        // n grows by tens until num / n is 0. For example, 305 stops at n=1000 with count 3, and 0
        // counts as one digit.
        while (num / n != 0) {
            n = 10 * n;
            count++;
        }
        return count;
    }

    public static String toChineseDigits(int num) {
        StringBuilder sb = new StringBuilder();
        int count = digitCount(num);
        // For 305 the divisor starts at 100, so the loop emits 三, 零, 五.
        int divisor = (int) Math.pow(10, count - 1);
        for (int i = 0; i < count; i++) {
            int digit = num / divisor;
            sb.append(CHINESE_DIGITS[digit]);
            num = num % divisor;
            divisor = divisor / 10;
        }
        return sb.toString();
    }
}
