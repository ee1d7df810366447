/*
 * Keeps the signed-in user in memory and mirrors it as Gson JSON under "user" in the "userShared"
 * preferences. loadUser reads that JSON back, and saveUser writes it and replaces the in-memory
 * copy. refreshLogin replays the stored credentials to api/doLoginOnNew and stores the returned
 * user. EventBus events tell listeners about changes, and DeviceBrand.enabled is switched off for
 * VIP users and back on at logout. One shared instance comes from getInstance().
 */
package app.module.base.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.dalnotec.xcsrfh.sdewt.App;
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.ApiModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.User;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserEvent;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.UserRefreshEvent;

import com.app.base.common.ad.DeviceBrand;
import app.core.base.common.utils.DateUtils;
import app.core.base.common.utils.PrefsHelper;

import org.greenrobot.eventbus.EventBus;

import com.dalnotec.xcsrfh.sdewt.R;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

import io.reactivex.rxjava3.observers.DisposableObserver;

public class UserSessionManager {

    /**
     * Null means signed out; most getters return "" or 0 for null.
     */
    public User currentUser;

    public String getOrderNo() {
        return currentUser == null ? "" : currentUser.getOrderNo();
    }

    public String getVipDayText() {
        // Needs a loaded user, because currentUser is read without a null check.
        if (TextUtils.isEmpty(currentUser.getVipDay())) {
            return "";
        } else {
            int vipDay = Integer.parseInt(currentUser.getVipDay());
            // "30" shows the date from DateUtils.formatValidUntil(30), while "-1" or any negative
            // shows the permanent-member text. Text that isn't a number throws.
            return vipDay >= 0 ? "有效期至：" + DateUtils.formatValidUntil(vipDay) : "您已是永久会员";
        }
    }

    /**
     * Keeps the stored password on the incoming user so refreshLogin can sign in again. It then
     * saves and posts UserEvent, and reloadUser starts a network refresh. Requires a current user.
     */
    public void mergeUser(User user) {
        User current = getCurrentUser();
        user.setPassword(current.getPassword());
        updateUser(user);
        reloadUser();
    }

    /**
     * Rereads preferences and also starts refreshLogin, whose result arrives later.
     */
    public void reloadUser() {
        loadUser(true);
    }

    public String getVipType() {
        return currentUser == null ? "" : currentUser.getVipType();
    }

    public User getCurrentUser() {
        return currentUser;
    }

    public int getVipTimes() {
        if (currentUser == null) {
            // The network refresh can't finish before the second check, so this only catches a
            // user that is already saved.
            reloadUser();
            if (currentUser == null) {
                return 0;
            }
        }

        // Empty or non-numeric values count as 0.
        if (TextUtils.isEmpty(currentUser.vipTimes)) {
            return 0;
        }
        try {
            return Integer.parseInt(currentUser.vipTimes);
        } catch (Exception e) {
            return 0;
        }
    }

    public void setNotVip() {
        User user = getCurrentUser();
        if (user == null) return;
        user.setIsVip(0);
        // Saves without posting UserEvent and posts EventBusBean 99999 instead.
        saveUser(user, false);

        EventBus.getDefault().post(new EventBusBean(99999));
    }

    /**
     * Whether the account brings its own picture: a WeChat, QQ or Huawei sign-in (login types 2 to 4).
     */
    public boolean hasCustomAvatar() {
        String type = currentUser == null ? "" : currentUser.getLoginType();
        return "2".equals(type) || "3".equals(type) || "4".equals(type);
    }

    public boolean isLoggedIn() {
        return currentUser != null;
    }

    public void updateUser(User user) {
        saveUser(user, true);
    }

    public void logout() {
        // Turned back on here, since load and save only ever turn it off.
        DeviceBrand.enabled = true;
        currentUser = null;
        SharedPreferences sp = App.getInstance().getSharedPreferences("userShared", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Writes "" rather than removing the key, and loadUser turns "" back into a null user.
        editor.putString("user", "");
        editor.apply();

        PrefsHelper mPrefsHelper = new PrefsHelper(App.getInstance(), "sp_name_cs_detail_data");
        mPrefsHelper.clear();
        EventBus.getDefault().post(new UserEvent());

        // Runs after UserEvent is posted, so listeners see the cleared user before the one-key
        // login is reset.
        OneKeyLoginManager.getInstance().reset();
    }

    public boolean isVip() {
        if (currentUser == null) return false;
        return currentUser.getIsVip() == 1;
    }

    public void loadUser(boolean refresh) {
        SharedPreferences sp = App.getInstance().getSharedPreferences("userShared", Context.MODE_PRIVATE);
        String user = sp.getString("user", "");
        try {
            // If the JSON is broken, the exception skips this assignment and the old currentUser
            // stays.
            currentUser = new Gson().fromJson(user, User.class);
            if (currentUser != null && currentUser.getIsVip() == 1) {
                DeviceBrand.enabled = false;
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
        if (refresh) {
            refreshLogin();
        }
    }

    public String getUserId() {
        return currentUser == null ? "" : currentUser.getId();
    }

    public final void saveUser(User user, boolean event) {
        // A null user is ignored, and no event is posted.
        if (user == null) return;

        try {
            SharedPreferences sp = App.getInstance().getSharedPreferences("userShared", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            // The in-memory user changes before the write, so it is current even if the
            // serialisation throws.
            currentUser = user;
            if (user.getIsVip() == 1) {
                DeviceBrand.enabled = false;
            }
            editor.putString("user", new Gson().toJson(user));
            editor.apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (event) {
            EventBus.getDefault().post(new UserEvent());
        }
    }

    public final void refreshLogin() {
        // Runs only with a stored password; otherwise nothing happens and no UserRefreshEvent is
        // posted.
        if (currentUser != null && !TextUtils.isEmpty(currentUser.getPassword())) {
            RxHttpFormParam request = RxHttp.postForm("api/doLoginOnNew");
            request.add("appid", "YOUR_APP_ID");
            request.add("username", currentUser.getUsername());
            request.add("pwd", currentUser.getPassword());
            request.add("loginType", currentUser.getLoginType());
            request.add("appname", App.getInstance().getString(R.string.app_name));
            request.add("packageName", App.getInstance().getPackageName());
            // doFinally posts UserRefreshEvent after success or failure alike.
            request.asClass(ApiModel.class)
                    .doFinally(() -> EventBus.getDefault().post(new UserRefreshEvent()))
                    .subscribe(new DisposableObserver<ApiModel>() {
                        @Override
                        public void onNext(ApiModel apiModel) {
                            // 200 replaces the user and keeps the stored password, -1 drops VIP
                            // status, and any other code changes nothing.
                            if (apiModel.getCode() == 200){
                                User user = apiModel.getObj();
                                User userRead = UserSessionManager.this.currentUser;
                                if (userRead == null) return;
                                // The password is read from this instance but the user is saved
                                // through the shared instance.
                                user.setPassword(userRead.getPassword());
                                UserSessionManager.getInstance().updateUser(user);
                            } else if (apiModel.getCode() == -1) {
                                UserSessionManager.getInstance().setNotVip();
                            }
                        }

                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A network or parse failure leaves the stored user as it is.
                            EventBus.getDefault().post(new EventBusBean(99997));
                        }
                    });
        }
    }

    public String getVipTypeName() {
        if (currentUser == null) {
            return "";
        }
        if (TextUtils.isEmpty(currentUser.getVipType())) {
            return "";
        }
        // The mapping of type to name is done by VipTypeNames.
        return VipTypeNames.getVipTypeName(currentUser.getVipType());
    }

    /**
     * The constructor is public, so extra instances can exist besides the shared one.
     */
    public UserSessionManager() {
    }

    public static UserSessionManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * The JVM builds INSTANCE lazily and only once, on first use of this holder class.
     */
    public static final class SingletonHolder {
        public static final UserSessionManager INSTANCE = new UserSessionManager();

        public static UserSessionManager getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
