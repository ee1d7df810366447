package tai.mengzhu.circle.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A short compass article; getData holds the four the compass screen's buttons open, in order.
 */
public class ArticleModel implements Serializable {
    private final String title;
    private final String content;

    public ArticleModel(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public static List<ArticleModel> getData() {
        List<ArticleModel> list = new ArrayList<>();
        list.add(new ArticleModel("罗盘的结构", "罗盘由天池（指南针）、内盘和外盘组成。天池居中，内盘一圈圈刻着八卦、天干地支和二十四山，外盘是方形的底座，上有十字线用来对准方向。"));
        list.add(new ArticleModel("二十四山", "二十四山把一周三百六十度分成二十四份，每山十五度，由八天干、十二地支和乾坤艮巽四卦组成，每三山合为一卦的方位。"));
        list.add(new ArticleModel("如何使用罗盘", "将罗盘放平，避开铁器和电器，转动内盘使天池中的磁针与海底线重合，再沿外盘十字线读出坐向所在的山。"));
        list.add(new ArticleModel("坐向与朝向", "坐是房屋背靠的方向，向是房屋面对的方向，两者相差一百八十度。测量时人背对房屋站立，罗盘所指即为向，相反一侧为坐。"));
        return list;
    }
}
