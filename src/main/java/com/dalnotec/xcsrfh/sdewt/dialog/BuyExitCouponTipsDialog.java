/*
 * A fixed-size, non-cancelable purchase prompt with a coupon list and a countdown. The static
 * helper builds the dialog and shows it. onCreate then sets up the window, binds the views, fills
 * the list, wires the two buttons and starts the timer, in that order, because each later step
 * uses fields set by initView. Buy reports doBuy to the listener and closes the dialog. Close
 * stops the timer, reports doClose and closes. When the timer runs out, the time area and the
 * coupon list are hidden, but the dialog stays open.
 */
package com.dalnotec.xcsrfh.sdewt.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.dalnotec.xcsrfh.sdewt.R;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.CouponModel;
import com.dalnotec.xcsrfh.sdewt.loginAndVip.model.VipActivityModel;
import com.dalnotec.xcsrfh.sdewt.view.MaxLimitRecyclerView;
import com.dalnotec.xcsrfh.sdewt.view.countdowntime.CountDownTimerView;

import app.ui.feature.common.adapter.CouponAdapter;

import java.util.List;

public class BuyExitCouponTipsDialog extends Dialog {
    private ImageView btnBuy;
    private TextView btnClose;
    private CountDownTimerView downTimeView;
    private TextView tvTimeTitle;
    private View viewTime;
    public MaxLimitRecyclerView rvCoupon;
    private VipActivityModel activityConfigModel;
    public VipTipListener mListener;
    private List<CouponModel> listCoupon;
    private CouponAdapter mAdapter;
    private long countDownTime;

    public BuyExitCouponTipsDialog(Context context, VipActivityModel model, long countTime, VipTipListener l) {
        super(context, 2131886326);
        this.mListener = l;
        countDownTime = countTime;
        this.activityConfigModel = model;
        // With a null model, listCoupon stays null, so initView hides the time title and time
        // area, and the adapter receives a null list.
        if (activityConfigModel != null)
            listCoupon = activityConfigModel.getCouponList();

    }

    //倒计时结束
    private void onCountDownFinish() {
        doFinishTime();

    }

    /**
     * Only the countdown views and the coupons are hidden here, so both buttons still work after
     * time runs out.
     */
    private void doFinishTime() {
        viewTime.setVisibility(View.GONE);
        tvTimeTitle.setVisibility(View.GONE);
        rvCoupon.setVisibility(View.GONE);

    }

    /**
     * The listener is told before dismiss. Without a listener, the button only closes the dialog.
     */
    private void onBuyClick(View view) {
        if (mListener != null) {
            mListener.doBuy();
        }
        dismiss();
    }

    private void initAdapter() {
        mAdapter = new CouponAdapter();
        rvCoupon.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCoupon.setAdapter(mAdapter);
        mAdapter.setList(listCoupon);

    }

    /**
     * The countdown is cancelled first, then the listener is told, then the dialog closes.
     */
    private void onCloseClick(View view) {
        if (downTimeView != null)
            downTimeView.cancelDownTimer();
        if (mListener != null)
            mListener.doClose();
        dismiss();
    }

    private void initEvent() {
        btnBuy.setOnClickListener(this::onBuyClick);
        btnClose.setOnClickListener(this::onCloseClick);
    }

    private void initView() {
        btnBuy = findViewById(R.id.btnBuy);
        btnClose = findViewById(R.id.btnClose);
        tvTimeTitle = findViewById(R.id.tvTimeTitle);
        downTimeView = findViewById(R.id.downTimeView);
        viewTime = findViewById(R.id.viewTime);
        rvCoupon = findViewById(R.id.rvCoupon);
        // A null or empty list hides only the time title and time area. rvCoupon is left visible.
        if (listCoupon == null || listCoupon.isEmpty()) {
            tvTimeTitle.setVisibility(View.GONE);
            viewTime.setVisibility(View.GONE);

        }
    }

    //设置宽度
    private void setWidth() {
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        Point point = new Point();
        d.getSize(point);
        // The width is 80% of the display width, truncated by the cast. For example, a 1080 px
        // display gives 864.
        lp.width = (int) (point.x * 0.8);
        getWindow().setAttributes(lp);
    }

    public static void showDialog(Context context, VipActivityModel model, long countDownTime, VipTipListener l) {
        final BuyExitCouponTipsDialog dialog = new BuyExitCouponTipsDialog(context, model, countDownTime, l);
        dialog.show();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131492979);
        setWidth();
        // With outside touches and Back both disabled, only the buy and close buttons dismiss the
        // dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        // initView must run first, because the adapter, the click wiring and the timer all use the
        // views it looks up.
        initView();
        initAdapter();
        initEvent();
        startCountDownTime();
    }

    private void startCountDownTime() {
        downTimeView.setDownTime(countDownTime);
        // When the timer ends, it calls onCountDownFinish, which hides the time and coupon views.
        downTimeView.setDownTimerListener(this::onCountDownFinish);
        downTimeView.startDownTimer();
    }


    public interface VipTipListener {
        void doClose();

        void doBuy();
    }

}
