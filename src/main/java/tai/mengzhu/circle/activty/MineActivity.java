/*
 * Settings screen: shows a banner and a record number, links to the privacy, policy, about and
 * feedback screens, and has an icon that toggles the personalized-recommendation preference.
 * Fields and clicks are wired by MineActivity_ViewBinding, which routes every bound click to
 * viewClick.
 */
package tai.mengzhu.circle.activty;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.dalnotec.xcsrfh.sdewt.R;

import tai.mengzhu.circle.ad.AdActivity;
import tai.mengzhu.circle.ad.AppInfo;
import tai.mengzhu.circle.ad.NoticePrefs;
import com.dalnotec.xcsrfh.sdewt.activity.AboutUsActivity;
import com.dalnotec.xcsrfh.sdewt.activity.FeedbackCenterBdxbnkyActivity;
import com.dalnotec.xcsrfh.sdewt.activity.PrivacyActivity;

public class MineActivity extends AdActivity {
    @BindView(R.id.qib_user_notice)
    ImageView qib_user_notice;
    @BindView(R.id.tvRecordNumber)
    TextView tvRecordNumber;
    @BindView(R.id.fl)
    FrameLayout fl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_setting_ui;
    }

    @Override
    protected void initViews() {
        showBanner(fl);
        // The icon reflects the stored preference at start; viewClick keeps the icon and the
        // preference in step afterwards.
        if (NoticePrefs.isPersonalizedEnabled()) {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
        } else {
            qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
        }
        // The toggle is shown only when the channel string resource equals one of three listed
        // values; otherwise it is GONE and takes no space.
        if ("vivo".equals(getString(R.string.channel)) || "xiaomi".equals(getString(R.string.channel)) || "baidu".equals(getString(R.string.channel))) {
            qib_user_notice.setVisibility(View.VISIBLE);
        } else {
            qib_user_notice.setVisibility(View.GONE);
        }
        // Without a record number, the text view keeps whatever its layout sets.
        if (!TextUtils.isEmpty(AppInfo.recordNumber)) {
            tvRecordNumber.setText(AppInfo.recordNumber);
        }
    }

    @OnClick
    public void viewClick(View view) {
        switch (view.getId()) {
            case R.id.policy:
                // policy passes 1 and layoutPrivacy passes 0 to the same screen.
                PrivacyActivity.start(baseActivity, 1);
                return;
            case R.id.layoutAbout:
                startActivity(new Intent(baseActivity, AboutUsActivity.class));
                break;
            case R.id.back:
                finish();
                return;
            case R.id.layoutPrivacy:
                PrivacyActivity.start(baseActivity, 0);
                return;
            case R.id.feedback:
                FeedbackCenterBdxbnkyActivity.Companion.start(baseActivity);
                return;
            case R.id.qib_user_notice:
                // Flips the saved preference, swaps the icon to match and confirms with a short
                // toast.
                if (NoticePrefs.isPersonalizedEnabled()) {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_close);
                    NoticePrefs.setPersonalizedEnabled(false);
                    Toast.makeText(baseActivity, "个性化推荐已关闭", Toast.LENGTH_SHORT).show();
                } else {
                    qib_user_notice.setImageResource(R.mipmap.icon_set_notice_open);
                    NoticePrefs.setPersonalizedEnabled(true);
                    Toast.makeText(baseActivity, "个性化推荐已开启", Toast.LENGTH_SHORT).show();
                }
        }
    }
}
