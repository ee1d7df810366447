/*
 * Runs one of three compatibility tests, chosen by the intent's int extra "type": 1 by two names,
 * 2 by two birthdays' month and day, 3 by two zodiac signs. initViews sets the title, creates the
 * main-thread handler and calls loadData. loadData copies the matching extras and URL into fields,
 * then starts a background thread for submitForm. submitForm posts a form whose field names depend
 * on type, parseResult joins the paragraph text under div.content, and message 101 shows the
 * result in jieguo.
 */
package tai.mengzhu.circle.activty;

import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.HlEntity;

public class PeiDuiActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.jieguo)
    TextView jieguo;

    /**
     * Filled by loadData from intent extras; only the group matching type is set and read.
     */
    private String boyName, girlName;
    private String boySx, girlSx;
    private String month1, month2, day1, day2;


    /**
     * Carries text from the worker thread to the handler. Both the parsed output and the failure
     * message go through setXmjg.
     */
    private HlEntity result = new HlEntity();
    private OkHttpClient client = new OkHttpClient();
    /**
     * Read in initViews from the extra "type", with -1 when the extra is absent. All four switches
     * that read it handle only 1 to 3.
     */
    private int type;
    /**
     * loadData sets this before starting the thread, so submitForm reads the URL for the current
     * type.
     */
    private String url = "";


    /**
     * Runs on the worker thread. The synchronous execute blocks until the server replies, so this
     * must stay off the main thread.
     */
    private void submitForm() {
        FormBody formBody = null;
        switch (type) {
            // Every form sends submit with the button label as its value; type 3 also adds
            // action=test.
            case 1:
                formBody = new FormBody.Builder()
                        .add("cname1", boyName)
                        .add("cname2", girlName)
                        .add("submit", "开始测试")
                        .build();
                break;
            case 2:
                formBody = new FormBody.Builder()
                        .add("m1", month1)
                        .add("m2", month2)
                        .add("d1", day1)
                        .add("d2", day2)
                        .add("submit", "开始测试")
                        .build();
                break;
            case 3:
                formBody = new FormBody.Builder()
                        .add("sx1", boySx)
                        .add("sx2", girlSx)
                        .add("submit", "开始测试")
                        .add("action", "test")
                        .build();
                break;
        }
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();

        // Network and read errors arrive as IOException and go to the catch branch; parseResult
        // runs only on a body that was read.
        try {
            Response response = client.newCall(request).execute();
            String decode = response.body().string();
            System.out.println(decode);
            Log.d("pwc", "decode: " + decode);
            parseResult(decode);
            hideLoading();
        } catch (IOException e) {
            e.printStackTrace();
            // On failure the error text is stored in result and shown through the same message-101
            // path as a success.
            result.setXmjg("加载失败，请检查网络后重试");
            handler.sendEmptyMessage(101);
        }
    }

    /**
     * All three types use the same selector. Each matching p element's text is appended followed
     * by a tab, so paragraphs A and B become "A\tB\t". With no match the text is empty and still
     * replaces jieguo's content.
     */
    private void parseResult(String html) {
        Document document = Jsoup.parse(html);
         Elements pElements = null;
        switch (type) {
            case 1:
                pElements = document.select("div.content").select("p");
                break;
            case 2:
                pElements = document.select("div.content").select("p");
                break;
            case 3:
                pElements = document.select("div.content").select("p");
                break;

        }
        Log.d("pwc", "getDecode: " + pElements);

        String fortune = "";
        for (int i = 0; i < pElements.size(); i++) {
            Element element = pElements.get(i);
            fortune += element.text();
            fortune += "\t";
        }
        result.setXmjg(fortune);
        // The handler runs on the main thread, so the TextView is updated there and not from this
        // worker.
        handler.sendEmptyMessage(101);
    }

    private void onBack(View view) {
        finish();
    }

    /**
     * Created in initViews on the main thread, so it uses that thread's looper and its callback
     * runs there.
     */
    private Handler handler;

    /**
     * The parameter shadows the field of the same name; initViews passes the field, so the two are
     * equal.
     */
    private void loadData(int type) {
        // The handler's message 101 closes this loading indicator.
        showLoading("");
        switch (type) {
            case 1:
                url = "https://www.buyiju.com/peidui/xmpd.php";
                boyName = getIntent().getStringExtra("boy_name");
                girlName = getIntent().getStringExtra("girl_name");
                break;
            case 2:
                url = "https://www.buyiju.com/birth/srpd.php";
                month1 = getIntent().getStringExtra("month1");
                month2 = getIntent().getStringExtra("month2");
                day1 = getIntent().getStringExtra("day1");
                day2 = getIntent().getStringExtra("day2");
                break;
            case 3:
                url = "https://www.buyiju.com/peidui/sxpd.php";
                boySx = getIntent().getStringExtra("boy_sx");
                girlSx = getIntent().getStringExtra("girl_sx");
                break;
        }

        // Android does not allow network calls on the main thread, so submitForm runs on a new
        // thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                submitForm();
            }
        }).start();
    }

    private void setTitleByType() {
        switch (type) {
            case 1:
                topbar.setTitle("姓名配对");
                break;
            case 2:
                topbar.setTitle("生日配对");
                break;
            case 3:
                topbar.setTitle("生肖配对");
                break;
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_peidui;
    }

    @Override
    protected void initViews() {
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBack);
        type = getIntent().getIntExtra("type", -1);
        setTitleByType();
        // Returning false passes the message on to default handling; 101 is the only code acted
        // on.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 101) {
                    jieguo.setText(result.getXmjg());
                    hideLoading();
                }
                return false;
            }
        });
        // Called last because the worker thread sends to handler, which must already exist.
        loadData(type);
    }
}
