/*
 * Lets the user pick two zodiac signs from a wheel picker and, once both are set, opens
 * PeiDuiActivity with them. Tapping et_by or et_gl stores 1 or 2 in selectedFieldId, and the
 * shared picker callback uses that value to choose the text view that receives the sign. The start
 * button only calls showAd; submitForm, which overrides the AdFragment hook, checks both fields
 * against their placeholder text and starts the activity.
 */
package tai.mengzhu.circle.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.gzuliyujiang.wheelpicker.OptionPicker;
import com.github.gzuliyujiang.wheelpicker.contract.OnOptionPickedListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.dalnotec.xcsrfh.sdewt.R;

import tai.mengzhu.circle.activty.PeiDuiActivity;
import tai.mengzhu.circle.ad.AdFragment;

public class SxFrament extends AdFragment {


    @OnClick({R.id.et_by, R.id.et_gl, R.id.start_peidui})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_by:
                selectedFieldId = 1;
                showZodiacPicker();
                break;
            case R.id.et_gl:
                selectedFieldId = 2;
                showZodiacPicker();
                break;
            case R.id.start_peidui:
                showAd();
                break;
        }
    }

    /**
     * Holds 1 for et_by or 2 for et_gl; the starting -1 matches no case in the callback.
     */
    private int selectedFieldId = -1;

    @Override
    protected void initListeners() {
    }

    private void showZodiacPicker() {
        OptionPicker picker = new OptionPicker(activity);
        picker.setTitle("选择生肖");
        // The item string is written to the text view unchanged, so the extras carry the same
        // single character the user saw.
        picker.setData("鼠", "牛", "虎", "兔", "龙", "蛇", "马", "羊", "猴", "鸡", "狗", "猪");
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                switch (selectedFieldId) {
                    case 1:
                        et_by.setText(item.toString());
                        break;
                    case 2:
                        et_gl.setText(item.toString());
                        break;
                }
            }
        });
        picker.getWheelLayout().setStyle(R.style.WheelStyleDemo);
        picker.show();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sx_ui;
    }

    @BindView(R.id.et_by)
    QMUIAlphaTextView et_by;
    @BindView(R.id.et_gl)
    QMUIAlphaTextView et_gl;

    @Override
    protected void submitForm() {
        et_by.post(new Runnable() {
            @Override
            public void run() {
                String name_boy = et_by.getText().toString();
                String name_girl = et_gl.getText().toString();
                // A field still showing its placeholder counts as unset; et_by is checked first,
                // so only one toast shows when both are unset.
                if (name_boy.equals("输入男生生肖")) {
                    Toast.makeText(activity, "请输入男生生肖", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (name_girl.equals("输入女生生肖")) {
                    Toast.makeText(activity, "请输入女生生肖", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(context, PeiDuiActivity.class);
                // type 3 marks this form; the sign strings go out under boy_sx and girl_sx.
                intent.putExtra("type", 3);
                intent.putExtra("boy_sx", name_boy);
                intent.putExtra("girl_sx", name_girl);
                startActivity(intent);

            }
        });
    }
}
