package com.dalnotec.xcsrfh.sdewt.loginAndVip.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dalnotec.xcsrfh.sdewt.base.BaseActivity;
import com.dalnotec.xcsrfh.sdewt.entity.SwitchSetData;
import com.dalnotec.xcsrfh.sdewt.entity.event.EventBusBean;
import com.dalnotec.xcsrfh.sdewt.entity.event.EventTagConfig;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.CouponModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.OrderStatusModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipConfigModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipGoodsModel;
import com.dalnotec.xcsrfh.sdewt.util.FuncSwitchUtils;
import com.google.gson.JsonObject;
import com.rxjava.rxlife.RxLife;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.core.base.common.utils.VipConfigHolder;
import app.module.base.common.util.UserSessionManager;
import rxhttp.wrapper.param.RxHttp;

/**
 * Base of the VIP pages: loads the VIP goods (showPageState(10002) once they are in, onLoadError
 * with 10001 when they can't be had), keeps the chosen goods, offers the pay ways the switches
 * allow, and pays: an order for the goods (api/vip/createOrder) is paid on its page in
 * H5PayActivity; back from there the order is asked for (api/vip/getOrderStatus) and the user is
 * checked again (api/userIsVip). The VIP dialog's refresh (TAG_FINISH_VIP_ACT) closes the page.
 */
public abstract class BasePayActivity extends BaseActivity {
    public enum PageTypeEnum {
        PAGE_TYPE_VIP(1), PAGE_TYPE_DIALOG_VIP(2);

        public final int type;

        PageTypeEnum(int type) {
            this.type = type;
        }
    }

    private List<VipGoodsModel> vipConfigList = new ArrayList<>();
    private VipGoodsModel selectedVipGoods;
    private String orderNo = "";
    private ActivityResultLauncher<Intent> payLauncher;
    private boolean useCoupon;

    public abstract int getPageType();

    public abstract View getRootView();

    public void initViews() {
    }

    public void showPageState(int pageState) {
    }

    public void onLoadError(int code) {
        showTip("会员数据加载失败");
    }

    public void onVipGoodsSelected() {
    }

    public void onVipGoodsReady() {
    }

    public CouponModel getDefaultCoupon() {
        return null;
    }

    public CouponModel getSelectedCoupon() {
        return null;
    }

    public boolean isCouponMode() {
        return useCoupon;
    }

    public void setUseCoupon(boolean use) {
        useCoupon = use;
    }

    public SPUtils getSpUtils() {
        return SPUtils.getInstance("vip_pay");
    }

    public long getActivityStartTime() {
        return getSpUtils().getLong("key_activity_start_time", 0);
    }

    public void recordSpTime(String key) {
        getSpUtils().put(key, System.currentTimeMillis());
    }

    public void onOrderError(int code) {
        onLoadError(code);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVipEvent(EventBusBean event) {
        if (event.getTag() == EventTagConfig.TAG_FINISH_VIP_ACT) {
            finish();
        }
    }

    public void onExitRequested() {
        finish();
    }

    public void handleBackPress() {
        onExitRequested();
    }

    @Override
    public void onBackPressed() {
        handleBackPress();
    }

    @Override
    public void init() {
        payLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> checkOrder());
        requestSystemPermission();
        initViews();
        loadVipGoods();
    }

    public final void loadVipGoods() {
        RxHttp.postForm("api/queryVipPriceByKey")
                .add("key", "YOUR_APP_ID")
                .add("userId", UserSessionManager.getInstance().getUserId())
                .add("isNewOld", 1)
                .asClass(VipConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(model -> {
                    if (model.getCode() != 200 || model.getObj().isEmpty()) {
                        onLoadError(10001);
                        return;
                    }
                    VipConfigHolder.setVipConfig(model);
                    vipConfigList = model.getObj();
                    selectedVipGoods = vipConfigList.get(0);
                    for (VipGoodsModel goods : vipConfigList) {
                        if (goods.isSelect() == 1) {
                            selectedVipGoods = goods;
                        }
                    }
                    onVipGoodsReady();
                    showPageState(10002);
                }, e -> onLoadError(10001));
    }

    public List<VipGoodsModel> getVipConfigList() {
        return vipConfigList;
    }

    public VipGoodsModel getSelectedVipGoods() {
        return selectedVipGoods;
    }

    public void setSelectedVipGoods(VipGoodsModel goods) {
        selectedVipGoods = goods;
    }

    public void selectVipGoods(VipGoodsModel goods) {
        selectedVipGoods = goods;
    }

    public String getSelectedProductPrice() {
        return selectedVipGoods == null ? null : selectedVipGoods.getProductPrice();
    }

    public CharSequence buildPriceSpan(String price) {
        return new SpanUtils().append("¥").setFontSize(16, true).append(price).setFontSize(30, true).create();
    }

    /** Pay way 2 leaves only WeChat, 3 only Alipay; the one shown first is chosen. */
    public void updatePayTypeRadios(RadioButton wechat, RadioButton alipay) {
        int method = FuncSwitchUtils.INSTANCE.getPayMethod();
        wechat.setVisibility(method == SwitchSetData.PAY_METHOD_ALIPAY ? View.GONE : View.VISIBLE);
        alipay.setVisibility(method == SwitchSetData.PAY_METHOD_WECHAT ? View.GONE : View.VISIBLE);
        (method == SwitchSetData.PAY_METHOD_ALIPAY ? alipay : wechat).setChecked(true);
    }

    public void updatePayTypeViews(View wechat, View alipay, ImageView wechatMark, ImageView alipayMark) {
        int method = FuncSwitchUtils.INSTANCE.getPayMethod();
        wechat.setVisibility(method == SwitchSetData.PAY_METHOD_ALIPAY ? View.GONE : View.VISIBLE);
        alipay.setVisibility(method == SwitchSetData.PAY_METHOD_WECHAT ? View.GONE : View.VISIBLE);
        wechatMark.setSelected(method != SwitchSetData.PAY_METHOD_ALIPAY);
        alipayMark.setSelected(method == SwitchSetData.PAY_METHOD_ALIPAY);
    }

    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    public void showTip(String message) {
        showTimedDialogStyle4(getRootView(), message);
    }

    public void onLoadingMessage(String message) {
        showLoadingDialog(message);
    }

    public void doPay(boolean isWechat, VipGoodsModel goods) {
        if (goods == null) {
            showToast("会员数据加载失败");
            return;
        }
        String payType = isWechat ? "wxpay" : "alipay";
        showLoadingDialog("正在创建订单");
        RxHttp.postForm("api/vip/createOrder")
                .add("appid", "YOUR_APP_ID")
                .add("userId", UserSessionManager.getInstance().getUserId())
                .add("productKey", goods.getProductKey())
                .add("payType", payType)
                .asClass(JsonObject.class)
                .to(RxLife.toMain(this))
                .subscribe(json -> {
                    dismissLoadingDialog();
                    if (json.get("code").getAsInt() != 200 || !json.has("obj")) {
                        showTip(json.has("msg") ? json.get("msg").getAsString() : "创建订单失败");
                        return;
                    }
                    JsonObject order = json.getAsJsonObject("obj");
                    orderNo = order.get("orderNo").getAsString();
                    payLauncher.launch(H5PayActivity.Companion.createIntent(this,
                            order.get("orderUrl").getAsString(), payType));
                }, e -> {
                    dismissLoadingDialog();
                    showTip("网络异常，请重试！");
                });
    }

    private void checkOrder() {
        if (TextUtils.isEmpty(orderNo)) {
            return;
        }
        RxHttp.postForm("api/vip/getOrderStatus")
                .add("appid", "YOUR_APP_ID")
                .add("orderNo", orderNo)
                .asClass(OrderStatusModel.class)
                .to(RxLife.toMain(this))
                .subscribe(status -> {
                    showTip(status.getCode() == 200 && status.getData() == 1 ? "开通成功" : "订单未支付");
                    FuncSwitchUtils.fetchUserVipStatus();
                }, e -> showTip("网络异常，请重试！"));
    }
}
