// Stand-in for the toolbox's ad service (banners): a plain base that shows no ad.
package tai.mengzhu.circle.ad;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.qmuiteam.qmui.arch.QMUIActivity;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

/**
 * Base of the toolbox screens: sets the layout, binds the views and calls initViews. The banner
 * calls go to an ad service that is not rebuilt here: a plain stand-in that shows nothing.
 */
public abstract class AdActivity extends QMUIActivity {
    protected Activity baseActivity;
    protected Context context;
    protected Context mContext;
    private QMUITipDialog loadingDialog;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        baseActivity = this;
        context = this;
        mContext = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    public void showLoading(String message) {
        hideLoading();
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(message)
                .create();
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    protected void showBanner(ViewGroup container) {
    }

    protected void showBanners(ViewGroup top, ViewGroup bottom) {
    }
}
