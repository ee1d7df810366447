/*
 * Collects two month-and-day pairs through wheel pickers and, once all four are chosen, opens
 * PeiDuiActivity with them. Tapping one of the four text views sets selectedFieldId to 1 or 2 and
 * opens the month or day picker, whose callback reads that field to decide which text view gets
 * the pick. The start button only calls showAd; the values are checked and sent in submitForm,
 * which overrides the AdFragment hook. Unset fields are recognized by their placeholder text, so
 * the layout's initial strings must match the ones tested there.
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

public class SrFrament extends AdFragment {


    @OnClick({R.id.et_month1, R.id.et_month2, R.id.et_day1, R.id.et_day2, R.id.start_peidui})
    public void onClick(View v) {
        // Month1 and day1 share the value 1, and month2 and day2 share 2; the picker that opens,
        // not the number, tells month from day.
        switch (v.getId()) {
            case R.id.et_month1:
                selectedFieldId = 1;
                showMonthPicker();
                break;
            case R.id.et_month2:
                selectedFieldId = 2;
                showMonthPicker();
                break;
            case R.id.et_day1:
                selectedFieldId = 1;
                showDayPicker();
                break;
            case R.id.et_day2:
                selectedFieldId = 2;
                showDayPicker();
                break;
            case R.id.start_peidui:
                showAd();
                break;
        }
    }

    /**
     * Holds 1 or 2 once a field is tapped; the starting -1 matches no case in the callbacks. It is
     * read when the user confirms a pick, not when the picker opens.
     */
    private int selectedFieldId = -1;

    @Override
    protected void initListeners() {
    }

    private void showMonthPicker() {
        OptionPicker picker = new OptionPicker(activity);
        picker.setTitle("选择月份");
        // The picked item is the bare number string, and the callback appends 月, so choosing 3
        // shows 3月.
        picker.setData("1", "2", "3", "4", "5", "6", "7", "8", "9", "10", "11", "12");

        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                switch (selectedFieldId) {
                    case 1:
                        et_month1.setText(item.toString() + "月");
                        break;
                    case 2:
                        et_month2.setText(item.toString() + "月");
                        break;
                }
            }
        });
        picker.getWheelLayout().setStyle(R.style.WheelStyleDemo);
        picker.show();
    }

    private void showDayPicker() {
        OptionPicker picker = new OptionPicker(activity);
        picker.setTitle("选择日期");
        // Offers 1 to 31 for every month; the callback appends 日, so choosing 15 shows 15日.
        picker.setData("1", "2", "3", "4", "5", "6", "7", "8", "9", "10",
                "11", "12", "13", "14", "15", "16", "17", "18", "19", "20",
                "21", "22", "23", "24", "25", "26", "27", "28", "29", "30", "31");
        picker.setOnOptionPickedListener(new OnOptionPickedListener() {
            @Override
            public void onOptionPicked(int index, Object item) {
                switch (selectedFieldId) {
                    case 1:
                        et_day1.setText(item.toString() + "日");
                        break;
                    case 2:
                        et_day2.setText(item.toString() + "日");
                        break;
                }
            }
        });
        picker.getWheelLayout().setStyle(R.style.WheelStyleDemo);
        picker.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sr_ui;
    }

    @BindView(R.id.et_month1)
    QMUIAlphaTextView et_month1;
    @BindView(R.id.et_month2)
    QMUIAlphaTextView et_month2;
    @BindView(R.id.et_day1)
    QMUIAlphaTextView et_day1;
    @BindView(R.id.et_day2)
    QMUIAlphaTextView et_day2;

    @Override
    protected void submitForm() {
        // The reads, checks and launch run in a Runnable queued on et_month1, so they happen on
        // the UI thread after submitForm has returned.
        et_month1.post(new Runnable() {
            @Override
            public void run() {
                String month1 = et_month1.getText().toString();
                String month2 = et_month2.getText().toString();
                String day1 = et_day1.getText().toString();
                String day2 = et_day2.getText().toString();
                // Checks run in the order month1, day1, month2, day2 and stop at the first field
                // still showing its placeholder, so only one toast appears.
                if (month1.equals("输入月份")) {
                    Toast.makeText(activity, "请输入月份", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (day1.equals("输入日期")) {
                    Toast.makeText(activity, "请输入日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (month2.equals("输入月份")) {
                    Toast.makeText(activity, "请输入月份", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (day2.equals("输入日期")) {
                    Toast.makeText(activity, "请输入日期", Toast.LENGTH_SHORT).show();
                    return;
                }

                Intent intent = new Intent(context, PeiDuiActivity.class);
                intent.putExtra("type", 2);
                // Stripping the suffix sends only the number: 12月 becomes 12 and 5日 becomes 5. The
                // values travel as strings, and type 2 marks this form.
                intent.putExtra("month1", month1.replace("月", ""));
                intent.putExtra("month2", month2.replace("月", ""));
                intent.putExtra("day1", day1.replace("日", ""));
                intent.putExtra("day2", day2.replace("日", ""));
                startActivity(intent);

            }
        });
    }
}
