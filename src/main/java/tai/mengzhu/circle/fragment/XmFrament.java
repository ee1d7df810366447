/*
 * Takes two typed names and opens PeiDuiActivity with them. A tap on start_peidui records its id
 * in pendingViewId and calls showAd; submitForm, which overrides the AdFragment hook, does nothing
 * unless that id is pending, then checks both names and starts the activity.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.dalnotec.xcsrfh.sdewt.R;

import tai.mengzhu.circle.activty.PeiDuiActivity;
import tai.mengzhu.circle.ad.AdFragment;

public class XmFrament extends AdFragment {


    @BindView(R.id.start_peidui)
    QMUIAlphaImageButton start_peidui;
    /**
     * -1 means no tap is pending; the value goes back to -1 only after a successful launch, so
     * after a failed check the next submitForm call tries again.
     */
    private int pendingViewId = -1;

    @Override
    protected void initListeners() {
        start_peidui.setOnClickListener(v -> {
            //先记录意图，再执行动作
            pendingViewId = v.getId();
            showAd();
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_xm_ui;
    }

    @BindView(R.id.et_by)
    EditText et_by;
    @BindView(R.id.et_gl)
    EditText et_gl;

    @Override
    protected void submitForm() {
        start_peidui.post(() -> {
            if (pendingViewId == -1) return;
            String name_boy = et_by.getText().toString();
            String name_girl = et_gl.getText().toString();
            // Only empty text is rejected; a name made of spaces passes.
            if (TextUtils.isEmpty(name_boy)) {
                Toast.makeText(activity, "请输入男生姓名", Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(name_girl)) {
                Toast.makeText(activity, "请输入女生姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            Intent intent = new Intent(context, PeiDuiActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("boy_name", name_boy);
            intent.putExtra("girl_name", name_girl);
            startActivity(intent);
            pendingViewId = -1; // 重置
        });
    }
}
