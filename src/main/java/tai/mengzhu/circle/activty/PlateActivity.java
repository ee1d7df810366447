package tai.mengzhu.circle.activty;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.DateModel;

public class PlateActivity extends AdActivity {

    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_nl)
    TextView tv_nl;
    @BindView(R.id.tv_tg)
    TextView tv_tg;
    @BindView(R.id.tv_bz)
    TextView tv_bz;
    @BindView(R.id.tv_wh)
    TextView tv_wh;
    @BindView(R.id.tv_dz)
    TextView tv_dz;
    @BindView(R.id.tv_cg)
    TextView tv_cg;
    @BindView(R.id.tv_ly)
    TextView tv_ly;
    @BindView(R.id.tv_xk)
    TextView tv_xk;
    @BindView(R.id.tv_xun)
    TextView tv_xun;
    @BindView(R.id.tv_ds)
    TextView tv_ds;

    private void onBack(View view) {
        finish();
    }

    private void initLayout() {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.plate;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("排盘");
        topBar.addLeftBackImageButton().setOnClickListener(this::onBack);

        DateModel dateModel = (DateModel) getIntent().getSerializableExtra("model");
        if (dateModel != null) {
            String selYear = dateModel.mSelYear;
            String selMonth = dateModel.mSelMonth;
            String selDay = dateModel.mSelDay;
            String selHour = dateModel.mSelHour;
        }


        initLayout();
    }
}
