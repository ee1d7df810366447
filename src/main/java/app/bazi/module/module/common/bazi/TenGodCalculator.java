/*
 * Converts an earthly branch or a heavenly stem into its ten-god relation with a given day-master
 * stem. getTenGod looks up the branch in hiddenStems, takes the first character of that text, and
 * passes this stem to computeTenGod. computeTenGod rebuilds the static tenGodCache as a ten-entry
 * table for the day master and reads the target stem from it. Because the map is static and
 * cleared on every call, after a call it describes only the most recent day master.
 */
package app.bazi.module.module.common.bazi;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class TenGodCalculator {
    /**
     * Scratch table shared by all callers: computeTenGod clears and refills it on every call, so
     * reading it elsewhere gives only the last day master's table.
     */
    public static Map<String, String> tenGodCache = new HashMap<>();

    // 地支对应的藏干表
    public static final Map<String, String> hiddenStems = new HashMap<>();

    static {
        // Each value lists a branch's hidden stems as stem-plus-element pairs separated by
        // newlines; getTenGod reads only the first character of the value, so the first pair alone
        // decides the result.
        hiddenStems.put("子", "癸水");
        hiddenStems.put("丑", "己土\n癸水\n辛金");
        hiddenStems.put("寅", "甲木\n丙火\n戊土");
        hiddenStems.put("卯", "乙木");
        hiddenStems.put("辰", "戊土\n乙木\n癸水");
        hiddenStems.put("巳", "丙火\n庚金\n戊土");
        hiddenStems.put("午", "丁火\n己土");
        hiddenStems.put("未", "己土\n丁火\n乙木");
        hiddenStems.put("申", "庚金\n壬水\n戊土");
        hiddenStems.put("酉", "辛金");
        hiddenStems.put("戌", "戊土\n辛金\n丁火");
        hiddenStems.put("亥", "壬水\n甲木");
    }

    /**
     * Returns "" when the branch is null or not one of the twelve keys. Example: branch 寅 with day
     * master 甲 gives "甲木\n丙火\n戊土", first character 甲, and 甲 against 甲 maps to 比肩. Branch 子 with
     * day master 丙 takes 癸 and yields 正官.
     */
    public static String getTenGod(String dizhi, String daymaster) {
        String hiddenStem = hiddenStems.get(dizhi);
        if (TextUtils.isEmpty(hiddenStem)) return "";
        // charAt(0) keeps only the stem character, dropping the element character and any later
        // pairs, because computeTenGod keys its table by single stem characters.
        return computeTenGod(String.valueOf(hiddenStem.charAt(0)), daymaster);
    }

    // Relation of targetStem to the day master's stem; "" for an unknown day master
    public static String computeTenGod(String targetStem, String daymaster) {
        tenGodCache.clear();
        // daymaster must be non-null, since equals is called on it and a null throws
        // NullPointerException. Every branch below puts the same ten stem keys. So a targetStem
        // outside those ten, such as an empty string or a two-character "甲木", gets null from the
        // lookup rather than "".
        if (daymaster.equals("甲")) {
            tenGodCache.put("甲", "比肩");
            tenGodCache.put("乙", "劫财");
            tenGodCache.put("丙", "食神");
            tenGodCache.put("丁", "伤官");
            tenGodCache.put("戊", "偏财");
            tenGodCache.put("己", "正财");
            tenGodCache.put("庚", "七杀");
            tenGodCache.put("辛", "正官");
            tenGodCache.put("壬", "偏印");
            tenGodCache.put("癸", "正印");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("乙")) {
            tenGodCache.put("甲", "劫财");
            tenGodCache.put("乙", "比肩");
            tenGodCache.put("丙", "伤官");
            tenGodCache.put("丁", "食神");
            tenGodCache.put("戊", "正财");
            tenGodCache.put("己", "偏财");
            tenGodCache.put("庚", "正官");
            tenGodCache.put("辛", "七杀");
            tenGodCache.put("壬", "正印");
            tenGodCache.put("癸", "偏印");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("丙")) {
            tenGodCache.put("甲", "偏印");
            tenGodCache.put("乙", "正印");
            tenGodCache.put("丙", "比肩");
            tenGodCache.put("丁", "劫财");
            tenGodCache.put("戊", "食神");
            tenGodCache.put("己", "伤官");
            tenGodCache.put("庚", "偏财");
            tenGodCache.put("辛", "正财");
            tenGodCache.put("壬", "七杀");
            tenGodCache.put("癸", "正官");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("丁")) {
            tenGodCache.put("甲", "正印");
            tenGodCache.put("乙", "偏印");
            tenGodCache.put("丙", "劫财");
            tenGodCache.put("丁", "比肩");
            tenGodCache.put("戊", "伤官");
            tenGodCache.put("己", "食神");
            tenGodCache.put("庚", "正财");
            tenGodCache.put("辛", "偏财");
            tenGodCache.put("壬", "正官");
            tenGodCache.put("癸", "七杀");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("戊")) {
            tenGodCache.put("甲", "七杀");
            tenGodCache.put("乙", "正官");
            tenGodCache.put("丙", "偏印");
            tenGodCache.put("丁", "正印");
            tenGodCache.put("戊", "比肩");
            tenGodCache.put("己", "劫财");
            tenGodCache.put("庚", "食神");
            tenGodCache.put("辛", "伤官");
            tenGodCache.put("壬", "偏财");
            tenGodCache.put("癸", "正财");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("己")) {
            tenGodCache.put("甲", "正官");
            tenGodCache.put("乙", "七杀");
            tenGodCache.put("丙", "正印");
            tenGodCache.put("丁", "偏印");
            tenGodCache.put("戊", "劫财");
            tenGodCache.put("己", "比肩");
            tenGodCache.put("庚", "伤官");
            tenGodCache.put("辛", "食神");
            tenGodCache.put("壬", "正财");
            tenGodCache.put("癸", "偏财");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("庚")) {
            tenGodCache.put("甲", "偏财");
            tenGodCache.put("乙", "正财");
            tenGodCache.put("丙", "七杀");
            tenGodCache.put("丁", "正官");
            tenGodCache.put("戊", "偏印");
            tenGodCache.put("己", "正印");
            tenGodCache.put("庚", "比肩");
            tenGodCache.put("辛", "劫财");
            tenGodCache.put("壬", "食神");
            tenGodCache.put("癸", "伤官");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("辛")) {
            tenGodCache.put("甲", "正财");
            tenGodCache.put("乙", "偏财");
            tenGodCache.put("丙", "正官");
            tenGodCache.put("丁", "七杀");
            tenGodCache.put("戊", "正印");
            tenGodCache.put("己", "偏印");
            tenGodCache.put("庚", "劫财");
            tenGodCache.put("辛", "比肩");
            tenGodCache.put("壬", "伤官");
            tenGodCache.put("癸", "食神");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("壬")) {
            tenGodCache.put("甲", "食神");
            tenGodCache.put("乙", "伤官");
            tenGodCache.put("丙", "偏财");
            tenGodCache.put("丁", "正财");
            tenGodCache.put("戊", "七杀");
            tenGodCache.put("己", "正官");
            tenGodCache.put("庚", "偏印");
            tenGodCache.put("辛", "正印");
            tenGodCache.put("壬", "比肩");
            tenGodCache.put("癸", "劫财");
            return tenGodCache.get(targetStem);
        } else if (daymaster.equals("癸")) {
            tenGodCache.put("甲", "伤官");
            tenGodCache.put("乙", "食神");
            tenGodCache.put("丙", "正财");
            tenGodCache.put("丁", "偏财");
            tenGodCache.put("戊", "正官");
            tenGodCache.put("己", "七杀");
            tenGodCache.put("庚", "正印");
            tenGodCache.put("辛", "偏印");
            tenGodCache.put("壬", "劫财");
            tenGodCache.put("癸", "比肩");
            return tenGodCache.get(targetStem);
        }
        // Reached only when daymaster matches none of the ten stems. tenGodCache is then left
        // empty by the clear above, and this "" differs from the null returned for an unknown
        // targetStem.
        return "";
    }
}
