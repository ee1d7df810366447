/*
 * Collects a surname, a sex, a single- or double-character choice and a date, then opens
 * NameListActivity with a QueryNameReqVo built from them. The generated binding routes clicks from
 * every tappable view to onClick. Depending on the view, onClick flips the isMale or isDouble flag
 * together with the matching view state, opens a date picker, or validates the input and calls
 * openNameList. The date is only checked for presence and is not put into the request.
 */
package tai.mengzhu.circle.activty;

import android.app.DatePickerDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.dalnotec.xcsrfh.sdewt.R;

import java.util.Calendar;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.entity.QueryNameReqVo;

public class NamingActivity extends AdActivity {


    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.malebg)
    ImageView malebg;
    @BindView(R.id.femalebg)
    ImageView femalebg;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.et_date)
    QMUIAlphaTextView et_date;
    @BindView(R.id.singleName)
    TextView singleName;
    @BindView(R.id.doubleName)
    TextView doubleName;

    /**
     * Default sex. initViews calls selectMale so the views start out matching this true value and
     * isDouble's false.
     */
    private boolean isMale = true;
    private boolean isDouble = false;
    /**
     * Set only when the start button passes validation, just before openNameList reads it.
     */
    private String surname;

    /**
     * Maps the two flags to the request's one-character labels: male gives "男", otherwise "女";
     * double gives "双", otherwise "单". The start branch of onClick must already have set surname.
     */
    private void openNameList() {
        QueryNameReqVo req = new QueryNameReqVo();
        req.setSex(isMale ? "男" : "女");
        req.setAcount(isDouble ? "双" : "单");
        req.setXing(surname);
        NameListActivity.start(mContext, req);
    }

    /**
     * Sets only the initial views: male highlight shown, female hidden, single option selected.
     * The flags keep their field defaults, which already match this state.
     */
    private void selectMale() {
        malebg.setVisibility(View.VISIBLE);
        femalebg.setVisibility(View.INVISIBLE);
        singleName.setSelected(true);
        doubleName.setSelected(false);
    }

    private void onBack(View view) {
        finish();
    }


    /**
     * The dialog opens on the current date. The chosen date is written into et_date as text only,
     * and that text is what the start check reads.
     */
    private void showDatePicker() {
        Calendar c = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // DatePicker months are zero-based, so 1 is added; monthOfYear 0 is shown as month
                // 1.
                et_date.setText(year + "年" + (monthOfYear + 1) + "月" + dayOfMonth + "日");
            }
        }, c.get(Calendar.YEAR),
                c.get(Calendar.MONTH),
                c.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.naming_ui;
    }

    @Override
    protected void initViews() {
        topbar.setTitle("起名");
        // The back button's listener closes the screen through onBack.
        topbar.addLeftImageButton(R.mipmap.icon_back_white, R.id.topbar_right_btn).setOnClickListener(this::onBack);
        selectMale();
    }


    /**
     * NamingActivity_ViewBinding routes clicks from all eight listed ids here through debouncing
     * listeners, so view.getId() selects the branch.
     */
    @OnClick({R.id.start, R.id.malebg, R.id.femalebg, R.id.et_date, R.id.singleName, R.id.doubleName,R.id.tv_male,R.id.tv_female})
    public void onClick(View view) {
        switch (view.getId()) {
            // The label and the background image both select male, so tapping either one keeps the
            // visibility and isMale in step.
            case R.id.tv_male:
            case R.id.malebg:
                malebg.setVisibility(View.VISIBLE);
                femalebg.setVisibility(View.INVISIBLE);
                isMale = true;
                break;
            case R.id.tv_female:
            case R.id.femalebg:
                malebg.setVisibility(View.INVISIBLE);
                femalebg.setVisibility(View.VISIBLE);
                isMale = false;
                break;
            // Single and double exclude each other: each branch selects one view, deselects the
            // other and sets isDouble to match.
            case R.id.singleName:
                doubleName.setSelected(false);
                singleName.setSelected(true);
                isDouble = false;
                break;
            case R.id.doubleName:
                doubleName.setSelected(true);
                singleName.setSelected(false);
                isDouble = true;
                break;
            case R.id.et_date:
                showDatePicker();
                break;
            case R.id.start:
                // Trimmed so that a surname made only of spaces counts as empty and is rejected.
                surname = et_name.getText().toString().trim();
                if (TextUtils.isEmpty(surname)) {
                    Toast.makeText(mContext, "请输入姓氏", Toast.LENGTH_SHORT).show();
                    return;
                }
                // A date must have been picked. It is checked here but is not sent with the
                // request.
                if (TextUtils.isEmpty(et_date.getText().toString())) {
                    Toast.makeText(mContext, "请选择日期", Toast.LENGTH_SHORT).show();
                    return;
                }
                openNameList();
                break;
        }
    }
}
