/*
 * Lists up to eight candidate names, each built from a surname and a randomly drawn given name,
 * and copies a tapped name to the clipboard after confirmation. start passes the query in the
 * "character" extra; initViews reads it, draws the candidates from NameRepository and shows them
 * after a 3000 ms loading delay. A tap stores the name in selectedName, which the dialog's confirm
 * action then copies.
 */
package tai.mengzhu.circle.activty;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import com.dalnotec.xcsrfh.sdewt.App;
import tai.mengzhu.circle.util.NameRepository;
import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.adapter.NameAdapter;
import tai.mengzhu.circle.decoration.GridSpaceItemDecoration;
import tai.mengzhu.circle.entity.DataModel;
import tai.mengzhu.circle.entity.QueryNameReqVo;

public class NameListActivity extends AdActivity {
    @BindView(R.id.topbar)
    QMUITopBarLayout topBar;

    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.bannerView2)
    FrameLayout bannerView2;

    /**
     * Read in initViews from the "character" extra, so the activity must be launched through start
     * or with that extra set.
     */
    private QueryNameReqVo queryVo;
    private NameAdapter nameAdapter;
    private List<String> candidateNames;//候选名字
    /**
     * Set on each tap before the dialog opens, so the confirm action copies the name tapped last.
     */
    private String selectedName;

    public static void start(Context context, QueryNameReqVo queryNameReqVo) {
        Intent intent = new Intent(context, NameListActivity.class);
        intent.putExtra("character", queryNameReqVo);
        context.startActivity(intent);
    }

    /**
     * Returns a value from min up to max - 1, and 0 when max is not above min; e.g.
     * randomInRange(0, 10) yields 0 to 9 and randomInRange(5, 5) yields 0.
     */
    public static int randomInRange(int min, int max) {
        if (max > min) {
            Random random = new Random();
            return random.nextInt(max - min) + min;
        } else return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_name_list;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("名字");
        topBar.addLeftImageButton(R.mipmap.icon_back_white, R.id.qmui_topbar_item_left_back).setOnClickListener(this::onBackClick);
        queryVo = (QueryNameReqVo) getIntent().getSerializableExtra("character");
        // Starts with no data; loadNamesDelayed supplies the list later.
        nameAdapter = new NameAdapter(null);
        nameAdapter.setOnItemClickListener(this::onItemClick);
        // A one-column grid, so the items stack as a single list.
        list.setLayoutManager(new GridLayoutManager(context, 1));
        list.addItemDecoration(new GridSpaceItemDecoration(1, QMUIDisplayHelper.dp2px(baseActivity, 3), QMUIDisplayHelper.dp2px(baseActivity, 5)));
        list.setAdapter(nameAdapter);
        List<DataModel> originalNames = NameRepository.getNames(queryVo.getAcount(), queryVo.getSex());
        candidateNames = new ArrayList<>();
        // Each pass draws an independent random index, so names can repeat; the break at i == 7
        // caps the list at eight, e.g. 20 source names give 8 entries and 5 give 5.
        for (int i = 0; i < originalNames.size(); i++) {
            // Each entry is the query's surname followed by the given name of the drawn model.
            candidateNames.add(queryVo.getXing() + originalNames.get(randomInRange(0, originalNames.size())).getName());
            if (i == 7) {
                break;
            }
        }
        // The built list is held back for 3000 ms with loading shown, then handed to the adapter
        // on the UI thread.
        showLoading("");
        loadNamesDelayed();
        showBanners(bannerView, bannerView2);
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedName = nameAdapter.getItem(position);
        showCopyDialog();
    }

    private void loadNamesDelayed() {
        topBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        nameAdapter.setList(candidateNames);
                        hideLoading();
                    }
                });
            }
        }, 3000);
    }

    private void showCopyDialog() {
        QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(baseActivity);
        builder.setTitle("提示");
        builder.setMessage("确定要复制吗？");
        builder.addAction("取消", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                dialog.dismiss();
            }
        });
        builder.addAction("确定", new QMUIDialogAction.ActionListener() {
            @Override
            public void onClick(QMUIDialog dialog, int index) {
                App.getInstance().copyToClipboard(selectedName);
                Toast.makeText(baseActivity, "复制成功", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
            }
        });
        builder.show();
    }

}
