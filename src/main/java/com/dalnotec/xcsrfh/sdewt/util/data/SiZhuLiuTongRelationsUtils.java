/*
 * Maps each stem and branch name to one of five elements, then sorts a pair of names into a
 * DirectionType by checking fixed pair tables in a set priority order. Each classifier first runs
 * its own pairing checks and then falls back on the generating (elementSheng) and controlling
 * (elementKe) cycles. getBranchRelation checks the trio, harmony, xing and clash tables before the
 * elements. The tables are public static maps filled in static blocks, and the methods here only
 * read them. getHeadFootLabel works on its own, matching a stem and branch against literal lists
 * and returning a text label.
 */
package com.dalnotec.xcsrfh.sdewt.util.data;

import android.text.TextUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Holds only static tables and static methods, with no instance state.
 */
public class SiZhuLiuTongRelationsUtils {

    /**
     * LEFT_SHENG means the second argument's element generates the first's, and RIGHT_SHENG means
     * the reverse. KE covers control in either direction. EQUAL_TO is returned when no checked
     * relation applies, including two values of the same element. NONE is not returned by the
     * methods here.
     */
    public enum DirectionType {
        LEFT_SHENG,
        RIGHT_SHENG,
        KE,
        WU_HE,
        SAN_HE,
        LIU_HE,
        XING,
        CHONG,
        EQUAL_TO,
        NONE
    }


    // 十天干五行属性
    public static final Map<String, String> stemElement = new HashMap<>();

    // 十二地支五行属性
    public static final Map<String, String> branchElement = new HashMap<>();

    static {
        // 初始化天干五行
        stemElement.put("甲", "木");
        stemElement.put("乙", "木");
        stemElement.put("丙", "火");
        stemElement.put("丁", "火");
        stemElement.put("戊", "土");
        stemElement.put("己", "土");
        stemElement.put("庚", "金");
        stemElement.put("辛", "金");
        stemElement.put("壬", "水");
        stemElement.put("癸", "水");

        // 初始化地支五行
        branchElement.put("子", "水");
        branchElement.put("丑", "土");
        branchElement.put("寅", "木");
        branchElement.put("卯", "木");
        branchElement.put("辰", "土");
        branchElement.put("巳", "火");
        branchElement.put("午", "火");
        branchElement.put("未", "土");
        branchElement.put("申", "金");
        branchElement.put("酉", "金");
        branchElement.put("戌", "土");
        branchElement.put("亥", "水");
    }

    // 五行生克关系
    public static final Map<String, String> elementSheng = new HashMap<>();
    static {
        // Each of the five elements is a key exactly once and maps to the element it generates, so
        // following the values walks a five-step cycle back to the start.
        elementSheng.put("木", "火");
        elementSheng.put("火", "土");
        elementSheng.put("土", "金");
        elementSheng.put("金", "水");
        elementSheng.put("水", "木");
    }
    /**
     * Maps each element to the one it controls. That target always differs from both the element
     * itself and the element it generates.
     */
    public static final Map<String, String> elementKe = new HashMap<>();
    static {
        elementKe.put("木", "土");
        elementKe.put("土", "水");
        elementKe.put("水", "火");
        elementKe.put("火", "金");
        elementKe.put("金", "木");
    }

    // 地支六冲
    public static final Map<String, String> branchSixHe = new HashMap<>();
    static {
        // Symmetric: every branch maps to its partner and the partner maps back. This is the table
        // that decides CHONG in getBranchRelation.
        branchSixHe.put("子", "午");
        branchSixHe.put("丑", "未");
        branchSixHe.put("寅", "申");
        branchSixHe.put("卯", "酉");
        branchSixHe.put("辰", "戌");
        branchSixHe.put("巳", "亥");
        branchSixHe.put("午", "子");
        branchSixHe.put("未", "丑");
        branchSixHe.put("申", "寅");
        branchSixHe.put("酉", "卯");
        branchSixHe.put("戌", "辰");
        branchSixHe.put("亥", "巳");
    }

    // 地支三合
    public static final Map<String, List<String>> branchPartners = new HashMap<>();
    static {
        // Each branch lists the other two members of its trio, so any two members match with a
        // single contains call in getBranchRelation, whatever the argument order.
        branchPartners.put("申", Arrays.asList("子", "辰"));
        branchPartners.put("子", Arrays.asList("申", "辰"));
        branchPartners.put("辰", Arrays.asList("申", "子"));
        branchPartners.put("寅", Arrays.asList("午", "戌"));
        branchPartners.put("午", Arrays.asList("寅", "戌"));
        branchPartners.put("戌", Arrays.asList("寅", "午"));
        branchPartners.put("巳", Arrays.asList("酉", "丑"));
        branchPartners.put("酉", Arrays.asList("巳", "丑"));
        branchPartners.put("丑", Arrays.asList("巳", "酉"));
        branchPartners.put("亥", Arrays.asList("卯", "未"));
        branchPartners.put("卯", Arrays.asList("亥", "未"));
        branchPartners.put("未", Arrays.asList("亥", "卯"));
    }

    // 地支三合
    public static final Map<String, String> branchSanHePairs = new HashMap<>();

    static {
        // 申子辰 - 申子, 申辰, 子辰
        branchSanHePairs.put("申", "子");
        // Each key holds only one other trio member, and the three entries per trio form a cycle
        // (申 to 子, 子 to 辰, 辰 to 申), so covering every pair needs a lookup from both sides.
        branchSanHePairs.put("辰", "申");
        branchSanHePairs.put("子", "辰");

        // 寅午戌 - 寅午, 寅戌, 午戌
        branchSanHePairs.put("寅", "午");
        branchSanHePairs.put("戌", "寅");
        branchSanHePairs.put("午", "戌");

        // 巳酉丑 - 巳酉, 巳丑, 酉丑
        branchSanHePairs.put("巳", "酉");
        branchSanHePairs.put("丑", "巳");
        branchSanHePairs.put("酉", "丑");

        // 亥卯未 - 亥卯, 亥未, 卯未
        branchSanHePairs.put("亥", "卯");
        branchSanHePairs.put("未", "亥");
        branchSanHePairs.put("卯", "未");
    }

    // 地支六合
    public static final Map<String, String> branchSixHarmonyPairs = new HashMap<>();
    static {
        // Stored in both directions, and all twelve branches appear exactly once as keys.
        branchSixHarmonyPairs.put("子", "丑");
        branchSixHarmonyPairs.put("丑", "子");

        branchSixHarmonyPairs.put("寅", "亥");
        branchSixHarmonyPairs.put("亥", "寅");

        branchSixHarmonyPairs.put("卯", "戌");
        branchSixHarmonyPairs.put("戌", "卯");

        branchSixHarmonyPairs.put("辰", "酉");
        branchSixHarmonyPairs.put("酉", "辰");

        branchSixHarmonyPairs.put("巳", "申");
        branchSixHarmonyPairs.put("申", "巳");

        branchSixHarmonyPairs.put("午", "未");
        branchSixHarmonyPairs.put("未", "午");
    }

    // 相刑规则（包含自刑）
    public static final Map<String, List<String>> branchHarmfulPartners = new HashMap<>();
    static {
        // 非自刑的相刑
        branchHarmfulPartners.put("子", Arrays.asList("卯"));
        branchHarmfulPartners.put("卯", Arrays.asList("子"));
        branchHarmfulPartners.put("寅", Arrays.asList("巳", "申"));
        branchHarmfulPartners.put("巳", Arrays.asList("寅", "申"));
        branchHarmfulPartners.put("申", Arrays.asList("寅", "巳"));
        branchHarmfulPartners.put("丑", Arrays.asList("未", "戌"));
        branchHarmfulPartners.put("未", Arrays.asList("丑", "戌"));
        branchHarmfulPartners.put("戌", Arrays.asList("丑", "未"));

        // 自刑规则（自己刑自己）：
        branchHarmfulPartners.put("辰", Arrays.asList("辰"));
        branchHarmfulPartners.put("午", Arrays.asList("午"));
        branchHarmfulPartners.put("酉", Arrays.asList("酉"));
        branchHarmfulPartners.put("亥", Arrays.asList("亥"));
    }

    // 盖头 / 截脚 判断，均不符合时返回空字符串
    public static String getHeadFootLabel(String tian, String di) {
        // Checked as a priority chain: a pair matching the first list returns 盖头 before the second
        // list is tested, and anything else gives an empty string. Because && binds tighter than
        // ||, each line is one stem-and-branch condition. tian must be non-null, since equals is
        // called on it. For 甲 and 乙 the branch is tested with String.contains, so both 辰 and 戌
        // give 盖头 for 甲.
        if (tian.equals("甲") && "辰戌".contains(di) ||
                tian.equals("乙") && "丑未".contains(di) ||
                tian.equals("丙") && "申".equals(di) ||
                tian.equals("丁") && "酉".equals(di) ||
                tian.equals("戊") && "子".equals(di) ||
                tian.equals("己") && "亥".equals(di) ||
                tian.equals("庚") && "寅".equals(di) ||
                tian.equals("辛") && "卯".equals(di) ||
                tian.equals("壬") && "午".equals(di) ||
                tian.equals("癸") && "巳".equals(di)) {
            return "盖头";
        } else if (tian.equals("甲") && "申".equals(di) ||
                tian.equals("乙") && "酉".equals(di) ||
                tian.equals("丁") && "亥".equals(di) ||
                tian.equals("戊") && "寅".equals(di) ||
                tian.equals("己") && "卯".equals(di) ||
                tian.equals("庚") && "午".equals(di) ||
                tian.equals("辛") && "巳".equals(di) ||
                tian.equals("壬") && "辰".equals(di) ||
                tian.equals("癸") && "丑".equals(di) ||
                tian.equals("丙") && "子".equals(di) ||
                tian.equals("壬") && "戌".equals(di) ||
                tian.equals("癸") && "未".equals(di)) {
            // Some stems appear twice in this list (壬 with 辰 and 戌, 癸 with 丑 and 未), so one stem
            // can match more than one branch.
            return "截脚";
        } else {
            return "";
        }
    }

    // 天干与地支的五行生克关系查询函数
    public static DirectionType getStemBranchRelation(String stem, String branch) {
        // element1 is the stem's element and element2 the branch's, and the checks below compare
        // elements only, never the names.
        String element1 = stemElement.get(stem);
        String element2 = branchElement.get(branch);

        // 相生
        if (TextUtils.equals(elementSheng.get(element1), element2)) {
            // Example: 甲 (木) with 午 (火): elementSheng maps 木 to 火, so the stem generates the
            // branch and RIGHT_SHENG is returned.
            return DirectionType.RIGHT_SHENG;
        }
        // 被生
        if (Objects.equals(elementSheng.get(element2), element1)) {
            // Example: 甲 with 子 (水): 木 does not generate 水, but 水 generates 木, giving LEFT_SHENG.
            return DirectionType.LEFT_SHENG;
        }
        // 无关系
        if (!TextUtils.equals(elementKe.get(element1), element2) && !TextUtils.equals(elementKe.get(element2), element1)) {
            // Reached only when neither side generates the other. If neither controls the other
            // either, as with two values of the same element, the result is EQUAL_TO. Otherwise KE
            // is returned without saying which side controls.
            return DirectionType.EQUAL_TO;
        }
        // 相克
        return DirectionType.KE;
    }


    // 天干关系查询函数
    public static DirectionType getStemRelation(String stem1, String stem2) {
        // Both elements come from stemElement because both arguments are stems.
        String element1 = stemElement.get(stem1);
        String element2 = stemElement.get(stem2);

        // 天干合
        if (TextUtils.equals(stemHePairs.get(stem1), stem2) || TextUtils.equals(stemHePairs.get(stem2), stem1)) {
            // The pairing check runs before any element check, so 甲 (木) with 己 (土) returns WU_HE
            // even though 木 controls 土. stemHePairs is stored both ways, so either lookup alone
            // would match.
            return DirectionType.WU_HE;
        }
        // 相生
        else if (TextUtils.equals(elementSheng.get(element1), element2)) {
            return DirectionType.RIGHT_SHENG;
        }
        // 被生
        else if (TextUtils.equals(elementSheng.get(element2), element1)) {
            return DirectionType.LEFT_SHENG;

        }
        // 相克
        else if (TextUtils.equals(elementKe.get(element1), element2) || TextUtils.equals(elementKe.get(element2), element1)) {
            return DirectionType.KE;
        }
        // 无关系
        else {
            return DirectionType.EQUAL_TO;
        }
    }

    /**
     * Declared after the methods that read it. Class initialisation runs every static block before
     * any static method can be called, so those methods see the filled map.
     */
    public static final Map<String, String> stemHePairs = new HashMap<>();
    static {
        stemHePairs.put("甲", "己");
        stemHePairs.put("己", "甲");
        stemHePairs.put("乙", "庚");
        stemHePairs.put("庚", "乙");
        stemHePairs.put("丙", "辛");
        stemHePairs.put("辛", "丙");
        stemHePairs.put("丁", "壬");
        stemHePairs.put("壬", "丁");
        stemHePairs.put("戊", "癸");
        stemHePairs.put("癸", "戊");
    }

    // 地支合冲刑关系查询函数
    public static DirectionType getBranchRelation(String branch1, String branch2) {
        // 获取五行属性
        String element1 = branchElement.get(branch1);
        String element2 = branchElement.get(branch2);

        // 三合
        List<String> sanHePartners = branchPartners.get(branch1);
        // Trio membership wins over every other check, so a trio pair is never reported as
        // anything else.
        if (sanHePartners != null && sanHePartners.contains(branch2)) {
            return DirectionType.SAN_HE;
        }
        // 六合
        else if (TextUtils.equals(branchSixHarmonyPairs.get(branch1), branch2) || TextUtils.equals(branchSixHarmonyPairs.get(branch2), branch1)) {
            return DirectionType.LIU_HE;
        }
        // 刑
        else if (TextUtils.equals(branchXingPairs.get(branch1), branch2) || TextUtils.equals(branchXingPairs.get(branch2), branch1)) {
            // XING is tested before CHONG. With 寅 and 申, branchXingPairs maps 申 to 寅, so XING is
            // returned and the CHONG check never runs for that pair. Equal branches can match here
            // too: 午 with 午 hits its self entry and gives XING.
            return DirectionType.XING;
        }
        // 冲
        else if (TextUtils.equals(branchSixHe.get(branch1), branch2) || TextUtils.equals(branchSixHe.get(branch2), branch1)) {
            // Example: 子 and 午 are not a trio (子 lists 申 and 辰) and not in harmony (子 maps to 丑).
            // No xing entry links them, but branchSixHe maps 子 to 午, so the result is CHONG.
            return DirectionType.CHONG;
        }
        // 相生
        else if (TextUtils.equals(elementSheng.get(element1), element2)) {
            return DirectionType.RIGHT_SHENG;
        }
        // 被生
        else if (Objects.equals(elementSheng.get(element2), element1)) {
            return DirectionType.LEFT_SHENG;
        }
        // 相克
        else if (TextUtils.equals(elementKe.get(element1), element2) || TextUtils.equals(elementKe.get(element2), element1)) {
            return DirectionType.KE;
        }
        // 无关系
        else {
            // Example: 子 with 子 fails every table, since its only xing entry points to 卯 and an
            // element neither generates nor controls itself, so the result is EQUAL_TO.
            return DirectionType.EQUAL_TO;
        }
    }

    // 刑（自刑 + 非自刑）
    public static final Map<String, String> branchXingPairs = new HashMap<>();
    static {
        // 非自刑的三刑
        branchXingPairs.put("寅", "巳");
        // Each three-way group is stored as a one-way cycle, so getBranchRelation checks both
        // directions. For 巳 with 寅, 巳 maps to 申, but 寅 maps to 巳, which matches.
        branchXingPairs.put("巳", "申");
        branchXingPairs.put("申", "寅");

        branchXingPairs.put("丑", "戌");
        branchXingPairs.put("戌", "未");
        branchXingPairs.put("未", "丑");

        // Only 子 is a key for this pair, so 卯 with 子 is found through the reverse lookup from 子.
        branchXingPairs.put("子", "卯");  // 无礼之刑

        // 自刑
        branchXingPairs.put("辰", "辰");
        // Self entries map a branch to itself, which is how equal branches such as 辰 with 辰 give
        // XING.
        branchXingPairs.put("酉", "酉");
        branchXingPairs.put("亥", "亥");
        branchXingPairs.put("午", "午");
    }

}
