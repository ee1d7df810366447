/*
 * Shows a dream interpretation for a keyword passed in the launching intent under the extra "m". A
 * static map holds the fixed table from keyword to text. initViews takes the first line of the
 * extra, trims it, looks it up by exact key and writes either the interpretation or a not-found
 * message into docs. When the extra is absent, docs keeps its inflated text.
 */
package tai.mengzhu.circle.activty;

import android.os.Build;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

import tai.mengzhu.circle.ad.AdActivity;

public class OneiromancyActivity extends AdActivity {

    /**
     * Shared by all instances and filled once by the static block. Lookups need an exact key
     * match, so partial or longer text gets the default message.
     */
    private static Map<String, String> interpretations = new HashMap<>();

    static {
        interpretations.put("飞翔", "梦见飞翔通常象征着自由和愿望的实现。");
        interpretations.put("坠落", "坠落可能意味着你在现实生活中感到不安或恐惧。");
        interpretations.put("考试", "考试通常与压力和焦虑有关，也可能表示你正在经历某种形式的挑战。");
        interpretations.put("水", "水在梦中往往代表情感，可能是快乐、悲伤或平静。");
        interpretations.put("火", "火可能象征激情、愤怒或变化。");
        interpretations.put("树", "树木通常代表成长、稳定性和力量。");
        interpretations.put("蛇", "蛇可能代表着转变、再生或潜在的威胁。");
        interpretations.put("狗", "狗在梦中可能象征忠诚、保护或友谊。");
        interpretations.put("猫", "猫可能代表着独立、神秘或直觉。");
        interpretations.put("汽车", "汽车通常与速度、自由或旅程有关。");
    }

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.docs)
    TextView docs;

    private void onBack(View view) {
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.oneiromancy;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("周公解梦");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBack);
        String dream = getIntent().getStringExtra("m");
        if (dream != null) {
            // Only the first line is used; any further lines of the extra are ignored.
            Scanner scanner = new Scanner(dream);
            String keyword = scanner.nextLine().trim(); // 取第一行作为关键字
            String interpretation = null;
            // getOrDefault exists only from API 24, so older devices reach the same result with
            // containsKey and get.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                interpretation = interpretations.getOrDefault(keyword, "没有找到该关键字的解释。");
            } else {
                interpretation = interpretations.containsKey(keyword) ? interpretations.get(keyword) : "没有找到该关键字的解释。";
            }
            docs.setText("梦境解释：" + interpretation);
        }
    }
}
