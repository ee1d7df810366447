/*
 * Sends a full name built from the intent extras "xs" and "mz" to a remote name-test page and
 * shows the text it returns. initViews creates the main-thread handler and calls startQuery, which
 * joins the two parts and runs postQuery on a new thread. postQuery posts the form synchronously,
 * parseResult gathers the paragraph text under div.box-result into result, and message 101 copies
 * it into fenshu. On a network error, a Runnable posted to the handler shows a failure text
 * instead.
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

public class XmCsActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.fenshu)
    TextView fenshu;

    private String surname;
    private String givenName;
    private OkHttpClient client = new OkHttpClient();
    /**
     * Passes parsed text from the worker thread to the handler callback.
     */
    private HlEntity result = new HlEntity();

    /**
     * Blocks on execute, so it is called only from the thread started in startQuery.
     */
    private void postQuery( String url,String urlParameters) {
       // The joined name goes in field xingming, together with a fixed frontType of 1.
       FormBody formBody =  new FormBody.Builder()
                .add("xingming",urlParameters)
               .add("frontType","1")
                .build();
        Request request = new Request.Builder()
                .url(url)
                .post(formBody)
                .build();
        try {
            Response response = client.newCall(request).execute();
            String decode = response.body().string();
            System.out.println(decode);
            parseResult(decode);
            hideLoading();
        } catch (IOException e) {
            e.printStackTrace();
            // handler.post runs this on the main thread, where the views may be changed. It
            // bypasses message 101 and leaves result unchanged.
            handler.post(() -> {
                hideLoading();
                fenshu.setText("查询失败，请检查网络后重试");
            });
        }
    }

    private void parseResult(String html) {
        Document document = Jsoup.parse(html);
        // The second select("p") matches the same p elements again, so the set is the same as with
        // one select. Each element's text is then appended with a trailing tab.
        Elements pElements = document.select("div.box-result").select("p").select("p");

        Log.d("pwc", "getDecode: " + pElements);

        String fortune = "";
        for (int i = 0; i < pElements.size(); i++) {
            Element element = pElements.get(i);
            fortune += element.text();
            fortune += "\t";
        }
        result.setFenshu(fortune);
        handler.sendEmptyMessage(101);
    }

    private void onBack(View view) {
        finish();
    }

    private Handler handler;

    private void startQuery() {
        showLoading("");
        surname = getIntent().getStringExtra("xs");
        givenName = getIntent().getStringExtra("mz");
        // Surname and given name are joined with no separator; "A" and "B" give "AB".
        String urlParameters = surname + givenName;
        new Thread(new Runnable() {
            @Override
            public void run() {
                postQuery("https://cm.k366.com/", urlParameters);
            }
        }).start();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_xmcs;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("测试结果");
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBack);

        // Must exist before startQuery, because the worker thread sends and posts to it. It takes
        // the main thread's looper, since initViews runs there.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                if (msg.what == 101) {
                    fenshu.setText(result.getFenshu());
                    hideLoading();
                }
                return false;
            }
        });
        startQuery();
    }
}
