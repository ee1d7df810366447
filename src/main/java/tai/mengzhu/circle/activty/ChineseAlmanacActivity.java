/*
 * Shows a Chinese almanac for a chosen date by downloading an HTML page and scraping from it the
 * lists of favourable and unfavourable activities plus a short info line. Startup, the date picker
 * and the previous and next buttons all go through updateDate, which records the page URL in
 * currentUrl and starts a worker thread running loadAlmanac. The worker fills the shared almanac
 * entity under its lock and posts message 101 carrying the URL. The main-thread handler redraws
 * the views only if that URL is still current, so a slow older fetch cannot overwrite a newer
 * date.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.os.Handler;
import android.os.Message;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import tai.mengzhu.circle.util.DateUtils;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.HlEntity;

public final class ChineseAlmanacActivity extends AdActivity {
    /**
     * Written by worker threads under its own lock and read by the handler on the main thread; it
     * holds only the most recently accepted result.
     */
    private final HlEntity almanac = new HlEntity();
    /**
     * Raw map from boxed view id to View, created lazily on the first findViewCached call.
     */
    private HashMap viewCache;
    private Handler handler;
    /**
     * year, month and day hold the shown date; month is 1-based here, unlike Calendar and
     * DatePicker, which count months from 0.
     */
    private int year;
    private int month;
    private int day;
    /**
     * Names the one fetch whose result may be shown; volatile because the UI thread writes it
     * while worker threads compare against it.
     */
    private volatile String currentUrl;

    /**
     * This runs on a worker thread and does blocking network I/O. It expects at least two
     * p.t-center blocks under div.table-three-div and at least seven spans in the first td.tr-p0.
     * IOException and runtime exceptions are caught here.
     */
    private final void loadAlmanac(String url) {
        try {
            Element document = Jsoup.connect(url).get();
            // get(0) picks the yi block and get(1) the ji block; each span inside becomes one line
            // of text.
            Elements yiEls = document.select("div.table-three-div").select("p.t-center").get(0).select("span");
            Elements jiEls = document.select("div.table-three-div").select("p.t-center").get(1).select("span");
            String yi = "";
            int size = yiEls.size();
            int i = 0;
            // Every span text is followed by a newline, so spans a, b, c give "a\nb\nc\n" with a
            // trailing newline, and no spans give an empty string.
            while (i < size) {
                Element element = yiEls.get(i);
                yi = yi + element.text();
                i++;
                yi = yi + "\n";
            }
            int size2 = jiEls.size();
            String ji = "";
            for (int i2 = 0; i2 < size2; i2++) {
                Element element2 = jiEls.get(i2);
                ji = ji + element2.text();
                ji = ji + "\n";
            }
            Elements infoSpans = document.select("tbody").first().select("td.tr-p0").first().select("span");
            // Joins spans 0, 1, 3 and 6 with single spaces and strips the character 属 from span 1;
            // spans 2, 4 and 5 are left out.
            String info = infoSpans.get(0).text() + " " + infoSpans.get(1).text().replace("属", "") + " " + infoSpans.get(3).text() + " " + infoSpans.get(6).text();
            // Two workers finishing together take this lock in turn, so the three fields always
            // come from a single page.
            synchronized (almanac) {
                // A newer date was requested meanwhile; its own fetch fills the data.
                if (!url.equals(currentUrl)) {
                    return;
                }
                almanac.setTv18(info);
                almanac.setYi(yi);
                almanac.setJi(ji);
            }
            // The handler is null until initViews has run; the URL rides in msg.obj so the handler
            // can drop a result for a date that has since been replaced.
            Handler handler2 = handler;
            if (handler2 != null) {
                // 101: almanac data is ready to be shown
                handler2.sendMessage(handler2.obtainMessage(101, url));
            }
        } catch (IOException | RuntimeException e) {
            e.printStackTrace();
            // Failure UI must run on the main thread; it stays silent if another date was
            // requested meanwhile, because the loading state then belongs to that newer fetch.
            baseActivity.runOnUiThread(new Runnable() {
                public final void run() {
                    if (!url.equals(currentUrl)) {
                        return;
                    }
                    hideLoading();
                    Toast.makeText(ChineseAlmanacActivity.this.baseActivity, "查询失败，请重试", 0).show();
                }
            });
        }
    }

    private final void updateDate() {
        // Loading stays visible until the handler accepts a result for this URL, or the matching
        // failure path hides it.
        showLoading("");
        TextView textView = (TextView) findViewCached(R.id.yltime);
        textView.setText(year + "/" + month + "/" + day);
        // Parts are not zero-padded: 5 March 2024 gives the path 2024/2024-3-5.html.
        String url = "https://www.laohuangli.net/" + year + "/" + year + "-" + month + "-" + day + ".html";
        // Set before the thread starts, so the worker's check compares against this request and
        // any earlier fetch is discarded.
        currentUrl = url;
        new Thread(new Runnable() {
            public final void run() {
                ChineseAlmanacActivity.this.loadAlmanac(url);
            }
        }).start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.chinesealmanac_ui;
    }

    @Override
    protected void initViews() {
        ((QMUITopBarLayout) findViewCached(R.id.almanacTopBar)).setTitle("黄历");
        ((QMUITopBarLayout) findViewCached(R.id.almanacTopBar)).addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                finish();
            }
        });
        TextView textView = (TextView) findViewCached(R.id.tv3);
        textView.setMovementMethod(ScrollingMovementMethod.getInstance());
        TextView textView2 = (TextView) findViewCached(R.id.tv4);
        textView2.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Created on the main thread without an explicit Looper, so its messages are handled on
        // that thread.
        handler = new Handler(new Handler.Callback() {

            @Override
            public final boolean handleMessage(Message msg) {
                // Comparing msg.obj with currentUrl drops results from superseded requests;
                // returning false lets the Handler's own handleMessage run as well.
                if (msg.what == 101 && currentUrl != null && currentUrl.equals(msg.obj)) {
                    TextView yiView = (TextView) findViewCached(R.id.tv3);
                    yiView.setText(almanac.getYi());
                    TextView jiView = (TextView) findViewCached(R.id.tv4);
                    jiView.setText(almanac.getJi());
                    TextView infoView = (TextView) findViewCached(R.id.tv6);
                    infoView.setText(almanac.getTv18());
                    TextView weekView = (TextView) findViewCached(R.id.tvweek);
                    weekView.setText(DateUtils.getWeek(ChineseAlmanacActivity.this.getYear() + "/" + ChineseAlmanacActivity.this.getMonth() + "/" + ChineseAlmanacActivity.this.getDay()));
                    TextView lunarView = (TextView) findViewCached(R.id.nltime);
                    lunarView.setText(DateUtils.getLunarDate(String.valueOf(ChineseAlmanacActivity.this.getYear()), String.valueOf(ChineseAlmanacActivity.this.getMonth()), String.valueOf(ChineseAlmanacActivity.this.getDay())));
                    TextView dateView = (TextView) findViewCached(R.id.yltime);
                    dateView.setText(ChineseAlmanacActivity.this.getYear() + "/" + ChineseAlmanacActivity.this.getMonth() + "/" + ChineseAlmanacActivity.this.getDay());
                    hideLoading();
                }
                return false;
            }
        });
        // Calendar.MONTH counts from 0, hence the +1; field 5 is Calendar.DAY_OF_MONTH.
        year = Calendar.getInstance().get(Calendar.YEAR);
        month = Calendar.getInstance().get(Calendar.MONTH) + 1;
        day = Calendar.getInstance().get(5);
        ((TextView) findViewCached(R.id.yltime)).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                new DatePickerDialog(ChineseAlmanacActivity.this.baseActivity, new DatePickerDialog.OnDateSetListener() {

                    // DatePicker months are 0-based: picking March gives pickedMonth 2, which is
                    // stored as 3, and the dialog opens with getMonth() - 1 to match.
                    public final void onDateSet(DatePicker datePicker, int pickedYear, int pickedMonth, int pickedDay) {
                        setYear(pickedYear);
                        setMonth(1 + pickedMonth);
                        setDay(pickedDay);
                        updateDate();
                    }
                }, ChineseAlmanacActivity.this.getYear(), ChineseAlmanacActivity.this.getMonth() - 1, ChineseAlmanacActivity.this.getDay()).show();
            }
        });
        // Loads the current day's almanac when the screen first opens.
        updateDate();
        findViewCached(R.id.nextDayButton).setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // The result is expected as three slash-separated integers, e.g. "2024/3/1" gives
                // year 2024, month 3, day 1.
                String next = DateUtils.getNextDay(ChineseAlmanacActivity.this.getYear() + "/" + ChineseAlmanacActivity.this.getMonth() + "/" + ChineseAlmanacActivity.this.getDay());
                String[] parts = next.split("/", -1);
                setYear(Integer.parseInt(parts[0]));
                setMonth(Integer.parseInt(parts[1]));
                setDay(Integer.parseInt(parts[2]));
                updateDate();
            }
        });
        findViewCached(R.id.previousDayButton).setOnClickListener(new View.OnClickListener() {

            public final void onClick(View view) {
                // Parsed the same way as the next-day result, then reloaded through updateDate.
                String previous = DateUtils.getPreviousDay(ChineseAlmanacActivity.this.getYear() + "/" + ChineseAlmanacActivity.this.getMonth() + "/" + ChineseAlmanacActivity.this.getDay());
                String[] parts = previous.split("/", -1);
                setYear(Integer.parseInt(parts[0]));
                setMonth(Integer.parseInt(parts[1]));
                setDay(Integer.parseInt(parts[2]));
                updateDate();
            }
        });
    }

    // Looks up views by id once and caches them
    public View findViewCached(int id) {
        // An id whose lookup gave null is stored as null and looked up again on every call, since
        // only a non-null hit returns early.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(id);
        if (view != null) {
            return view;
        }
        View found = findViewById(id);
        this.viewCache.put(id, found);
        return found;
    }

    public final int getDay() {
        return this.day;
    }

    public final int getMonth() {
        return this.month;
    }

    public final int getYear() {
        return this.year;
    }

    public final void setDay(int i) {
        this.day = i;
    }

    public final void setMonth(int i) {
        this.month = i;
    }

    public final void setYear(int i) {
        this.year = i;
    }
}
