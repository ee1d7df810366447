package app.module.base.common.util;

import androidx.lifecycle.MutableLiveData;

import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.MobileLoginModel;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;

/**
 * The carrier one-click login: prefetches the masked number (phoneInfo, posted to liveData) and
 * asks for the login token.
 */
public class OneKeyLoginManager {
    private static final OneKeyLoginManager instance = new OneKeyLoginManager();
    private MobileLoginModel phoneInfo = new MobileLoginModel();
    private final MutableLiveData<MobileLoginModel> liveData = new MutableLiveData<>();

    public static OneKeyLoginManager getInstance() {
        return instance;
    }

    public MobileLoginModel getPhoneInfo() {
        return phoneInfo;
    }

    public MutableLiveData<MobileLoginModel> getLiveData() {
        return liveData;
    }

    public void prefetch() {
        QuickLogin.getInstance().prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                phoneInfo.setMobile(mobileNumber);
                phoneInfo.setPrefetchResult(true);
                liveData.postValue(phoneInfo);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                phoneInfo.setMsg(msg);
                phoneInfo.setPrefetchResult(false);
                liveData.postValue(phoneInfo);
            }
        });
    }

    public void requestToken(QuickLoginTokenListener listener) {
        QuickLogin.getInstance().onePass(listener);
    }

    public void closeAuthPage() {
        QuickLogin.getInstance().quitActivity();
    }

    public void clearCache() {
        phoneInfo = new MobileLoginModel();
        liveData.postValue(null);
    }

    public void reset() {
        clearCache();
    }
}
