package tai.mengzhu.circle.util;

import java.util.ArrayList;
import java.util.List;

import tai.mengzhu.circle.entity.DataModel;

/**
 * Given names built from a small table of name characters for each sex: a single name is one
 * character of the table, a double name two different ones, in table order.
 */
public class NameRepository {
    private static final String MALE = "浩宇轩泽博文俊杰睿涛";
    private static final String FEMALE = "欣怡雨涵梓萱诗婉静妍";

    public static List<DataModel> getNames(String acount, String sex) {
        String chars = "女".equals(sex) ? FEMALE : MALE;
        List<DataModel> names = new ArrayList<>();
        for (int i = 0; i < chars.length(); i++) {
            if (!"双".equals(acount)) {
                names.add(new DataModel(String.valueOf(chars.charAt(i))));
                continue;
            }
            for (int j = 0; j < chars.length(); j++) {
                if (j != i) {
                    names.add(new DataModel("" + chars.charAt(i) + chars.charAt(j)));
                }
            }
        }
        return names;
    }
}
